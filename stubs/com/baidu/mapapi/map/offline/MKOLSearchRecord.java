// Stand-in for the map SDK's offline city search result (see MKOfflineMap.java).
package com.baidu.mapapi.map.offline;

public class MKOLSearchRecord {
    public int cityID;
    public String cityName;
}
