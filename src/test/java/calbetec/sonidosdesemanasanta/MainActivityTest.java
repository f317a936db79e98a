/*
 * Checks the menu's wiring: clicking each of the six buttons in turn must start the activity at
 * the same index in pantallas.
 */
package calbetec.sonidosdesemanasanta;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachButtonOpensItsScreen() {
        MainActivity menu = Robolectric.setupActivity(MainActivity.class);
        int[] botones = {R.id.buttonbombo, R.id.buttontambor, R.id.buttonmatraca,
                R.id.buttoncarraca, R.id.buttoncorneta, R.id.buttontodos};
        Class<?>[] pantallas = {Bombo.class, Tambor.class, Matraca.class,
                Carraca.class, Corneta.class, Todosinterne.class};
        for (int i = 0; i < botones.length; i++) {
            menu.findViewById(botones[i]).performClick();
            // getNextStartedActivity consumes the intent it returns, so each pass sees only the
            // one its own click started.
            assertEquals(pantallas[i].getName(),
                    shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
