/*
 * Opens a driving route on the map web page. route reads both ends, URL-encodes them with
 * SxSearchActivity.encode, fills the DIRECTION template and hands the address to
 * Constants.loadUrl. ButterKnife binds the two banner containers, and the two overrides give their
 * ids to BaseActivity.
 */
package bsdd.waad.tdse.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import bsdd.waad.tdse.R;
import bsdd.waad.tdse.base.BaseActivity;
import bsdd.waad.tdse.config.Constants;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Plans a driving route from a start to an end on the map's web direction page.
 */
public class RouteActivity extends BaseActivity {
    /**
     * The placeholders are origin, destination and region, in that order, matching the format call
     * in route.
     */
    private static final String DIRECTION = "http://api.map.baidu.com/direction?origin=%s&destination=%s&mode=driving&region=%s&output=html&src=bsdd.waad.tdse";

    @BindView(R.id.banner_route)
    FrameLayout mBannerRoute;
    @BindView(R.id.banner_route2)
    FrameLayout mBannerRoute2;

    private EditText mStart;
    private EditText mEnd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route);
        // Must come after setContentView, so the views to bind already exist.
        ButterKnife.bind(this);
        mStart = findViewById(R.id.et_start);
        mEnd = findViewById(R.id.et_end);
        findViewById(R.id.btn_route).setOnClickListener(v -> route());
        iniViewBanner();
    }

    private void route() {
        String start = mStart.getText().toString().trim();
        String end = mEnd.getText().toString().trim();
        // Both ends are trimmed, and both must be non-empty.
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
            Toast.makeText(this, "请输入起点和终点", Toast.LENGTH_SHORT).show();
            return;
        }
        // The region is fixed to the nationwide value, so places anywhere in the country can
        // match.
        Constants.loadUrl(String.format(DIRECTION, SxSearchActivity.encode(start),
                SxSearchActivity.encode(end), SxSearchActivity.encode("全国")), this);
    }

    /**
     * Id of the first banner container; getBannerFrameLayoutID2 gives the second.
     */
    @Override
    protected int getBannerFrameLayoutID() {
        return R.id.banner_route;
    }

    @Override
    public int getBannerFrameLayoutID2() {
        return R.id.banner_route2;
    }
}
