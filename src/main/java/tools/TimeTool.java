package tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time helpers. Timestamps are Unix seconds, as the server sends them.
 */
public class TimeTool {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /** Now, in seconds. */
    public static long getTimeStamp() {
        return System.currentTimeMillis() / 1000;
    }

    public static String getTimeStamp2Date(long seconds) {
        return getTimeStamp2Date(seconds, DEFAULT_PATTERN);
    }

    public static String getTimeStamp2Date(long seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000));
    }

    /** The same for a timestamp given as text; text that is no number gives "". */
    public static String getTimeStamp2Date(String seconds, String pattern) {
        try {
            return getTimeStamp2Date(Long.parseLong(seconds.trim()), pattern);
        } catch (NumberFormatException | NullPointerException e) {
            return "";
        }
    }

    /** The timestamp of a date written in the pattern, or 0 when the text does not fit it. */
    public static long getDate2TimeStamp(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime() / 1000;
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** Whole calendar months from the month of one timestamp to the month of another. */
    public static int MonthOfTwoTime(long from, long to) {
        Calendar a = calendar(from);
        Calendar b = calendar(to);
        return (b.get(Calendar.YEAR) - a.get(Calendar.YEAR)) * 12 + b.get(Calendar.MONTH) - a.get(Calendar.MONTH);
    }

    /** The date the given number of months after a timestamp, written in the pattern. */
    public static String getDateAfterMonth(long seconds, int months, String pattern) {
        Calendar c = calendar(seconds);
        c.add(Calendar.MONTH, months);
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(c.getTime());
    }

    private static Calendar calendar(long seconds) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(seconds * 1000);
        return c;
    }
}
