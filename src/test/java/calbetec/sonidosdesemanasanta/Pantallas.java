/*
 * Static helpers shared by the screen tests. The private constructor keeps the class from being
 * instantiated.
 */
package calbetec.sonidosdesemanasanta;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import java.util.ConcurrentModificationException;
import java.util.function.BooleanSupplier;

/** What the screens' tests share. */
final class Pantallas {

    private Pantallas() {
    }

    /** The web view holds the ad network's page. */
    static void assertAdPage(Activity screen, int webViewId) {
        WebView web = (WebView) screen.findViewById(webViewId);
        // Checks that the HTML last given to loadData references the ad script.
        assertTrue(shadowOf(web).getLastLoadData().data.contains("ad.leadbolt.net/show_app_ad.js"));
    }

    /** Polls for up to five seconds for what another thread does. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 500 tries with a 10 ms sleep give the five-second bound. The condition is checked before
        // each sleep, so one that is already true returns without waiting.
        for (int i = 0; i < 500; i++) {
            try {
                if (done.getAsBoolean()) {
                    return;
                }
            } catch (ConcurrentModificationException stillWriting) {
                // The other thread is recording a playback right now: look again.
            }
            Thread.sleep(10);
        }
        fail("not done within five seconds");
    }
}
