/*
 * Formats and parses times for display, keeping one SimpleDateFormat per thread in ThreadLocal
 * fields because that class holds mutable state while it formats. Most formatters first pass the
 * time through toLocalMillis, which shifts it by TaskUtils.retryDelay and
 * TaskUtils.requestTimeout; formatGmtDateTime and formatWithZone format the raw value instead. The
 * relative wordings (formatRelativeTime, formatOffsetDuration, formatMinutesCount) split a minute
 * count into days, hours and minutes. They put the result into resource strings, using unit labels
 * cached lazily in the shared unitLabels array. The volatile useAltFormat flag picks which
 * time-of-day formatter formatTimeOfDay uses.
 */
package unnamed;

import android.content.res.Resources;

import appnovatica.stbp.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import np.NPFog;
import studio.daldefen.ottnavigator.BaseApplication;

public final class DateFormats {
    /**
     * Each ThreadLocal field builds its own SimpleDateFormat the first time a thread calls get(),
     * so threads formatting at the same time never share one formatter's internal calendar.
     */
    public static final ThreadLocal timeFormatUtc;
    public static final ThreadLocal dayTimeFormat;
    public static final ThreadLocal dayTimeFormatAlt;
    public static final ThreadLocal weekdayFormat;
    public static final ThreadLocal shortDateFormat;
    public static final ThreadLocal dayNameFormat;
    public static final ThreadLocal isoDateFormat;
    public static final ThreadLocal longDateFormat;
    public static final ThreadLocal monthDayFormat;
    /**
     * Three labels loaded from resources on first need and reused by every later call: index 0
     * follows day counts, 1 follows hour counts, and 2 follows minute counts in
     * formatOffsetDuration; a null entry means it has not been loaded yet.
     */
    public static final String[] unitLabels;
    /**
     * Read by formatTimeOfDay on every call; volatile, so a change made on one thread is seen when
     * formatting on another.
     */
    public static volatile boolean useAltFormat;
    public static final ThreadLocal gmtFormat;
    public static final ThreadLocal timeFormat;

    static {
        // Only this formatter gets a fixed GMT zone, and formatGmtDateTime applies it to the
        // unshifted time.
        gmtFormat = new ThreadLocal() {
            @Override

            public final Object initialValue() {
                DateFormat format = new SimpleDateFormat("", Locale.getDefault());
                format.setTimeZone(TimeZone.getTimeZone("GMT"));
                return format;
            }
        };
        new ThreadLocal() {
            @Override

            public final Object initialValue() {
                DateFormat format = new SimpleDateFormat("", Locale.getDefault());
                format.setTimeZone(TimeZone.getTimeZone("GMT"));
                return format;
            }
        };
        timeFormat = new ThreadLocal() {
            @Override

            public final Object initialValue() {
                return new SimpleDateFormat("", Locale.getDefault());
            }
        };
        // No zone is set here, so like timeFormat it formats in the default zone; formatTimeFlag
        // chooses between the two.
        timeFormatUtc = new ThreadLocal() {
            @Override    // java.lang.ThreadLocal

            public final Object initialValue() {
                return new SimpleDateFormat("", Locale.getDefault());
            }
        };
        dayTimeFormat = new ThreadLocal() {
            @Override    // java.lang.ThreadLocal

            public final Object initialValue() {
                return new SimpleDateFormat("", Locale.getDefault());
            }
        };
        dayTimeFormatAlt = new ThreadLocal() {
            @Override    // java.lang.ThreadLocal

            public final Object initialValue() {
                return new SimpleDateFormat("", Locale.getDefault());
            }
        };
        weekdayFormat = new ThreadLocal() {
            @Override    // java.lang.ThreadLocal

            public final Object initialValue() {
                return new SimpleDateFormat("", Locale.getDefault());
            }
        };
        shortDateFormat = new ThreadLocal() {
            @Override    // java.lang.ThreadLocal

            public final Object initialValue() {
                return new SimpleDateFormat("", Locale.getDefault());
            }
        };
        dayNameFormat = new ThreadLocal() {
            @Override    // java.lang.ThreadLocal

            public final Object initialValue() {
                return new SimpleDateFormat("EEE", Locale.getDefault());
            }
        };
        isoDateFormat = new ThreadLocal() {
            @Override    // java.lang.ThreadLocal

            public final Object initialValue() {
                return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            }
        };
        longDateFormat = new ThreadLocal() {
            @Override    // java.lang.ThreadLocal

            public final Object initialValue() {
                return new SimpleDateFormat("yyyy MMM dd", Locale.getDefault());
            }
        };
        monthDayFormat = new ThreadLocal() {
            @Override

            public final Object initialValue() {
                return new SimpleDateFormat("MMM dd", Locale.getDefault());
            }
        };
        new ThreadLocal() {
            @Override

            public final Object initialValue() {
                return new SimpleDateFormat("", Locale.US);
            }
        };
        unitLabels = new String[3];
    }

