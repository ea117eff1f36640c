/*
 * Exercises TelaActivity under Robolectric, and each test opens it with an "edTx" intent just as
 * the menu does. A helper picks spinner positions and presses Calcular. The tests then check the
 * spinner contents, the dates for each option, the clearing and the toast when the option is
 * missing, the share chooser, the help dialog and the back button.
 */
package br.com.valraro.inss_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TelaActivityTest {

    // Abre a tela como o menu a abre
    private TelaActivity tela(String opcao) {
        // Only the option extra is set, because buildActivity already names the activity class.
        Intent intent = new Intent().putExtra("edTx", opcao);
        return Robolectric.buildActivity(TelaActivity.class, intent).setup().get();
    }

    /**
     * Positions are indexes: digit 0 is "0", and month 0 is the first month while 11 is dezembro.
     * Returns the result text as it is shown after Calcular.
     */
    private String resultado(TelaActivity tela, int digito, int mes) {
        tela.sp1.setSelection(digito);
        tela.sp2.setSelection(mes);
        tela.btCalcular.performClick();
        return tela.txResult1.getText().toString();
    }

    @Test
    public void spinnersListamDigitosEMesesELimpamOResultado() {
        TelaActivity tela = tela("1");
        assertEquals(10, tela.sp1.getCount());
        assertEquals("0", tela.sp1.getItemAtPosition(0));
        assertEquals(12, tela.sp2.getCount());
        assertEquals("dezembro", tela.sp2.getItemAtPosition(11));

        // A result is computed first, so the empty text afterwards shows that changing the month
        // selection clears it.
        tela.btCalcular.performClick();
        tela.sp2.setSelection(5);
        // Spinner selection callbacks run through the main looper, so it is drained before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", tela.txResult1.getText().toString());
    }

    @Test
    public void calcularMostraADataDaTabelaDaOpcao() {
        TelaActivity tela = tela("1");
        String prefixo = tela.getString(R.string.resultado);
        // Option 1, digit 0 and month 0 give "07 de fevereiro de 2019", after the resultado
        // prefix.
        assertEquals(prefixo + "07 de fevereiro de 2019", resultado(tela, 0, 0));

        tela = tela("2");
        assertEquals(prefixo + "01 de fevereiro de 2019", resultado(tela, 1, 0));
        // Under option 2, digits 1 and 6 both give the same date for month 0.
        assertEquals(prefixo + "01 de fevereiro de 2019", resultado(tela, 6, 0));
    }

    @Test
    public void calcularSemAOpcaoLimpaEAvisa() {
        TelaActivity tela = tela("1");
        tela.btCalcular.performClick();
        // Swapping in an intent without edTx after a result exists shows that Calcular then clears
        // the old text and shows msg4 instead of keeping the stale value.
        tela.setIntent(new Intent());
        tela.btCalcular.performClick();
        assertEquals("", tela.txResult1.getText().toString());
        assertEquals(tela.getString(R.string.msg4), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void limparApagaOResultado() {
        TelaActivity tela = tela("2");
        tela.btCalcular.performClick();
        // Limpar is pressed while a result is shown, so the empty text proves that it erased the
        // result.
        tela.btLimpar.performClick();
        assertEquals("", tela.txResult1.getText().toString());
    }

    @Test
    public void compartilharAbreOSeletorComOResultado() {
        TelaActivity tela = tela("1");
        tela.btCalcular.performClick();
        tela.btShared.performClick();

        // Sharing goes through a chooser titled with the shared string, whose wrapped ACTION_SEND
        // intent carries the subject and the text.
        Intent seletor = shadowOf(tela).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, seletor.getAction());
        assertEquals(tela.getString(R.string.shared), seletor.getStringExtra(Intent.EXTRA_TITLE));
        Intent envio = seletor.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, envio.getAction());
        assertEquals("text/plain", envio.getType());
        assertEquals(tela.getString(R.string.txshared1), envio.getStringExtra(Intent.EXTRA_SUBJECT));
        String texto = envio.getStringExtra(Intent.EXTRA_TEXT);
        // The sent text matches montaShared and starts with the computed line for option 1, digit
        // 0 and month 0, then a newline, followed by the txshared3 text.
        assertEquals(tela.montaShared(), texto);
        assertTrue(texto.startsWith(tela.getString(R.string.resultado) + "07 de fevereiro de 2019\n"));
        assertTrue(texto.contains(tela.getString(R.string.txshared3)));
    }

    @Test
    public void ajudaMostraOAvisoEFecharFecha() {
        TelaActivity tela = tela("1");
        tela.btHelp.performClick();

        AlertDialog aviso = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(aviso.isShowing());
        // alertTitle is the title view of the support AlertDialog; the title and button captions
        // are compared as literal strings.
        assertEquals("AVISO", ((TextView) aviso.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals("Fechar", aviso.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        aviso.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Dismissal completes through the main looper, so it is idled before checking that the
        // dialog is gone.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(aviso.isShowing());
    }

    @Test
    public void voltarFechaATela() {
        TelaActivity tela = tela("1");
        tela.btVoltar.performClick();
        // isFinishing turns true once finish has been called, which is how Voltar closing the
        // screen is observed.
        assertTrue(tela.isFinishing());
    }
}
