// Stand-in written for this project for the saman.zamani.persiandate library, which no registry
// here serves. It has only the members the app calls; the calendar work is done by ICU4J.
package saman.zamani.persiandate;

import com.ibm.icu.util.Calendar;
import com.ibm.icu.util.PersianCalendar;
import com.ibm.icu.util.TimeZone;

/**
 * An instant read in the Persian (Solar Hijri) calendar and the default time zone.
 */
public class PersianDate {

    private final PersianCalendar calendar = newCalendar();

    /** The current instant. */
    public PersianDate() {
        this(System.currentTimeMillis());
    }

    /** The instant {@code millis} milliseconds after the epoch. */
    public PersianDate(long millis) {
        calendar.setTimeInMillis(millis);
    }

    /** Milliseconds since the epoch. */
    public long getTime() {
        return calendar.getTimeInMillis();
    }

    /** Day number within the Persian year, 1..366. */
    public int getDayInYear() {
        return calendar.get(Calendar.DAY_OF_YEAR);
    }

    /** The Persian year. */
    public int getShYear() {
        return calendar.get(Calendar.YEAR);
    }

    /** Hour of the day, 0..23, in local time. */
    public int getHour() {
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public int getMinute() {
        return calendar.get(Calendar.MINUTE);
    }

    public int getSecond() {
        return calendar.get(Calendar.SECOND);
    }

    /**
     * Whole calendar days (midnight to midnight, local time) between this date and today, as a
     * non-negative count whether this date is in the past or the future.
     */
    public long getDayUntilToday() {
        PersianCalendar today = newCalendar();
        long days = (long) today.get(Calendar.JULIAN_DAY) - calendar.get(Calendar.JULIAN_DAY);
        return Math.abs(days);
    }

    /**
     * Moves this date by {@code days} calendar days, keeping the time of day, and returns this same
     * object.
     */
    public PersianDate addDay(int days) {
        calendar.add(Calendar.DATE, days);
        return this;
    }

    /** True when {@code other} comes after this date: this date's time is earlier than other's. */
    public boolean after(PersianDate other) {
        return getTime() < other.getTime();
    }

    /**
     * A calendar in the current default time zone. ICU keeps its own default zone from the first
     * time it is read, so the zone is taken from java.util.TimeZone each time instead.
     */
    private static PersianCalendar newCalendar() {
        return new PersianCalendar(TimeZone.getTimeZone(java.util.TimeZone.getDefault().getID()));
    }

    /** Day of the Persian month, 1..31. Used by {@link PersianDateFormat}. */
    int getDayOfMonth() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /** Persian month, 0 for Farvardin to 11 for Esfand. Used by {@link PersianDateFormat}. */
    int getMonthIndex() {
        return calendar.get(Calendar.MONTH);
    }
}
