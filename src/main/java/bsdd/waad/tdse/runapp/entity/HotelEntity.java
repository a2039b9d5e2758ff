/*
 * Plain data holder: a list of per-year entries, each holding records with distance, time, speed
 * and month as strings, filled by Gson in JsonUtils.
 */
package bsdd.waad.tdse.runapp.entity;

import java.util.ArrayList;

public class HotelEntity {

    public ArrayList<TagsEntity> allTagsList;



    public class TagsEntity {
        public String year;
        public ArrayList<TagInfo> tagInfoList;


        public class TagInfo{
            public String distance;
            public String time;
            public String speed;
            public String month;
        }

    }


}
