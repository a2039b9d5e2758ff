/*
 * Parses a JSON string into a HotelEntity with Gson, matching JSON keys to the public field names;
 * the result is returned without further checks.
 */
package bsdd.waad.tdse.runapp.utils;

import bsdd.waad.tdse.runapp.entity.HotelEntity;

import com.google.gson.Gson;

public class JsonUtils {
    /**
     * 解析json
     * @param jsonData
     * @return 对象
     */
    public static HotelEntity analysisJsonFile(String jsonData){
        Gson gson = new Gson();
        return gson.fromJson(jsonData, HotelEntity.class);
    }

}
