/*
 * Manages offline city maps through the SDK's MKOfflineMap. download looks up the typed city and
 * starts its first match. The SDK reports progress through onGetOfflineMapState, and refresh
 * rebuilds the list from getAllUpdateInfo each time. mElements and mRows are filled together in
 * the same order, so one list position gives both the row text and the city to remove. The offline
 * object is created and initialised in onCreate and destroyed in onDestroy.
 */
package bsdd.waad.tdse.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import bsdd.waad.tdse.R;
import bsdd.waad.tdse.base.SxBaseActivity;

import com.baidu.mapapi.map.offline.MKOLSearchRecord;
import com.baidu.mapapi.map.offline.MKOLUpdateElement;
import com.baidu.mapapi.map.offline.MKOfflineMap;
import com.baidu.mapapi.map.offline.MKOfflineMapListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Downloads a city's offline map and lists the downloads with their progress; a long press removes one.
 */
public class OfflineMapActivity extends SxBaseActivity implements MKOfflineMapListener {
    private MKOfflineMap mOffline;
    private EditText mCity;
    /**
     * Parallel to mRows: index i in each list describes the same download.
     */
    private final List<MKOLUpdateElement> mElements = new ArrayList<>();
    /**
     * Backing list of mAdapter; refresh clears and refills it in place so the adapter keeps the
     * same list.
     */
    private final List<String> mRows = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_map);
        mOffline = new MKOfflineMap();
        // Passes this activity as the listener that receives the state callbacks.
        mOffline.init(this);

        mCity = findViewById(R.id.et_city);
        ListView list = findViewById(R.id.lv_offline);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mRows);
        list.setAdapter(mAdapter);
        list.setOnItemLongClickListener((parent, view, position, id) -> {
            // The position maps into mElements because refresh keeps that list aligned with the
            // rows shown.
            mOffline.remove(mElements.get(position).cityID);
            refresh();
            return true;
        });
        findViewById(R.id.btn_download).setOnClickListener(v -> download());
    }

    private void download() {
        // Only fully empty input is refused; surrounding spaces are passed on to the search.
        String name = mCity.getText().toString();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "请输入城市名称", Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<MKOLSearchRecord> records = mOffline.searchCity(name);
        if (records == null || records.isEmpty()) {
            Toast.makeText(this, "未找到该城市", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the first search match is downloaded.
        mOffline.start(records.get(0).cityID);
        refresh();
    }

    @Override
    public void onGetOfflineMapState(int type, int state) {
        // Other state types are ignored; only download progress redraws the list.
        if (type == MKOfflineMap.TYPE_DOWNLOAD_UPDATE) {
            refresh();
        }
    }

    private void refresh() {
        mElements.clear();
        mRows.clear();
        // Each row is the city name, a space and the ratio, for example a city at 40 shows as its
        // name followed by "40%".
        for (MKOLUpdateElement element : mOffline.getAllUpdateInfo()) {
            mElements.add(element);
            mRows.add(element.cityName + " " + element.ratio + "%");
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mOffline.destroy();
    }
}
