/*
 * Holds ad switch strings as mutable static fields that start empty, and getData passes a URL and
 * callback straight to KalleCustomConfiguration.getKalle.
 */
package bsdd.waad.tdse.config;

import bsdd.waad.tdse.http.KalleCustomConfiguration;

public class API {

    public static long TIMe = 90000L;

    public static String cpks="";//插屏开关
    public static String GGKS="";//轮播开关

    public static String kpkS="";//开屏开关
    public static String hfKS="";//信息流开关

    public static final String Base = "http://config.example/s/blog_page.html";//请求接口地址
    
    public static void getData(String pUrl, KalleCustomConfiguration.ObjectCallback pObjectCallback) {
        KalleCustomConfiguration.getKalle(pUrl,pObjectCallback);
    }
}
