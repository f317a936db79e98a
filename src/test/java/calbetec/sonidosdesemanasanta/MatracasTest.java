/*
 * Robolectric tests shared by Matraca and Carraca, both run through rattlePlays. It checks the ad
 * page, a tap on the pad, accelerometer tilts, and that pausing unregisters the screen as sensor
 * listener. The @Before method adds an accelerometer to the shadow SensorManager before any
 * activity is built, so the screen has a sensor to listen to. Tilt playbacks arrive
 * asynchronously, so they are awaited with Pantallas.waitFor instead of being asserted at once.
 */
package calbetec.sonidosdesemanasanta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.SoundPool;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowSoundPool;

/** Matraca and Carraca: a tap or a strong sideways tilt plays the rattle. */
@RunWith(RobolectricTestRunner.class)
public class MatracasTest {

    @Before
    public void addAccelerometer() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        // Must run before buildActivity, or the screen finds no accelerometer when it sets up.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
    }

    @Test
    public void matracaPlaysOnTapAndOnStrongTilt() throws InterruptedException {
        ActivityController<Matraca> controller = Robolectric.buildActivity(Matraca.class).setup();
        Matraca matraca = controller.get();
        rattlePlays(controller, matraca.soundPool, matraca.sensorManager, R.id.imagematraca, R.raw.matraca);
    }

    @Test
    public void carracaPlaysOnTapAndOnStrongTilt() throws InterruptedException {
        ActivityController<Carraca> controller = Robolectric.buildActivity(Carraca.class).setup();
        Carraca carraca = controller.get();
        rattlePlays(controller, carraca.soundPool, carraca.sensorManager, R.id.imagecarraca, R.raw.carraca);
    }

    private static void rattlePlays(ActivityController<? extends Activity> controller, SoundPool sp,
            SensorManager sensors, int pad, int raw) throws InterruptedException {
        Activity screen = controller.get();
        Pantallas.assertAdPage(screen, R.id.webview);
        ShadowSoundPool pool = shadowOf(sp);
        ShadowSensorManager shadowSensors = shadowOf(sensors);

        screen.findViewById(pad).performClick();
        assertEquals(1, pool.getResourcePlaybacks(raw).size());

        // x = 3 is below the play threshold and x = 7 above it, so these two events add one
        // playback, taking the count from 1 to 2.
        shadowSensors.sendSensorEventToListeners(tilt(3));
        shadowSensors.sendSensorEventToListeners(tilt(7));
        Pantallas.waitFor(() -> pool.getResourcePlaybacks(raw).size() >= 2);
        // A negative x of the same size also counts, taking the count to 3.
        shadowSensors.sendSensorEventToListeners(tilt(-7));
        Pantallas.waitFor(() -> pool.getResourcePlaybacks(raw).size() >= 3);
        // Only the two strong tilts played: x = 3 stays below the threshold.
        assertEquals(3, pool.getResourcePlaybacks(raw).size());

        // Pausing must remove the activity itself as listener (it is cast to SensorEventListener),
        // so a later strong tilt adds nothing.
        controller.pause();
        assertFalse(shadowSensors.hasListener((SensorEventListener) screen));
        shadowSensors.sendSensorEventToListeners(tilt(7));
        // Gives any stray asynchronous playback 50 ms to show before the count is checked to still
        // be 3.
        Thread.sleep(50);
        assertEquals(3, pool.getResourcePlaybacks(raw).size());
    }

    /**
     * Builds an accelerometer event with x as the sideways value, y at 0 and z at 9.8, about
     * gravity for a phone lying flat.
     */
    private static SensorEvent tilt(float x) {
        return SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[] {x, 0, 9.8f})
                .build();
    }
}
