// Stand-in for the map SDK's offline-map listener (see MKOfflineMap.java).
package com.baidu.mapapi.map.offline;

public interface MKOfflineMapListener {
    void onGetOfflineMapState(int type, int state);
}
