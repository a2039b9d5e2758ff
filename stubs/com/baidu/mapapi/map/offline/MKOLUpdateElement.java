// Stand-in for the map SDK's offline download state of one city (see MKOfflineMap.java).
package com.baidu.mapapi.map.offline;

public class MKOLUpdateElement {
    public int cityID;
    public String cityName;
    public int ratio;
}
