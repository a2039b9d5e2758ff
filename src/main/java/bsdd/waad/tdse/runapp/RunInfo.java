/*
 * Lists run records. onCreate reads the run_info.json asset into a string, and
 * JsonUtils.analysisJsonFile turns it into a HotelEntity. For each year it adds a header TextView
 * followed by one row per record. All views are built in code and appended to ll_run_info in the
 * entity's order.
 */
package bsdd.waad.tdse.runapp;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import bsdd.waad.tdse.R;
import bsdd.waad.tdse.base.SxBaseActivity;
import bsdd.waad.tdse.runapp.entity.HotelEntity;
import bsdd.waad.tdse.runapp.utils.JsonUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The run records of the asset run_info.json, each under its year.
 */
public class RunInfo extends SxBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_run_info);
        LinearLayout records = findViewById(R.id.ll_run_info);
        HotelEntity entity = JsonUtils.analysisJsonFile(readAsset("run_info.json"));
        for (HotelEntity.TagsEntity year : entity.allTagsList) {
            TextView yearView = new TextView(this);
            yearView.setText(year.year + "年");
            yearView.setTextSize(20);
            records.addView(yearView);
            for (HotelEntity.TagsEntity.TagInfo info : year.tagInfoList) {
                TextView infoView = new TextView(this);
                // For example, month 3 with distance 5 shows "3月  距离：5公里", followed by the time
                // and speed with their labels.
                infoView.setText(info.month + "月  距离：" + info.distance + "公里  时间：" + info.time
                        + "  速度：" + info.speed + "公里/小时");
                // Indents each record under its year header; the values are raw pixels.
                infoView.setPadding(24, 8, 0, 8);
                records.addView(infoView);
            }
        }
    }

    private String readAsset(String name) {
        // try-with-resources closes the asset stream on both success and failure.
        try (InputStream in = getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // The bytes are collected first and decoded once, so multi-byte characters split
            // across two reads still decode correctly.
            return out.toString("UTF-8");
        } catch (IOException e) {
            // A missing or unreadable asset makes onCreate fail with this exception.
            throw new IllegalStateException("missing asset " + name, e);
        }
    }
}
