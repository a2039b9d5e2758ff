/*
 * Switches the device torch on and off. onCreate finds the first camera that reports a flash and
 * wires up the button. setTorch switches the torch and records the new state in mOn, and onDestroy
 * switches it off if it is still on. Without a flash camera the button stays disabled, so setTorch
 * is never reached with a null id.
 */
package bsdd.waad.tdse.activity;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import bsdd.waad.tdse.R;
import bsdd.waad.tdse.base.SxBaseActivity;

/**
 * Turns the torch of the camera that has a flash on and off.
 */
public class FlashlightActivity extends SxBaseActivity {
    private CameraManager mCameraManager;
    private String mCameraId;
    private Button mButton;
    /**
     * Last state that was set successfully; it changes only after setTorchMode returns without
     * error.
     */
    private boolean mOn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flashlight);
        mButton = findViewById(R.id.btn_flashlight);
        mCameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        mCameraId = findFlashCamera();
        if (mCameraId == null) {
            Toast.makeText(this, "设备没有闪光灯", Toast.LENGTH_SHORT).show();
            mButton.setEnabled(false);
            return;
        }
        mButton.setOnClickListener(v -> setTorch(!mOn));
    }

    private String findFlashCamera() {
        try {
            for (String id : mCameraManager.getCameraIdList()) {
                // Boolean.TRUE.equals treats a missing characteristic, which is null, the same as
                // having no flash.
                if (Boolean.TRUE.equals(mCameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
                    return id;
                }
            }
        } catch (CameraAccessException e) {
            // An access error ends the search and is treated as if no camera had a flash.
            e.printStackTrace();
        }
        return null;
    }

    private void setTorch(boolean on) {
        try {
            mCameraManager.setTorchMode(mCameraId, on);
            // State and label change only after the call succeeds, so a failed call leaves both as
            // they were.
            mOn = on;
            mButton.setText(on ? "关闭" : "打开");
        } catch (CameraAccessException e) {
            Toast.makeText(this, "无法使用闪光灯", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mOn) {
            // Checking mOn skips the camera call when the torch is already off.
            setTorch(false);
        }
    }
}
