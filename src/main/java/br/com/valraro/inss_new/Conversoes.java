/*
 * Formats Double values as text with java.text.DecimalFormat, using either a fixed pattern or a
 * pattern the caller passes.
 */
package br.com.valraro.inss_new;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Conversoes {
    private String formataValor2(Double valor) {
        // The pattern gives at least one integer digit and exactly two decimals, so 5.0 becomes 5,
        // the locale's decimal separator, then 00.
        DecimalFormat df2 = new DecimalFormat("########0.00");
        return df2.format(valor);
    }

    public String formataValor(Double valor, String mascara) {
        Locale locale = Locale.getDefault();
        DecimalFormatSymbols s = new DecimalFormatSymbols(locale);
        DecimalFormat df2 = new DecimalFormat(mascara, s);
        return df2.format(valor);
    }
}
