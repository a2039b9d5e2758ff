// Stand-in for the map SDK's offline-map service (the download service is not rebuilt here). It knows no
// cities beyond those asked for: searchCity answers one record for a non-blank name, with an id stable
// per name, and start reports the download's progress in steps on the main looper up to 100 %.
package com.baidu.mapapi.map.offline;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class MKOfflineMap {
    public static final int TYPE_DOWNLOAD_UPDATE = 0;
    private static final int STEP = 25;
    private static final long STEP_MILLIS = 200;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Integer, MKOLUpdateElement> elements = new LinkedHashMap<>();
    private final Map<Integer, String> names = new LinkedHashMap<>();
    private MKOfflineMapListener listener;

    public boolean init(MKOfflineMapListener listener) {
        this.listener = listener;
        return true;
    }

    public ArrayList<MKOLSearchRecord> searchCity(String cityName) {
        if (cityName == null || cityName.trim().isEmpty()) {
            return null;
        }
        MKOLSearchRecord record = new MKOLSearchRecord();
        record.cityName = cityName.trim();
        record.cityID = record.cityName.hashCode() & 0x7fffffff;
        names.put(record.cityID, record.cityName);
        ArrayList<MKOLSearchRecord> records = new ArrayList<>();
        records.add(record);
        return records;
    }

    public boolean start(final int cityID) {
        if (!names.containsKey(cityID) || elements.containsKey(cityID)) {
            return false;
        }
        final MKOLUpdateElement element = new MKOLUpdateElement();
        element.cityID = cityID;
        element.cityName = names.get(cityID);
        elements.put(cityID, element);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (elements.get(cityID) != element) {
                    return;
                }
                element.ratio = Math.min(100, element.ratio + STEP);
                listener.onGetOfflineMapState(TYPE_DOWNLOAD_UPDATE, cityID);
                if (element.ratio < 100) {
                    handler.postDelayed(this, STEP_MILLIS);
                }
            }
        }, STEP_MILLIS);
        return true;
    }

    public boolean remove(int cityID) {
        return elements.remove(cityID) != null;
    }

    public ArrayList<MKOLUpdateElement> getAllUpdateInfo() {
        return new ArrayList<>(elements.values());
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        elements.clear();
    }
}
