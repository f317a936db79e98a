/*
 * Lets the user tap five trumpet pads, each playing its own note from a SoundPool, and also pick
 * an audio file from the device and play it back. The pads only play once the load callback has
 * set loaded. The pick button asks for storage read permission on newer systems, then opens the
 * audio picker. onActivityResult stores the chosen Uri, and the play button hands it to play(),
 * which builds a fresh MediaPlayer for it. onDestroy frees the file player and the pool.
 */
package calbetec.sonidosdesemanasanta;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

/**
 * Five pads play trumpet notes through a SoundPool. A second pair of buttons picks an audio file
 * from the device and plays it with MediaPlayer. imageSonidos (pick) and imagePlay (play) swap
 * visibility, so only one of them shows at a time.
 */
public class Corneta extends AppCompatActivity {

    /**
     * Raw resource ids for the five notes; the matching sample ids returned by load are kept in
     * the next line.
     */
    int corneta1, corneta2, corneta3, corneta4, corneta5 ;
    int soundcorneta1, soundcorneta2,soundcorneta3,soundcorneta4,soundcorneta5 ;

    SoundPool sp;
    /**
     * Stays null until a pick returns RESULT_OK; play() tests it before building a player.
     */
    Uri audioElegido;
    ImageView imageSonidos, imagePlay;
    /**
     * Set by the load-complete callback; every pad checks it before calling play.
     */
    boolean loaded;
    /**
     * Request code sent with the picker intent and matched in onActivityResult to tell its result
     * apart.
     */
    public static final int SOUND_GALLERY = 1;

    /**
     * Starts as an empty player, so play() and onDestroy always have an object to release.
     */
    private MediaPlayer mp = new MediaPlayer();
    /**
     * Request code passed along with the storage permission request.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 507;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_corneta);


        //publicidad
        publicidad();

        //empleamos un int para indicar el número de sonidos que puede reproducir a la vez el SoundPool
        sp = new SoundPool(5, AudioManager.STREAM_MUSIC,0);
        corneta1 = R.raw.do1;
        corneta2 = R.raw.sol2;
        corneta3 = R.raw.do3;
        corneta4 = R.raw.mi4;
        corneta5 = R.raw.sol5;

        sp.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int i, int i1) {
                loaded=true;
            }
        });

        // Each load returns the sample id that its pad's listener plays; priority 1 is passed for
        // all five.
        soundcorneta1 = sp.load(this,corneta1,1);
        soundcorneta2 = sp.load(this,corneta2,1);
        soundcorneta3 = sp.load(this,corneta3,1);
        soundcorneta4 = sp.load(this,corneta4,1);
        soundcorneta5 = sp.load(this,corneta5,1);

        ImageView image1 = (ImageView) findViewById(R.id.imageView5);
        image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loaded){
                    // Volumes 1, priority 0, no loop, normal rate.
                    sp.play(soundcorneta1, 1, 1, 0, 0, 1);
                }
            }
        });
        ImageView image2 = (ImageView) findViewById(R.id.imageView6);
        image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loaded) {
                    sp.play(soundcorneta2, 1,1,0,0,1);
                }
            }
        });
        ImageView image3 = (ImageView) findViewById(R.id.imageView7);
        image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loaded) {
                    sp.play(soundcorneta3, 1,1,0,0,1);
                }
            }
        });
        ImageView image4 = (ImageView) findViewById(R.id.imageView8);
        image4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loaded) {
                    sp.play(soundcorneta4, 1,1,0,0,1);
                }
            }
        });
        ImageView image5 = (ImageView) findViewById(R.id.imageView9);
        image5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loaded) {
                    sp.play(soundcorneta5, 1,1,0,0,1);
                }
            }
        });

        // This listener uses imagePlay, which is assigned further down. That works because clicks
        // only arrive after onCreate has returned.
        imageSonidos = (ImageView) findViewById(R.id.imagesonidos);imageSonidos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runtime permission checks only exist from API 23 (M); on older systems the
                // permission is granted at install, so the picker opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int permissionCheck = ContextCompat.checkSelfPermission(Corneta.this, Manifest.permission.READ_EXTERNAL_STORAGE);

                    // Without the permission, only the request is made and the picker does not
                    // open; the user has to tap again after granting.
                    if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(Corneta.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE_ASK_PERMISSIONS);
                    } else {
                        // ACTION_PICK on the external audio collection lets the user choose one
                        // track, and the result comes back through onActivityResult under
                        // SOUND_GALLERY.
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, SOUND_GALLERY);
                        // The buttons swap as soon as the picker starts, before any result is
                        // known; play() swaps them back if nothing was chosen.
                        imageSonidos.setVisibility(View.GONE);
                        imagePlay.setVisibility(View.VISIBLE);
                    }
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, SOUND_GALLERY);
                    imageSonidos.setVisibility(View.GONE);
                    imagePlay.setVisibility(View.VISIBLE);
                }
            }

        });

        imagePlay = (ImageView) findViewById(R.id.imageplay);
        imagePlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Pick is shown again before playing, so the user can choose another file right
                // after.
                imagePlay.setVisibility(View.GONE);
                imageSonidos.setVisibility(View.VISIBLE);

                Corneta.this.play();


            }
        });
    }



    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves audioElegido unchanged, so an earlier choice stays playable.
        if (resultCode==RESULT_OK){
            if (requestCode==SOUND_GALLERY){
                // getData() holds the content Uri of the chosen track, which MediaPlayer.create
                // opens later.
                audioElegido = data.getData();

            }
        }

    }

    private void  play(){
        // With no file chosen, the only effect is to show the pick button again.
        if (audioElegido == null) {
        imagePlay.setVisibility(View.GONE);
            imageSonidos.setVisibility(View.VISIBLE);
        }else {

        // A new player is created on every play, and the previous one is released; a file that
        // can't be opened leaves the previous player in place.
        MediaPlayer nuevo=MediaPlayer.create(Corneta.this, audioElegido);
        if (nuevo != null) {
            // The old player is released before being replaced, so only one MediaPlayer holds
            // audio resources at a time.
            mp.release();
            mp=nuevo;
            mp.start();
        }

        }
    }



    public void onDestroy(){
        // The file player is stopped and released before the pool is released and super is called.
        if (mp.isPlaying()) {
            mp.stop();
        }
        mp.release();
        sp.release();
        super.onDestroy();
    }
    private void publicidad() {
        WebView webView = (WebView) findViewById(R.id.webview);
        // JavaScript is switched on so the ad script in the inline page runs.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setBackgroundColor(Color.TRANSPARENT);
        String paginaAnuncio = "<html><body style='margin:0;padding:0;'><script type=\"text/javascript\" src=\"https://ad.leadbolt.net/show_app_ad.js?section_id=YOUR_SECTION_ID\"></script></body></html>";
        webView.loadData(paginaAnuncio, "text/html", "utf-8");

    }



}
