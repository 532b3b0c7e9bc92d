/*
 * Formats and edits a subtitle track's shift, measured in milliseconds. formatOffset turns a
 * non-zero shift into a minutes-and-seconds label built from localized unit strings, and returns
 * null for zero. showShiftDialog opens a StepValueDialog seeded with the current shift, with steps
 * of minutes, seconds and hundreds of milliseconds, limited to one hour either way, and passes it
 * the given callback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import appnovatica.stbp.R;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import studio.daldefen.ottnavigator.BaseApplication;

public final class ShiftDialogs {

    public static String formatOffset(SubtitleTrack subtitleTrack) {
        long c = subtitleTrack.shift;

        // A zero shift maps to null, so the method returns null and the caller gets no label.
        Long totalMs = (c != 0) ? Long.valueOf(c) : null;

        if (totalMs != null) {
            long ms = totalMs.longValue();

            String sign = "";
            if (ms > 0) {
                sign = "+";
            } else if (ms < 0) {
                sign = "";
            }

            long absMs = Math.abs(ms);
            // Example: 90,500 ms gives 1 minute with a 30,500 ms remainder; 90,000 ms gives 1
            // minute with a 30,000 ms remainder.
            Long minutes = absMs / 60000;

            long remainingMs = absMs % 60000;
            String secondsPart;

            // Whole seconds print as an integer, so a 30,000 ms remainder becomes 30, while 30,500
            // takes the fractional branch.
            if (remainingMs % 1000 == 0) {
                secondsPart = String.valueOf(remainingMs / 1000);
            } else {

                double precise = (double) remainingMs / 1000.0;
                secondsPart = String.format(Locale.getDefault(), "", precise);
            }

            long minuteCount = minutes;

            // Minutes appear only when non-zero. For example, +90,000 ms gives the sign, 1, the
            // minutes suffix and a space, then 30 and the seconds suffix; under one minute, only
            // the sign, seconds and suffix are shown.
            if (minuteCount != 0) {
                Context app = BaseApplication.instance;
                String minutesSuffix = app.getString(R.string.minutes_short);

                Context appSec = BaseApplication.instance;
                String secondsSuffix = appSec.getString(R.string.seconds_short);

                return FormatUtil.appendAndBuild(new StringBuilder()
                        .append(sign)
                        .append(minuteCount)
                        .append(minutesSuffix)
                        .append(" "), secondsPart, secondsSuffix);
            } else {
                Context app = BaseApplication.instance;

                String secondsSuffix = app.getString(R.string.seconds_short);

                return ConfigFunctions.concat3(sign, secondsPart, secondsSuffix);
            }
        }

        return null;
    }

    public static void showShiftDialog(Activity activity, SubtitleTrack subtitleTrack, Action callback) {
        Context app = BaseApplication.instance;

        String secondsSuffix = app.getString(R.string.subs_shift);

        long c = subtitleTrack.shift;

        Context appContext = BaseApplication.instance;

        String minShortDialogs = appContext.getString(R.string.minutes_short);

        // Step sizes are in milliseconds: 60,000 for a minute, 1,000 for a second and 100 for the
        // smallest unit.
        StepValueDialog.Step minDialogsUnit = new StepValueDialog.Step(
                0, 12, 0, 60_000L, minShortDialogs);


        Context appContext2 = BaseApplication.instance;

        String secShortDialogs = appContext2.getString(R.string.seconds_short);

        StepValueDialog.Step secDialogsUnit = new StepValueDialog.Step(
                0, 4, 0, 1_000L, secShortDialogs);

        Context appContext3 = BaseApplication.instance;

        String msShortDialogs = appContext3.getString(R.string.millis_short);

        StepValueDialog.Step msDialogsUnit = new StepValueDialog.Step(
                100, 8, 0, 100L, msShortDialogs);

        List<StepValueDialog.Step> units = Arrays.asList(
                minDialogsUnit,
                secDialogsUnit,
                msDialogsUnit);

        // Values are limited to between -3,600,000 and 3,600,000 ms, which is one hour either way.
        kotlin.ranges.LongRange valueRangeDialogs = new kotlin.ranges.LongRange(-3_600_000L, 3_600_000L);

        SwitchCallback valueToStringDialogs = new SwitchCallback(8, subtitleTrack);

        StepValueDialog dialog = new StepValueDialog(
                secondsSuffix,
                c,
                units,
                valueRangeDialogs,
                callback,
                null,
                null,
                valueToStringDialogs,
                384
        );

        dialog.show(activity);
    }
}
