/*
 * Wraps the Baidu location SDK. iniLocClient checks whether the GPS provider is on and
 * fine-location permission is granted, then builds and configures a LocationClient unless it must
 * first ask for permission. startGPS and restartGPS start the client, building it first if needed,
 * and the host must forward permission results to onRequestPermissionsResult so that a grant
 * starts locating. Each fix reaches onReceiveLocation, which restarts on empty coordinates and
 * otherwise hands the fix to the OnGPSCallback; a GPS_Presenter calls startGPS when it reports GPS
 * switched on.
 */
package bsdd.waad.tdse.baiduGps;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import bsdd.waad.tdse.interfa.GPS_Interface;
import bsdd.waad.tdse.interfa.GPS_Presenter;
import bsdd.waad.tdse.utils.PermissionUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 百度定位SDk-LocationClient 百度定位工具类
 */
public class BaiduLocClient implements BDLocationListener {
    private LocationClient mLocClient;
    private Context context;
    private int REQUEST_CODE = 2141;
    private final OnGPSCallback onGPSCallback;
    private LocationManager lm;

    public BaiduLocClient(Context context, OnGPSCallback onGPSCallback) {
        this.context = context;
        this.onGPSCallback = onGPSCallback;

        // Only an on state triggers startGPS; reports of GPS being off are ignored.
        gps_presenter = new GPS_Presenter(context, new GPS_Interface() {
            @Override
            public void gpsSwitchState(boolean gps_state) {
                if (gps_state) {
                    startGPS();
                }
            }

        });
    }

    /**
     * Interval passed to setScanSpan, 2000 by default; set it before iniLocClient so the new value
     * reaches the client options.
     */
    int scanSpan = 2000;

    public BaiduLocClient setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
        return this;
    }

    public BaiduLocClient iniLocClient() {


        try {
            // The cast requires an Activity context; any other context throws here, and the catch
            // still builds the client.
            lm = (LocationManager) ((Activity) context).getSystemService(Context.LOCATION_SERVICE);
            boolean ok = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            // With GPS off the client is still built and the user only gets a warning; with GPS on
            // and no fine-location permission, the method asks for it and returns with mLocClient
            // still null.
            if (ok) {

                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    //检测到没有定位权限，开始申请权限流程

                    Log.d("zcBaiduLocClient", "检测到没有定位权限，开始申请权限流程");
                    Toast.makeText(context, "请授予定位权限！", Toast.LENGTH_SHORT).show();
                    String[] permission = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
                    // The result comes back to the Activity, which must pass it to
                    // onRequestPermissionsResult.
                    ActivityCompat.requestPermissions((Activity) context, permission, REQUEST_CODE);
                } else {
                    Log.d("zc权限结果", "BaiduLocClient拥有定位权限");

                    initLocationSdk();
                }
            } else {
                initLocationSdk();

                Toast.makeText(context, "系统检测到未开启GPS定位服务", Toast.LENGTH_SHORT).show();

            }
        } catch (Exception e) {
            e.printStackTrace();
            initLocationSdk();

        }
        return this;
    }

    private GPS_Presenter gps_presenter;

    /**
     * Each call creates a new LocationClient with this object as listener, asking for high
     * accuracy, BD09LL coordinates, GPS use, the scanSpan interval, altitude, address and location
     * description.
     */
    private void initLocationSdk() {
        mLocClient = new LocationClient(context);

        mLocClient.registerNotifyLocationListener(this);

        LocationClientOption option = new LocationClientOption();

        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("BD09LL");
        option.setOpenGps(true);
        option.setScanSpan(scanSpan);
        option.setIsNeedAltitude(true);
        option.setLocationNotify(true);

        // 5 * 60 * 1000 = 300000 milliseconds, five minutes.
        option.setWifiCacheTimeOut(5 * 60 * 1000);
        /**
         * 可选，需要地址信息
         */
        option.setIsNeedAddress(true);
        /***
         * 可选，设置是否需要地址描述
         */

        option.setIsNeedLocationDescribe(true);

        mLocClient.setLocOption(option);
    }

    public BaiduLocClient startGPS() {
        if (mLocClient != null) {
            Log.d("zc", "定位权限授予成功启动gps-1");
            mLocClient.start();
        } else {
            Log.d("zc", "定位权限授予成功启动gps-2");
            // While permission is still being requested iniLocClient leaves mLocClient null, so
            // start is skipped; the later grant reaches restartGPS, which comes back here.
            iniLocClient();
            // 正在申请权限时尚未创建定位客户端
            if (mLocClient != null) {
                mLocClient.start();
            }
        }
        return this;
    }

    public BaiduLocClient restartGPS() {
        if (mLocClient != null) {
            Log.d("zc", "进入重启gps阶段");
            mLocClient.restart();

        } else {

            startGPS();
        }

        return this;
    }

    /**
     * Stops locating and drops this listener; the host calls it when it finishes.
     */
    public void stopGPS() {
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(this);
            mLocClient.stop();
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d("zc", "定位权限授予JINR");
        if (requestCode == REQUEST_CODE) {

            // After the earlier request mLocClient is null, so restartGPS falls through to
            // startGPS, which now builds and starts the client.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                Log.d("zc", "定位权限授予成功启动gps");
                restartGPS();

            } else {
                Toast.makeText(context, "未授予定位权限！", Toast.LENGTH_SHORT).show();

            }
        }
    }

    @Override
    public void onReceiveLocation(BDLocation poiLocation) {

        Log.d("zc定位成功", "BaiduLocClient工具类百度地图定位结果位置回调");
        if (null == poiLocation) {
            return;
        }
        Log.d("zc定位成功", "BaiduLocClient工具类定位回调区县" + poiLocation.getCity());

        Log.d("zc定位成功", "BaiduLocClient工具类定位回调区县" + poiLocation.getLatitude());
        Log.d("zc定位成功", "BaiduLocClient工具类定位回调区县" + poiLocation.getLongitude());

        // Zero or Double.MIN_VALUE in either coordinate counts as no fix: the client restarts and
        // the callback is not called.
        if (poiLocation.getLongitude() == 0.0
                || poiLocation.getLatitude() == 0.0
                || poiLocation.getLongitude() == Double.MIN_VALUE
                || poiLocation.getLatitude() == Double.MIN_VALUE
        ) {
            restartGPS();
            Log.d("zc定位成功", "进入假重启定位参数");
        } else {
            Log.d("zc定位成功", "进入真");
            onGPSCallback.onGPSCallback(poiLocation);

        }

    }


    public interface OnGPSCallback {
        void onGPSCallback(BDLocation poiLocation);
    }


}
