/*
 * Robolectric tests for the compass, calculator and flashlight tools. The sensor and camera
 * hardware are faked through shadows of the sensor and camera managers before each activity is
 * built, and the no-hardware tests build the activity without adding any. The calculator is driven
 * by clicking grid buttons whose labels match each key.
 */
package bsdd.waad.tdse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import bsdd.waad.tdse.activity.CalculatorActivity;
import bsdd.waad.tdse.activity.FlashlightActivity;
import bsdd.waad.tdse.compass.CompassActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    private static String text(View activityView, int id) {
        return ((TextView) activityView.findViewById(id)).getText().toString();
    }

    @Test
    public void compassShowsHeadingAndDirectionAndTurnsTheDial() {
        // The orientation sensor is added before the activity is built, so the activity finds it
        // during setup and registers itself as a listener.
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadowOf(sensors).addSensor(orientation);
        ActivityController<CompassActivity> controller = Robolectric.buildActivity(CompassActivity.class).setup();
        CompassActivity compass = controller.get();
        ShadowLooper.idleMainLooper();
        View root = compass.getWindow().getDecorView();
        assertEquals("指南针", text(root, R.id.title_tv));
        HomeTest.assertEmptyBanner(compass, R.id.banner_compass);
        HomeTest.assertEmptyBanner(compass, R.id.banner_compass2);
        // Each reading pairs an azimuth with the expected heading text. 359.6 shows as north 0°,
        // so the degree is rounded and 360 wraps to 0, while the dial rotation below stays at
        // -359.6.
        String[][] readings = {{"0", "北 0°"}, {"90", "东 90°"}, {"225", "西南 225°"}, {"359.6", "北 0°"}};
        for (String[] reading : readings) {
            float azimuth = Float.parseFloat(reading[0]);
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(orientation).setValues(new float[]{azimuth, 0, 0}).build());
            assertEquals(reading[1], text(root, R.id.tv_heading));
            // The dial turns opposite to the heading, to within 0.01 degrees.
            assertEquals(-azimuth, compass.findViewById(R.id.iv_compass).getRotation(), 0.01f);
        }
        // Pausing must unregister the activity from the sensor manager.
        controller.pause();
        assertFalse(shadowOf(sensors).hasListener(compass));
    }

    @Test
    public void compassWithoutSensorSaysSo() {
        CompassActivity compass = Robolectric.setupActivity(CompassActivity.class);
        assertEquals("该设备没有指南针传感器", text(compass.getWindow().getDecorView(), R.id.tv_heading));
    }

    /**
     * Splits the keys on single spaces and clicks each button whose label equals a key. The same
     * calculator keeps its state across calls, and the method returns the display text.
     */
    private static String press(CalculatorActivity calculator, String keys) {
        ViewGroup pad = calculator.findViewById(R.id.gl_keys);
        for (String key : keys.split(" ")) {
            for (int i = 0; i < pad.getChildCount(); i++) {
                Button button = (Button) pad.getChildAt(i);
                if (button.getText().toString().equals(key)) {
                    button.performClick();
                }
            }
        }
        return text(calculator.getWindow().getDecorView(), R.id.tv_display);
    }

    @Test
    public void calculatorEvaluatesLeftToRightAndShowsErrorOnDivisionByZero() {
        CalculatorActivity calculator = Robolectric.setupActivity(CalculatorActivity.class);
        // Operators apply in entry order with no precedence: 12 + 30 = 42, then 42 × 2 = 84.
        assertEquals("84", press(calculator, "1 2 + 3 0 × 2 ="));
        // C clears, and a leading dot reads as 0.5, so 0.5 + 2 = 2.5.
        assertEquals("2.5", press(calculator, "C . 5 + 2 ="));
        // This starts from the previous 2.5, and + followed by × keeps only the last operator: 2.5
        // × 14 = 35, then 35 × 3 = 105.
        assertEquals("105", press(calculator, "+ × 1 4 × 3 ="));
        // Dividing by zero shows the error text instead of a number.
        assertEquals("错误", press(calculator, "7 ÷ 0 ="));
        // The second minus replaces the first, so 1 - 4 = -3.
        assertEquals("-3", press(calculator, "1 - - 4 ="));
        // C resets the display to 0 whatever digits were typed.
        assertEquals("0", press(calculator, "9 9 C"));
        // Equals with no pending operator shows the number as typed.
        assertEquals("5", press(calculator, "5 ="));
    }

    @Test
    public void flashlightTurnsTheTorchOnAndOff() {
        // Camera 0 has no flash and camera 1 does. The torch must switch on camera 1, so the
        // activity picks the camera by its flash flag, not by position.
        CameraManager cameras = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        CameraCharacteristics withFlash = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(withFlash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(cameras).addCamera("1", withFlash);
        ActivityController<FlashlightActivity> controller = Robolectric.buildActivity(FlashlightActivity.class).setup();
        Button button = controller.get().findViewById(R.id.btn_flashlight);
        // Each press toggles the torch and swaps the button label between its two texts.
        button.performClick();
        assertTrue(shadowOf(cameras).getTorchMode("1"));
        assertEquals("关闭", button.getText().toString());
        button.performClick();
        assertFalse(shadowOf(cameras).getTorchMode("1"));
        assertEquals("打开", button.getText().toString());
        // The torch is turned on again before destroy, so the check shows that teardown switches
        // it off.
        button.performClick();
        controller.destroy();
        assertFalse(shadowOf(cameras).getTorchMode("1"));
    }

    @Test
    public void flashlightWithoutFlashSaysSoAndIsDisabled() {
        // With no camera added, setup shows a toast and disables the button.
        FlashlightActivity activity = Robolectric.setupActivity(FlashlightActivity.class);
        assertEquals("设备没有闪光灯", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.findViewById(R.id.btn_flashlight).isEnabled());
    }
}
