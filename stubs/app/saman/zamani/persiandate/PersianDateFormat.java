// Stand-in written for this project for the saman.zamani.persiandate library, which no registry
// here serves. It has only the members the app calls.
package saman.zamani.persiandate;

import com.ibm.icu.text.DateFormatSymbols;
import com.ibm.icu.util.PersianCalendar;
import com.ibm.icu.util.ULocale;

/**
 * Formats a {@link PersianDate} with PHP-style date letters. Supported letters: {@code j} (day of
 * month without a leading zero) and {@code F} (full month name in Farsi). Other characters are
 * copied through.
 */
public class PersianDateFormat {

    /** How digits are written. */
    public enum PersianDateNumberCharacter {
        /** Persian digits ۰۱۲۳۴۵۶۷۸۹. */
        FARSI
    }

    private static final String[] MONTH_NAMES =
            new DateFormatSymbols(new PersianCalendar(), new ULocale("fa")).getMonths();

    private final String pattern;
    private final PersianDateNumberCharacter numberCharacter;

    public PersianDateFormat(String pattern, PersianDateNumberCharacter numberCharacter) {
        this.pattern = pattern;
        this.numberCharacter = numberCharacter;
    }

    public String format(PersianDate date) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            switch (c) {
                case 'j':
                    out.append(digits(Integer.toString(date.getDayOfMonth())));
                    break;
                case 'F':
                    out.append(MONTH_NAMES[date.getMonthIndex()]);
                    break;
                default:
                    out.append(c);
            }
        }
        return out.toString();
    }

    /** Rewrites the ASCII digits of {@code text} in the chosen digit set. */
    private String digits(String text) {
        if (numberCharacter != PersianDateNumberCharacter.FARSI) {
            return text;
        }
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            out.append(c >= '0' && c <= '9' ? (char) ('۰' + (c - '0')) : c);
        }
        return out.toString();
    }
}
