package standin;

import java.util.Calendar;

/**
 * Month and year starts in Unix seconds, counted from the current month, in the server's time zone.
 */
final class Dates {

    private Dates() {
    }

    /** The start of the month so many months from this one. */
    static long monthStart(int monthsFromNow) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.MONTH, monthsFromNow);
        return c.getTimeInMillis() / 1000;
    }

    /** The start of January of the year so many years from this one. */
    static long yearStart(int yearsFromNow) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(monthStart(0) * 1000);
        c.set(Calendar.MONTH, Calendar.JANUARY);
        c.add(Calendar.YEAR, yearsFromNow);
        return c.getTimeInMillis() / 1000;
    }

    /** The time so many months after another. */
    static long addMonths(long seconds, int months) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(seconds * 1000);
        c.add(Calendar.MONTH, months);
        return c.getTimeInMillis() / 1000;
    }

    static int year(long seconds) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(seconds * 1000);
        return c.get(Calendar.YEAR);
    }

    /** Whole months from one month start to another. */
    static int monthsBetween(long from, long to) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(from * 1000);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(to * 1000);
        return (b.get(Calendar.YEAR) - a.get(Calendar.YEAR)) * 12 + b.get(Calendar.MONTH) - a.get(Calendar.MONTH);
    }

    /** The day of a time, as yyyy-MM-dd. */
    static String day(long seconds) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date(seconds * 1000));
    }
}
