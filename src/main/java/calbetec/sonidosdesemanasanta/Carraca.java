/*
 * Plays a rattle sample when its image is tapped or when the phone is swung sideways, as read from
 * the accelerometer. onCreate finds the sensor, builds the SoundPool and loads the sample looked
 * up by name. onResume registers this activity as the sensor listener and onPause unregisters it,
 * so shake playback only runs while the activity is in the foreground. onDestroy releases the
 * pool.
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

public class Carraca extends AppCompatActivity implements SensorEventListener {


    SoundPool soundPool;
    int soundcarraca, clik3;
    int carraca;
    private Sensor acelerometro;
    SensorManager sensorManager;

    ImageView image1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carraca);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        acelerometro = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        carraca =getResources().getIdentifier("carraca","raw", getPackageName());//se busca en la carpeta raw por nombre el tipo de sonido y el nombre del paquete
        // The returned sample id is the one handle that both the tap path and the shake path play.
        soundcarraca=soundPool.load(this,carraca,0);
        //publicidad
        publicidad();
        image1 = (ImageView) findViewById(R.id.imagecarraca);
        image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPool.play(soundcarraca,1,1,1,0,1f);
            }
        });
    }

    private void publicidad() {
        WebView webView = (WebView) findViewById(R.id.webview);
        // JavaScript is enabled so the script in the inline ad page can run.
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
        // values[0] is acceleration along the device x axis in m/s², gravity included. Only its
        // size past 6 counts: x = 7.5 or x = -8 plays, while x = 3 does nothing. With the phone
        // held on its side, x stays near 9.8, so every event replays the sample.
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
        // SENSOR_DELAY_NORMAL sets how often onSensorChanged fires, and so how often a sideways
        // tilt retriggers the sound.
        sensorManager.registerListener(this, acelerometro, SensorManager.SENSOR_DELAY_NORMAL);
    }
    protected void onPause()
    {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    public void SoundPlay() {
        // Each call starts a new thread to issue one play; the pool's limit of five streams caps
        // how many rattles overlap.
        new Thread(new Runnable() {
            public void run() {
                soundPool.play(soundcarraca, 1, 1, 1, 0, 1f);
            }
        }).start();
    }

}
