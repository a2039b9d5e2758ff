/*
 * Shows a compass heading from the orientation sensor. onCreate sets up the toolbar and looks up
 * the sensor, while onResume and onPause register and unregister this listener. Each reading
 * updates the heading text and turns the dial. Without the sensor a message replaces the heading
 * and nothing is registered.
 */
package bsdd.waad.tdse.compass;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import bsdd.waad.tdse.R;
import bsdd.waad.tdse.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 指南针: the orientation sensor's azimuth as degrees and one of eight directions, and a dial turned to north.
 */
public class CompassActivity extends BaseActivity implements SensorEventListener {
    /**
     * Eight 45° sectors, clockwise from north; the index arithmetic in onSensorChanged depends on
     * this order.
     */
    private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.banner_compass)
    FrameLayout mBannerCompass;
    @BindView(R.id.banner_compass2)
    FrameLayout mBannerCompass2;

    private SensorManager mSensorManager;
    private Sensor mOrientation;
    private ImageView mDial;
    private TextView mHeading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass);
        ButterKnife.bind(this);
        mTitleTv.setText("指南针");
        setSupportActionBar(mToolbar);
        // The up arrow shown here is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mDial = findViewById(R.id.iv_compass);
        mHeading = findViewById(R.id.tv_heading);
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mOrientation = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        if (mOrientation == null) {
            mHeading.setText("该设备没有指南针传感器");
        }
        iniViewBanner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mOrientation != null) {
            // Listening only while the screen is resumed stops readings when it is hidden;
            // SENSOR_DELAY_UI sets a rate suited to updating views.
            mSensorManager.registerListener(this, mOrientation, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mSensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // values[0] is the azimuth in degrees clockwise from north.
        float azimuth = event.values[0];
        // Rounding can give 360, which the modulo turns into 0; for example, 359.6 becomes 0.
        int degree = Math.round(azimuth) % 360;
        // Adding 22.5 centres each sector on its direction. For example, 30° gives 52.5 / 45 = 1,
        // which is 东北. 340° gives 362.5 / 45 = 8, which % 8 wraps to 0, 北.
        mHeading.setText(DIRECTIONS[(int) ((degree + 22.5f) / 45) % 8] + " " + degree + "°");
        // Turning the dial against the heading keeps its north mark pointing at north.
        mDial.setRotation(-azimuth);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Closes the screen when the toolbar's up arrow is pressed.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Id of this layout's first banner container, given to BaseActivity.
     */
    @Override
    protected int getBannerFrameLayoutID() {
        return R.id.banner_compass;
    }

    @Override
    public int getBannerFrameLayoutID2() {
        return R.id.banner_compass2;
    }
}
