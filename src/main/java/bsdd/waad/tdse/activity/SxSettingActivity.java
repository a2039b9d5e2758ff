/*
 * Shows the installed version name, read from PackageManager, and empties ACache when the user
 * asks.
 */
package bsdd.waad.tdse.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import bsdd.waad.tdse.R;
import bsdd.waad.tdse.base.SxBaseActivity;
import bsdd.waad.tdse.utils.ACache;

/**
 * Shows the version and clears the app's cache.
 */
public class SxSettingActivity extends SxBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sx_setting);
        TextView version = findViewById(R.id.tv_version);
        try {
            // Looks up this app's own package, so the not-found branch is only a fallback.
            version.setText("版本号：" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            version.setText("版本号：未知");
        }
        findViewById(R.id.btn_clear_cache).setOnClickListener(v -> {
            // ACache.clear deletes every file in its folder, which includes the stored favourites
            // and the map-choice keys.
            ACache.get(this).clear();
            Toast.makeText(this, "缓存已清除", Toast.LENGTH_SHORT).show();
        });
    }
}
