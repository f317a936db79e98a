package calbetec.sonidosdesemanasanta;

import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

public class Todosinterne extends AppCompatActivity {

    //Declaramos el SoundPool
    SoundPool soundPool;
    /**
     * Sample ids returned by SoundPool.load, not resource ids. soundIdN belongs to the Nth load
     * call below.
     */
    int soundId1;
    int soundId2;
    int soundId3;
    int soundId4;
    int soundId5;
    int soundId6;
    int soundId7;
    int soundId8;
    int soundId9;
    int soundId10;
    int soundId11;
    int carracaId1;
    int matracaId1;
    int bomboId1;
    int bomboId2;
    int tamborId1;
    int tamborId2;
    int corId1;
    int corId2;
    int corId3;
    int corId4;
    int corId5;
    boolean loaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_todosinterne);
        // This needs a theme that supplies an action bar. Otherwise getSupportActionBar returns
        // null and this line throws.
        getSupportActionBar().hide();


        WebView myWebView = (WebView) findViewById(R.id.webviewdos);
        myWebView.getSettings().setJavaScriptEnabled(true);

        // With a plain client, links open inside this view instead of being handed to an external
        // browser.
        myWebView.setWebViewClient(new WebViewClient());
        myWebView.loadUrl("https://www.google.com/");

        // This must run after setContentView, because it looks up a view in that layout.
        publicidad();



        //Inicializamos el SoundPool
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);

        //Asignamos los sonidos que serán cargados
        carracaId1 = R.raw.carraca;
        matracaId1 = R.raw.matraca;
        bomboId1 = R.raw.bombo;
        bomboId2 = R.raw.bombo;
        tamborId1 = R.raw.tambor;
        tamborId2 = R.raw.tambor;
        corId1 = R.raw.do1;
        corId2 = R.raw.sol2;
        corId3 = R.raw.do3;
        corId4 = R.raw.mi4;
        corId5 = R.raw.sol5;


        // The flag turns true when the first sample finishes loading, whatever its status, and
        // never turns back. Once set, every button may play, and a sample still decoding plays
        // nothing.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                loaded = true;
            }
        });

        // Each load call returns its own sample id, even when the same resource is loaded twice,
        // as with the drum and bass drum. That gives every button an independent sample.
        soundId1 = this.soundPool.load(this, carracaId1, 1);
        soundId2 = this.soundPool.load(this, matracaId1, 1);
        soundId3 = this.soundPool.load(this, bomboId1, 1);
        soundId4 = this.soundPool.load(this, bomboId2, 1);
        soundId5 = this.soundPool.load(this, tamborId1, 1);
        soundId6 = this.soundPool.load(this, tamborId2, 1);
        soundId7 = this.soundPool.load(this, corId1, 1);
        soundId8 = this.soundPool.load(this, corId2, 1);
        soundId9 = this.soundPool.load(this, corId3, 1);
        soundId10 = this.soundPool.load(this, corId4, 1);
        soundId11 = this.soundPool.load(this, corId5, 1);


        //Asignar el boton que repoduce la canción
        Button button1 = (Button) findViewById(R.id.buttontodo);

        //Evento click del boton
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loaded) {
                    // Arguments are full left and right volume, priority 0, no loop (plays once),
                    // and normal rate 1. Starting too many streams stops older ones rather than
                    // failing.
                    soundPool.play(soundId1, 1, 1, 0, 0, 1);
                }
            }
        });


        //Asignar el boton que repoduce la canción
        Button button2 = (Button) findViewById(R.id.buttontodo1);

        //Evento click del boton
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loaded) {
                    soundPool.play(soundId2, 1, 1, 0, 0, 1);
                }
            }
        });


        //Asignar el boton que repoduce la canción
        Button button4 = (Button) findViewById(R.id.buttontodo4);

        //Evento click del boton
        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loaded) {
                    soundPool.play(soundId3, 1, 1, 0, 0, 1);
                }
            }
        });

        //Asignar el boton que repoduce la canción
        Button button5 = (Button) findViewById(R.id.buttontodo5);

        //Evento click del boton
        button5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loaded) {
                    soundPool.play(soundId4, 1, 1, 0, 0, 1);
                }
            }
        });

        //Asignar el boton que repoduce la canción
        Button button6 = (Button) findViewById(R.id.buttontodo6);

        //Evento click del boton
        button6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loaded) {
                    soundPool.play(soundId5, 1, 1, 0, 0, 1);
                }
            }
        });

        //Asignar el boton que repoduce la canción
        Button button7 = (Button) findViewById(R.id.buttontodo7);

        //Evento click del boton
        button7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loaded) {
                    soundPool.play(soundId6, 1, 1, 0, 0, 1);
                }
            }
        });

        //Asignar el boton que repoduce la canción
        Button button8 = (Button) findViewById(R.id.buttontodo8);

        //Evento click del boton
        button8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loaded) {
                    soundPool.play(soundId7, 1, 1, 0, 0, 1);
                }
            }
        });

        //Asignar el boton que repoduce la canción
        Button button9 = (Button) findViewById(R.id.buttontodo9);

        //Evento click del boton
        button9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loaded) {
                    soundPool.play(soundId8, 1, 1, 0, 0, 1);
                }
            }
        });

        //Asignar el boton que repoduce la canción
        Button button10 = (Button) findViewById(R.id.buttontodo10);

        //Evento click del boton
        button10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loaded) {
                    soundPool.play(soundId9, 1, 1, 0, 0, 1);
                }
            }
        });

        //Asignar el boton que repoduce la canción
        Button button11 = (Button) findViewById(R.id.buttontodo11);

        //Evento click del boton
        button11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loaded) {
                    soundPool.play(soundId10, 1, 1, 0, 0, 1);
                }
            }
        });

        //Asignar el boton que repoduce la canción
        Button button12 = (Button) findViewById(R.id.buttontodo12);

        //Evento click del boton
        button12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loaded) {
                    soundPool.play(soundId11, 1, 1, 0, 0, 1);
                }
            }
        });

    }


    /**
     * Fills the second WebView with inline HTML that runs a remote script. Zero margin and padding
     * keep the content flush with the view's edges.
     */
    private void publicidad(){

        WebView myWebView = (WebView)findViewById(R.id.webviewanuncio);
        myWebView.getSettings().setJavaScriptEnabled( true );
        // The transparent background lets the layout show through until the content draws.
        myWebView.setBackgroundColor(Color.TRANSPARENT);
        myWebView.loadData( "<html><body style='margin:0;padding:0;'><script type=\"text/javascript\" src=\"https://ad.leadbolt.net/show_app_ad.js?section_id=592515507\"></script></body></html>", "text/html",  "utf-8" );
    }


    /**
     * Releasing frees every loaded sample. Any play call after this has no valid pool to use.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //Al destruir este funcionalidad se hace un release del SoundPool para que libere memoria.
        this.soundPool.release();
    }

}