    /**
     * A fresh US-locale formatter per call lets each call set its own zone; a null zone id keeps
     * the device default, and the time is not passed through toLocalMillis.
     */
    public static String formatWithZone(long millis, String timeZoneId) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.US);
        if (timeZoneId != null) {
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        }
        return simpleDateFormat.format(Long.valueOf(millis));
    }

    /** The time in the given format (timeFormat, ...), in local time as the other formatters give it. */
    public static String format(long millis, ThreadLocal format) {
        return ((DateFormat) format.get()).format(Long.valueOf(toLocalMillis(millis)));
    }

    /** The day of the time as a short label (formatMonthDay). */
    public static String dayLabel(long millis) {
        return formatMonthDay(millis);
    }

    /** How far the time is from now, as formatRelativeTime words it. */
    public static String relativeDay(long millis, Resources resources) {
        return formatRelativeTime(millis, resources);
    }

    public static String formatMonthDay(long millis) {
        long dateInLocalLocale = toLocalMillis(millis);
        return ((SimpleDateFormat) monthDayFormat.get()).format(Long.valueOf(dateInLocalLocale));
    }

    public static String formatIsoDate(long millis) {
        long dateInLocalLocale = toLocalMillis(millis);
        return ((SimpleDateFormat) isoDateFormat.get()).format(Long.valueOf(dateInLocalLocale));
    }

    public static String formatYearMonthDay(long millis) {
        long dateInLocalLocale = toLocalMillis(millis);
        return ((SimpleDateFormat) longDateFormat.get()).format(Long.valueOf(dateInLocalLocale));
    }

    /**
     * Words the distance between now (system time plus TaskUtils.retryDelay) and millis in whole
     * minutes, using one resource template for past times and in_n_minutes for future ones.
     * Example: a time 1500 minutes ago gives totalHours 25, days 1, hours 1, minutes 0, so the
     * text is 1, the day label, a space, 1, the hour label, a space, 0.
     */
    public static String formatRelativeTime(long millis, Resources resources) {
        long currentTimeMillis = System.currentTimeMillis() + TaskUtils.retryDelay;
        // Integer division drops partial minutes, so a gap of 119 seconds counts as 1 minute.
        int unit = (int) (Math.abs(currentTimeMillis - millis) / 60000L);
        String dayLabel = unitLabels[0];
        if (dayLabel == null) {
            dayLabel = GeneralUtils.firstTwoCharacters(resources.getString(NPFog.d(2138595440)));
            unitLabels[0] = dayLabel;
        }
        String hourLabel = unitLabels[1];
        if (hourLabel == null) {
            hourLabel = GeneralUtils.firstTwoCharacters(resources.getString(NPFog.d(2138596117)));
            unitLabels[1] = hourLabel;
        }
        // The resource strings use "10" as the placeholder for the amount
        if (currentTimeMillis > millis) {
            // Only strictly earlier times take this branch; a time equal to now goes to the future
            // branch and, at 0 minutes, returns the fixed short string.
            String template = resources.getString(NPFog.d(2138596033));
            String text;
            int totalHours = unit / 60;
            int days = totalHours / 24;
            int minutes = unit % 60;
            int hours = totalHours % 24;
            if (days > 0) {
                text = days + dayLabel + " " + hours + hourLabel + " " + minutes;
            } else {
                // Under an hour the text is the bare minute count, with no unit label.
                text = hours > 0 ? hours + hourLabel + " " + minutes : StringConcat.concat(minutes, "");
            }
            return template.replace("10", text);
        }
        int totalHours = unit / 60;
        int days = totalHours / 24;
        int minutes = unit % 60;
        int hours = totalHours % 24;
        if (days > 0) {
            return resources.getString(R.string.in_n_minutes).replace("10", days + dayLabel + " " + hours + hourLabel + " " + minutes);
        }
        if (hours > 0) {
            return resources.getString(R.string.in_n_minutes).replace("10", hours + hourLabel + " " + minutes);
        }
        // Zero or one minute ahead, with no hours or days, uses a fixed resource string instead of
        // a count.
        if (minutes <= 1) {
            return resources.getString(NPFog.d(2138596143));
        }
        return resources.getString(R.string.in_n_minutes).replace("10", "" + minutes);
    }

    /**
     * Turns a signed second count into hours and minutes with labels and drops leftover seconds;
     * anything under one minute in either direction returns null. Example: -3725 becomes 3725
     * seconds, 62 minutes, hours 1, minutes 2, so the text is 1, the hour label, a space, 02, the
     * minute label, with a leading minus.
     */
    public static String formatOffsetDuration(Resources resources, int totalSeconds) {
        boolean negative = totalSeconds < 0;
        if (negative) {
            totalSeconds = -totalSeconds;
        }
        int totalMinutes = totalSeconds / 60;
        int hours = totalMinutes / 60;
        int minutes = totalMinutes % 60;
        if (hours == 0 && minutes == 0) {
            return null;
        }
        String footer;
        String prefix;
        String hoursText = "";
        if (hours > 0) {
            hoursText = TextConcat.concat(hours, "");
            footer = unitLabels[1];
            if (footer == null) {
                footer = GeneralUtils.firstTwoCharacters(resources.getString(NPFog.d(2138596117)));
                unitLabels[1] = footer;
            }
            prefix = TextConcat.concat(hoursText, footer, " ");
        } else {
            prefix = hoursText;
        }
        // Minutes get a leading zero only after an hour part, so 62 minutes reads as 1 and 02, but
        // 5 minutes stays 5.
        String paddedPrefix = minutes < 10 && hours > 0 ? prefix + "0" : prefix;
        String body = paddedPrefix + minutes;
        footer = unitLabels[2];
        if (footer == null) {
            footer = GeneralUtils.firstTwoCharacters(resources.getString(NPFog.d(2138596032)));
            unitLabels[2] = footer;
        }
        String result = TextConcat.concat(body, footer);
        return negative ? "-".concat(result) : result;
    }

    public static String formatTimeOfDay(long millis) {
        SimpleDateFormat simpleDateFormat;
        long dateInLocalLocale = toLocalMillis(millis);
        ThreadLocal formatter = dayTimeFormat;
        if (DateFormats.useAltFormat) {
            formatter = dayTimeFormatAlt;
        }
        simpleDateFormat = (SimpleDateFormat) formatter.get();
        return simpleDateFormat.format(Long.valueOf(dateInLocalLocale));
    }

    public static String formatTimeFlag(long millis, boolean flag) {
        SimpleDateFormat simpleDateFormat;
        long dateInLocalLocale = toLocalMillis(millis);
        ThreadLocal formatter = timeFormat;
        if (flag) {
            formatter = timeFormatUtc;
        }
        simpleDateFormat = (SimpleDateFormat) formatter.get();
        return simpleDateFormat.format(Long.valueOf(dateInLocalLocale));
    }

    /**
     * Only exactly 1 takes the fixed string. Counts of 60 and up split into hours and leftover
     * minutes; for example, 135 gives 2, the hour label, a space, 15. Counts of 0 and below fall
     * through to the plain count.
     */
    public static String formatMinutesCount(long minutes, Resources resources) {
        if (minutes == 1) {
            return resources.getString(NPFog.d(2138596143));
        } else if (minutes >= 60) {
            String str = unitLabels[1];
            if (str == null) {
                str = GeneralUtils.firstTwoCharacters(resources.getString(NPFog.d(2138596117)));
                unitLabels[1] = str;
            }
            return resources.getString(R.string.in_n_minutes).replace("10", (minutes / 60) + str + " " + (minutes % 60));
        } else {
            return resources.getString(R.string.in_n_minutes).replace("10", "" + minutes);
        }
    }

    public static String formatGmtDateTime(long millis) {
        return ((SimpleDateFormat) gmtFormat.get()).format(Long.valueOf(millis));
    }

    /**
     * Parses [[hours:]minutes:]seconds[.fraction] into milliseconds, reading from the right so
     * missing leading parts count as 0. An empty string gives 0, and a null one throws. Example:
     * 1:02:03.5 gives fraction 5, seconds 3, minutes 2, hours 1, total 3,723,005; the fraction is
     * added as whole milliseconds, not as a decimal.
     */
    public static long parseTimeOffset(String str) {
        if (str.isEmpty()) {
            return 0;
        }

        int milliseconds = 0;
        int dotIndex = str.indexOf(46);
        if (dotIndex != -1) {
            // A part that GeneralUtils.parseIntOrDefault cannot read takes its first argument,
            // which is 0 here and for every part below.
            milliseconds = GeneralUtils.parseIntOrDefault(milliseconds, str.substring(dotIndex + 1));
            str = str.substring(0, dotIndex);
        }

        int lastIndexOf = str.lastIndexOf(58);
        int hours;
        int minutes;
        int seconds;

        if (lastIndexOf == -1) {
            seconds = GeneralUtils.parseIntOrDefault(0, str);
            minutes = 0;
            hours = 0;
        } else {
            seconds = GeneralUtils.parseIntOrDefault(0, str.substring(lastIndexOf + 1));
            str = str.substring(0, lastIndexOf);
            lastIndexOf = str.lastIndexOf(58);

            if (lastIndexOf == -1) {
                minutes = GeneralUtils.parseIntOrDefault(0, str);
                hours = 0;
            } else {
                minutes = GeneralUtils.parseIntOrDefault(0, str.substring(lastIndexOf + 1));
                str = str.substring(0, lastIndexOf);
                // A leading ':' leaves an empty hour part, which is taken as 0.
                if (str.isEmpty()) {
                    hours = 0;
                } else {
                    hours = GeneralUtils.parseIntOrDefault(0, str);
                }
            }
        }

        return (hours * 3600 * 1000L) + (minutes * 60 * 1000L) + (seconds * 1000L) + milliseconds;
    }

    /**
     * Moves a time back by TaskUtils.retryDelay and forward by TaskUtils.requestTimeout before
     * formatting; for example, millis 10,000 with values 2,000 and 500 gives 8,500.
     */
    public static long toLocalMillis(long millis) {
        return ((millis - TaskUtils.retryDelay) + TaskUtils.requestTimeout);
    }

    public static String formatWeekday(long millis) {
        long dateInLocalLocale = toLocalMillis(millis);
        return ((SimpleDateFormat) weekdayFormat.get()).format(Long.valueOf(dateInLocalLocale));
    }

    public static String formatShortDate(long millis) {
        long dateInLocalLocale = toLocalMillis(millis);
        return ((SimpleDateFormat) shortDateFormat.get()).format(Long.valueOf(dateInLocalLocale));
    }

    /**
     * Compares formatted shortDateFormat text rather than numbers. It first checks whether millis
     * formats the same as now (system time plus TaskUtils.retryDelay), then now minus 86,400,000
     * ms, then now plus 86,400,000 ms, and the first match picks its resource string. Otherwise
     * the formatted date itself is returned.
     */
    public static String formatRelativeDay(long millis) {
        String todyWeekday = formatShortDate(millis);
        if (todyWeekday.equals(formatShortDate(System.currentTimeMillis() + TaskUtils.retryDelay))) {
            return BaseApplication.instance.getString(NPFog.d(2138596407));
        }
        if (todyWeekday.equals(formatShortDate(System.currentTimeMillis() + TaskUtils.retryDelay - (long) (1 * 24 * 60 * 60 * 1e3)))) {
            return BaseApplication.instance.getString(NPFog.d(2138597319));
        }
        if (todyWeekday.equals(formatShortDate(System.currentTimeMillis() + TaskUtils.retryDelay + (long) (1 * 24 * 60 * 60 * 1e3)))) {
            return BaseApplication.instance.getString(NPFog.d(2138596405));
        }
        return todyWeekday;
    }
}
