/*
 * Menu screen that wires six buttons to six screens: onCreate inflates activity_main and then
 * calls abrir once per button, so each tap starts that button's activity from this one. The abrir
 * calls must come after setContentView, since findViewById only finds views of the inflated
 * layout.
 */
package calbetec.sonidosdesemanasanta;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * The menu that Inicio opens: one button per screen, each starting its activity.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        abrir(R.id.buttonbombo, Bombo.class);
        abrir(R.id.buttontambor, Tambor.class);
        abrir(R.id.buttonmatraca, Matraca.class);
        abrir(R.id.buttoncarraca, Carraca.class);
        abrir(R.id.buttoncorneta, Corneta.class);
        abrir(R.id.buttontodos, Todosinterne.class);
    }

    /**
     * Looks the button up by id and captures pantalla in the listener. An id missing from the
     * layout makes findViewById return null, and setOnClickListener then throws.
     */
    private void abrir(int id, final Class<?> pantalla) {
        Button button = (Button) findViewById(id);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, pantalla));
            }
        });
    }
}
