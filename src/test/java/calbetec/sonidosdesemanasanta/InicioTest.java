/*
 * Robolectric test of the Inicio splash. It polls until the activity is finishing, then idles the
 * main looper so queued work runs. It then checks that the started intent targets MainActivity
 * with the zoomback enter and exit animations. Finally it builds the menu from that same intent
 * and checks that its first button is shown.
 */
package calbetec.sonidosdesemanasanta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class InicioTest {

    @Test
    public void splashOpensTheMenuWithTheZoomAnimsAndFinishes() throws InterruptedException {
        Inicio inicio = Robolectric.buildActivity(Inicio.class).setup().get();
        // The splash thread sleeps one second before it opens the menu.
        Pantallas.waitFor(inicio::isFinishing);
        // Runs whatever is queued on the main looper before the started intent and the pending
        // transition are read.
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity shadow = shadowOf(inicio);
        Intent started = shadow.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(R.anim.zoomback_in, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.zoomback_out, shadow.getPendingTransitionExitAnimationResourceId());

        // Starting the menu from the splash's own intent checks the real hand-off, not a freshly
        // made intent.
        MainActivity menu = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        assertTrue(menu.findViewById(R.id.buttonbombo).isShown());
    }
}
