package calbetec.sonidosdesemanasanta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class TodosinterneTest {

    @Test
    public void everyButtonPlaysItsSoundBesideTheBrowserAndTheAd() {
        Todosinterne todos = Robolectric.setupActivity(Todosinterne.class);
        assertFalse(todos.getSupportActionBar().isShowing());
        assertEquals("https://www.google.com/",
                shadowOf((WebView) todos.findViewById(R.id.webviewdos)).getLastLoadedUrl());
        Pantallas.assertAdPage(todos, R.id.webviewanuncio);

        int[] buttons = {R.id.buttontodo, R.id.buttontodo1, R.id.buttontodo4, R.id.buttontodo5,
                R.id.buttontodo6, R.id.buttontodo7, R.id.buttontodo8, R.id.buttontodo9,
                R.id.buttontodo10, R.id.buttontodo11, R.id.buttontodo12};
        // Parallel to buttons by index: bombo and tambor each appear twice, so their playback
        // counts build up across two buttons.
        int[] sounds = {R.raw.carraca, R.raw.matraca, R.raw.bombo, R.raw.bombo, R.raw.tambor,
                R.raw.tambor, R.raw.do1, R.raw.sol2, R.raw.do3, R.raw.mi4, R.raw.sol5};
        ShadowSoundPool pool = shadowOf(todos.soundPool);
        todos.findViewById(buttons[0]).performClick();
        // A click before any load notification must play nothing.
        assertFalse(pool.wasResourcePlayed(sounds[0]));

        for (int sound : sounds) {
            pool.notifyResourceLoaded(sound, true);
        }
        Map<Integer, Integer> played = new HashMap<>();
        for (int i = 0; i < buttons.length; i++) {
            todos.findViewById(buttons[i]).performClick();
            // merge adds one to the sound's running count and returns the new total. So the first
            // bombo button expects 1 playback and the second expects 2.
            assertEquals(played.merge(sounds[i], 1, Integer::sum).intValue(),
                    pool.getResourcePlaybacks(sounds[i]).size());
        }
    }
}
