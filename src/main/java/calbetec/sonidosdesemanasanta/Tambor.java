/*
 * Plays a drum sample from two image pads through a SoundPool, with an inline ad page in a
 * WebView. onCreate builds the pool and loads the same raw resource twice, giving each pad its own
 * sample id. Each pad plays its id only after the load callback has set loaded. onDestroy releases
 * the pool.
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

public class Tambor extends AppCompatActivity {

    SoundPool sp;
    /**
     * Resource ids and the sample ids that load returned for them; the listeners play the sample
     * ids.
     */
    int tambor1 ,tambor2, soundtambor1,soundtambor2;
    /**
     * Set in the load-complete callback; taps are ignored until then, so play is not called on an
     * unready sample.
     */
    boolean loaded;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tambor);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //publicidad
        publicidad();

        //empleamos un int para indicar el número de sonidos que puede reproducir a la vez el SoundPool
        sp = new SoundPool(5, AudioManager.STREAM_MUSIC,0);//5 => número maximo de sonidos
        tambor1 = R.raw.tambor;
        tambor2 = R.raw.tambor;

        sp.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int i, int i1) {
                loaded=true;
            }
        });
        // Each load call returns a distinct sample id even though the resource is the same.
        soundtambor1 = sp.load(this,tambor1,1);
        soundtambor2 = sp.load(this,tambor2,1);

        ImageView image1 = (ImageView) findViewById(R.id.imagetambor1);image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loaded){
                    // Volumes 1, priority 0, loop 0 to play once, rate 1 for normal speed.
                    sp.play(soundtambor1, 1, 1, 0, 0, 1);
                }
            }
        });
      ImageView image2 = (ImageView) findViewById(R.id.imagetambor2);
      image2.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              if (loaded) {
                  sp.play(soundtambor2,1,1,0,0,1);
              }
          }
      });
    }

    private void publicidad() {
        WebView webView = (WebView) findViewById(R.id.webview);
        // JavaScript is enabled so the script tag in the inline ad page can run.
        webView.getSettings().setJavaScriptEnabled(true);
        // With a transparent background, the view takes the layout's background.
        webView.setBackgroundColor(Color.TRANSPARENT);
        String paginaAnuncio = "<html><body style='margin:0;padding:0;'><script type=\"text/javascript\" src=\"https://ad.leadbolt.net/show_app_ad.js?section_id=YOUR_SECTION_ID\"></script></body></html>";
        webView.loadData(paginaAnuncio, "text/html", "utf-8");

    }

    public void onDestroy(){
        super.onDestroy();
        sp.release();
    }
}
