/*
 * Robolectric tests of Corneta. Its five pads play bugle notes through the activity's SoundPool
 * only once each note reports loaded. Its own-sound pair of buttons asks for storage permission,
 * opens the audio picker, keeps the last picked Uri and plays it with a new MediaPlayer. The
 * create listener gathers every shadow player in creation order so tests can index them.
 * assertShown checks that exactly one of imagesonidos and imageplay is visible.
 */
package calbetec.sonidosdesemanasanta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.util.DataSource;

/** Corneta: five bugle notes, and a sound file of the user's own picked and played. */
@RunWith(RobolectricTestRunner.class)
public class CornetaTest {

    @Test
    public void fivePadsPlayTheBugleNotesOnceLoaded() {
        Corneta corneta = Robolectric.setupActivity(Corneta.class);
        Pantallas.assertAdPage(corneta, R.id.webview);
        ShadowSoundPool pool = shadowOf(corneta.sp);
        int[] pads = {R.id.imageView5, R.id.imageView6, R.id.imageView7, R.id.imageView8, R.id.imageView9};
        int[] notes = {R.raw.do1, R.raw.sol2, R.raw.do3, R.raw.mi4, R.raw.sol5};

        // A click before any load notification must not play: the shadow pool has no playback of
        // notes[0] yet.
        corneta.findViewById(pads[0]).performClick();
        assertFalse(pool.wasResourcePlayed(notes[0]));

        // Marks all five notes loaded, after which pad i must give exactly one playback of
        // notes[i]. Pad 0 counts one, not two, because its earlier click played nothing.
        for (int note : notes) {
            pool.notifyResourceLoaded(note, true);
        }
        for (int i = 0; i < pads.length; i++) {
            corneta.findViewById(pads[i]).performClick();
            assertEquals(1, pool.getResourcePlaybacks(notes[i]).size());
        }
    }

    @Test
    public void ownSoundNeedsTheStoragePermission() {
        Corneta corneta = Robolectric.setupActivity(Corneta.class);
        corneta.findViewById(R.id.imagesonidos).performClick();

        // Without the permission granted, the pick button must first request
        // READ_EXTERNAL_STORAGE.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE,
                shadowOf(corneta).getLastRequestedPermission().requestedPermissions[0]);
        // The one activity started is the host's permission dialog, not the picker.
        assertNotEquals(Intent.ACTION_PICK, shadowOf(corneta).getNextStartedActivity().getAction());
        // No second started activity means the picker was never opened, and the pick button stays
        // shown.
        assertNull(shadowOf(corneta).getNextStartedActivity());
        assertShown(corneta, R.id.imagesonidos);
    }

    @Test
    public void pickedSoundPlaysAndACancelledPickKeepsIt() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Registered before setup so that players.get(n) is the n-th player the activity made,
        // including any made while it is created.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        Corneta corneta = Robolectric.setupActivity(Corneta.class);
        // Granted after setup, so the pick button goes straight to the picker instead of asking.
        shadowOf(corneta.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowActivity shadow = shadowOf(corneta);

        // Nothing picked yet: play only brings the pick button back.
        corneta.findViewById(R.id.imagesonidos).performClick();
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        // receiveResult later matches results to this request through the same intent, so pick is
        // kept and reused for every result below.
        assertEquals(Corneta.SOUND_GALLERY, picker.requestCode);
        Intent pick = picker.intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, pick.getData());
        assertShown(corneta, R.id.imageplay);
        // With nothing picked, play only swaps back to the pick button. Only one player exists by
        // then.
        corneta.findViewById(R.id.imageplay).performClick();
        assertShown(corneta, R.id.imagesonidos);
        assertEquals(1, players.size());

        Uri saeta = Uri.parse("content://media/external/audio/media/7");
        // Gives the shadow player a 1000 ms duration and zero preparation delay for this Uri, so
        // it can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(corneta, saeta), new MediaInfo(1000, 0));
        corneta.findViewById(R.id.imagesonidos).performClick();
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(saeta));
        corneta.findViewById(R.id.imageplay).performClick();
        assertPlaying(players.get(1), saeta);

        corneta.findViewById(R.id.imagesonidos).performClick();
        // A cancelled pick with null data must keep the earlier Uri: the third player plays saeta
        // again.
        shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);
        corneta.findViewById(R.id.imageplay).performClick();
        assertPlaying(players.get(2), saeta);
        // Each new play releases the player before it.
        assertEquals(ShadowMediaPlayer.State.END, players.get(1).getState());
    }

    @Test
    public void anUnreadableFileDoesNotCrashAndThePlayerIsReleasedAtDestroy() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ActivityController<Corneta> controller = Robolectric.buildActivity(Corneta.class).setup();
        Corneta corneta = controller.get();
        shadowOf(corneta.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        Uri roto = Uri.parse("content://media/external/audio/media/8");
        // Makes setDataSource on this Uri throw IOException. The play click must survive it and
        // fall back to the pick button.
        ShadowMediaPlayer.addException(DataSource.toDataSource(corneta, roto), new IOException());
        corneta.findViewById(R.id.imagesonidos).performClick();
        Intent pick = shadowOf(corneta).getNextStartedActivityForResult().intent;
        shadowOf(corneta).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(roto));
        corneta.findViewById(R.id.imageplay).performClick();
        assertShown(corneta, R.id.imagesonidos);

        // Destroying the activity must leave the only player created in state END, that is,
        // released.
        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    }

    private static void assertShown(Activity corneta, int shown) {
        // Derives the other button of the pair: showing imageplay means imagesonidos is hidden,
        // and any other id means imageplay is hidden.
        int hidden = shown == R.id.imageplay ? R.id.imagesonidos : R.id.imageplay;
        assertEquals(View.VISIBLE, corneta.findViewById(shown).getVisibility());
        assertEquals(View.GONE, corneta.findViewById(hidden).getVisibility());
    }

    private static void assertPlaying(ShadowMediaPlayer player, Uri file) {
        assertEquals(file, player.getSourceUri());
        assertTrue(player.isReallyPlaying());
    }
}
