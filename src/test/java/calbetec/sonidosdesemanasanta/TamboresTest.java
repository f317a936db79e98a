/*
 * Robolectric tests for Bombo and Tambor, both run through padsPlay. It checks that the toolbar is
 * the support action bar and shows the screen's title, and it checks the ad page. It then checks
 * that a tap before loading plays nothing and that, after the load notification, each pad plays
 * once.
 */
package calbetec.sonidosdesemanasanta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

/** Bombo and Tambor: two pads that play the screen's drum once a load has completed. */
@RunWith(RobolectricTestRunner.class)
public class TamboresTest {

    @Test
    public void bomboPadsPlayTheBassDrumOnceLoaded() {
        Bombo bombo = Robolectric.setupActivity(Bombo.class);
        padsPlay(bombo, bombo.sp, R.id.imagebombo1, R.id.imagebombo2, R.raw.bombo);
    }

    @Test
    public void tamborPadsPlayTheDrumOnceLoaded() {
        Tambor tambor = Robolectric.setupActivity(Tambor.class);
        padsPlay(tambor, tambor.sp, R.id.imagetambor1, R.id.imagetambor2, R.raw.tambor);
    }

    private static void padsPlay(AppCompatActivity screen, SoundPool sp, int pad1, int pad2, int raw) {
        Toolbar toolbar = (Toolbar) screen.findViewById(R.id.toolbar);
        assertNotNull(screen.getSupportActionBar());
        assertEquals(screen.getTitle(), toolbar.getTitle());
        Pantallas.assertAdPage(screen, R.id.webview);

        ShadowSoundPool pool = shadowOf(sp);
        screen.findViewById(pad1).performClick();
        // Before the load notification a tap must record no playback of raw.
        assertFalse(pool.wasResourcePlayed(raw));

        // A single notification for raw is enough for both pads, though each pad has its own load
        // of it, as the distinct soundId check below shows.
        pool.notifyResourceLoaded(raw, true);
        screen.findViewById(pad1).performClick();
        screen.findViewById(pad2).performClick();
        // Two clicks after loading give two playbacks; the earlier unloaded click added none.
        assertEquals(2, pool.getResourcePlaybacks(raw).size());
        // Each pad plays the sample of its own load.
        assertEquals(2, pool.getResourcePlaybacks(raw).stream().map(p -> p.soundId).distinct().count());
    }
}
