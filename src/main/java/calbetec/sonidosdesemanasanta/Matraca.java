/*
 * Plays a clapper sample on a tap of its image, or when the accelerometer reports a strong
 * sideways reading. The sample is looked up by name in the raw folder and loaded into a SoundPool
 * in onCreate. The sensor listener is added in onResume and removed in onPause, so shaking only
 * plays sound while the activity is in front. The pool is released in onDestroy.
 */
package calbetec.sonidosdesemanasanta;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

public class Matraca extends AppCompatActivity implements SensorEventListener {

    SoundPool soundPool;
    int soundmatraca, clik3;
    int matraca;
    private Sensor acelerometro;
    SensorManager sensorManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matraca);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        acelerometro = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        matraca =getResources().getIdentifier("matraca","raw", getPackageName());//se busca en la carpeta raw por nombre el tipo de sonido y el nombre del paquete
        // Priority 0 for load; the returned id is shared by the tap listener and SoundPlay.
        soundmatraca=soundPool.load(this,matraca,0);
        //publicidad
        publicidad();
        ImageView image1 = (ImageView) findViewById(R.id.imagematraca);
        image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Priority 1, loop 0 so it plays once, rate 1f for normal speed.
                soundPool.play(soundmatraca,1,1,1,0,1f);
            }
        });
    }


    private void publicidad() {
        WebView webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setBackgroundColor(Color.TRANSPARENT);
        String paginaAnuncio = "<html><body style='margin:0;padding:0;'><script type=\"text/javascript\" src=\"https://ad.leadbolt.net/show_app_ad.js?section_id=YOUR_SECTION_ID\"></script></body></html>";
        webView.loadData(paginaAnuncio, "text/html", "utf-8");
    }

    public void onDestroy(){
        super.onDestroy();
        soundPool.release();
    }


    @Override
    public void onSensorChanged(SensorEvent event) {
        // values[0] is acceleration along the device x axis in m/s², including gravity. A reading
        // above 6 or below -6 plays, so x = 6.5 or x = -9 triggers and x = 2 does not; the y and z
        // values play no part. Resting on its side the phone reads about 9.8 on x, so it plays on
        // every event.
        float valorx = event.values[0];
        float valory = event.values[1];
        float valorz = event.values[2];
        if (valorx>6){
            SoundPlay();
        }else if (valorx<-6){
            SoundPlay();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The listener is registered on each resume and unregistered on each pause, so it never
        // runs while the activity is hidden.
        sensorManager.registerListener(this, acelerometro, SensorManager.SENSOR_DELAY_NORMAL);
    }
    protected void onPause()
    {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    public void SoundPlay() {
        // A new thread is started for each single play call; the pool's five streams limit how
        // many clapper sounds overlap.
        new Thread(new Runnable() {
            public void run() {
                soundPool.play(soundmatraca, 1, 1, 1, 0, 1f);
            }
        }).start();
    }

}
