/*
 * Plays a bass drum sample from two image pads through a SoundPool, with an inline ad page shown
 * in a WebView. onCreate builds the pool and loads the same raw resource twice, so each pad owns
 * its own sample id. It then wires each pad to play its id once the load callback has set the
 * loaded flag. onDestroy releases the pool.
 */
package calbetec.sonidosdesemanasanta;

import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

public class Bombo extends AppCompatActivity {

    SoundPool sp;
    /**
     * Pairs of raw resource ids and the sample ids that SoundPool.load returns for them; play
     * takes the sample ids, not the resource ids.
     */
    int bombo1,bombo2,soundbombo1 ,soundbombo2;
    /**
     * Set by the load-complete callback once a sample is decoded; taps before that are ignored, so
     * play is never asked for a sample that is not ready.
     */
    boolean loaded;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bombo);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //publicidad
        publicidad();

        //empleamos un int para indicar el número de sonidos que puede reproducir a la vez el SoundPool
        sp = new SoundPool(5, AudioManager.STREAM_MUSIC,0);//5 => número maximo de sonidos
        bombo1 = R.raw.bombo;
        bombo2 = R.raw.bombo;

        sp.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int i, int i1) {
                loaded=true;
            }
        });
        // Load priority 1; the returned ids are the handles the two click listeners play.
        soundbombo1 = sp.load(this,bombo1,1);
        soundbombo2 = sp.load(this,bombo2,1);

        ImageView image1 = (ImageView) findViewById(R.id.imagebombo1);image1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loaded){
                        // Left and right volume 1, priority 0, loop 0 so it plays once, rate 1 for
                        // normal speed.
                        sp.play(soundbombo1, 1, 1, 0, 0, 1);
                    }
                }
            });
            ImageView image2 = (ImageView) findViewById(R.id.imagebombo2);
            image2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loaded) {
                    sp.play(soundbombo2,1,1,0,0,1);
                    }
                }
            });
        }

    private void publicidad() {
        WebView webView = (WebView) findViewById(R.id.webview);
        // JavaScript is turned on so the script tag in the inline page can run and fill the view.
        webView.getSettings().setJavaScriptEnabled(true);
        // The transparent background lets the layout behind the view show through.
        webView.setBackgroundColor(Color.TRANSPARENT);
        String paginaAnuncio = "<html><body style='margin:0;padding:0;'><script type=\"text/javascript\" src=\"https://ad.leadbolt.net/show_app_ad.js?section_id=YOUR_SECTION_ID\"></script></body></html>";
        webView.loadData(paginaAnuncio, "text/html", "utf-8");

    }

    public void onDestroy(){
        super.onDestroy();
        sp.release();
    }
}
