package calbetec.sonidosdesemanasanta;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

/** What the screens' tests share. */
final class Pantallas {

    private Pantallas() {
    }

    /** The web view holds the ad network's page. */
    static void assertAdPage(Activity screen, int webViewId) {
        WebView web = (WebView) screen.findViewById(webViewId);
        assertTrue(shadowOf(web).getLastLoadData().data.contains("ad.leadbolt.net/show_app_ad.js"));
    }
}
