/*
 * Turns an amount into a Brazilian-locale currency string with no decimal places, and swaps the
 * locale's no-break space for a plain space.
 */
package com.project.vivareal.core.common;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Prices in Brazilian reais, without cents: 1500000 gives "R$ 1.500.000".
 */
public final class FormatMoneyUtil {

    private static final Locale BRAZIL = new Locale("pt", "BR");

    private FormatMoneyUtil() {
    }

    public static String formatMoney(double value) {
        NumberFormat format = NumberFormat.getCurrencyInstance(BRAZIL);
        // With both the minimum and the maximum set to zero, the amount is rounded to whole reais,
        // so 1499.6 comes out as "R$ 1.500".
        format.setMaximumFractionDigits(0);
        format.setMinimumFractionDigits(0);
        // The JDK puts a no-break space after the symbol.
        return format.format(value).replace('\u00A0', ' ');
    }
}
