/*
 * Checks that formataValor uses the default locale's grouping and decimal separators, by fixing
 * that locale for a single assertion.
 */
package br.com.valraro.inss_new;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

public class ConversoesTest {

    @Test
    public void formataValorUsaOsSeparadoresDoLocalePadrao() {
        Locale anterior = Locale.getDefault();
        Locale.setDefault(new Locale("pt", "BR"));
        try {
            assertEquals("1.234,50", new Conversoes().formataValor(1234.5, "#,##0.00"));
        } finally {
            // Restores the JVM-wide default locale so that later tests keep theirs.
            Locale.setDefault(anterior);
        }
    }
}
