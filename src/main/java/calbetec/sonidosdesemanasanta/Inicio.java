package calbetec.sonidosdesemanasanta;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Inicio extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inicio);

        // The one-second splash delay runs off the UI thread. The finally block starts
        // MainActivity even if the sleep is interrupted, unless the splash has already left the
        // screen and finished in onPause.
        new Thread(){
            @Override
            public void run() {
                try {
                    sleep(1000); //splash time
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }finally {
                    if (!isFinishing()) {
                        Intent i = new Intent(getApplicationContext(),MainActivity.class);
                        startActivity(i);
                        overridePendingTransition(R.anim.zoomback_in, R.anim.zoomback_out);
                        finish();
                    }
                }
            }

        }.start();

    }

    /**
     * Finishing the splash whenever it leaves the screen keeps Back from returning to it.
     */
    protected void onPause(){
        super.onPause();
        //matamos la activity.
        finish();
    }
}
