package tools;

import java.util.Locale;

/**
 * Formats amounts of money.
 */
public class NumberFormatToString {

    /** Two decimals, so 12.5 gives "12.50". */
    public static String NumberFormat2(double value) {
        return String.format(Locale.US, "%.2f", value);
    }
}
