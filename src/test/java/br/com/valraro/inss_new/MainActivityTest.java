/*
 * Drives the menu under Robolectric: clicking the second button must start TelaActivity with
 * option "2", and that screen must then show the second button's label as its title.
 */
package br.com.valraro.inss_new;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void menuAbreATelaComAOpcaoEscolhida() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.bt02.performClick();

        // The shadow records each started intent instead of launching it, so its target and extra
        // can be checked and the intent reused.
        Intent aberta = shadowOf(menu).getNextStartedActivity();
        assertEquals(TelaActivity.class.getName(), aberta.getComponent().getClassName());
        assertEquals("2", aberta.getStringExtra("edTx"));

        // Building the screen from the very intent the menu produced proves that the extra alone
        // selects the title.
        TelaActivity tela = Robolectric.buildActivity(TelaActivity.class, aberta).setup().get();
        assertEquals(menu.getString(R.string.bt02), tela.txTitulo.getText().toString());
    }
}
