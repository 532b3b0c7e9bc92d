/*
 * Deferred action with two modes, chosen by which constructor builds it. Mode 0 hands the channel,
 * time and listener to ChannelScheduler. Mode 1 opens an option sheet of times within the hour
 * that starts at the given time, and each option carries a TimeOptionAction for that slot.
 */
package unnamed;

import android.app.Activity;

public final class ScheduleAction implements Action {
    public final int id;
    public final Channel callback;
    public final long time;
    /**
     * Holds a KtFunction2 listener in mode 0 and an Activity in mode 1, and invoke casts it to
     * match the id.
     */
    public final Object target;

    public ScheduleAction(Activity activity, Channel channel, long j) {
        this.id = 1;
        this.target = activity;
        this.callback = channel;
        this.time = j;
    }

    public ScheduleAction(Channel channel, long j, KtFunction2 listener) {
        this.id = 0;
        this.callback = channel;
        this.time = j;
        this.target = listener;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                Channel callback = this.callback;
                long time = this.time;
                ChannelScheduler.schedule(time, callback, (KtFunction2) this.target, null);
                return UnitObject.instance;
            }
            default: {
                Activity context = (Activity) this.target;
                Channel channel = this.callback;
                long j = this.time;
                OptionSheet optionSheet = new OptionSheet(14, null, DateFormats.formatRelativeDay(j), false);
                long currentTimeMillis = System.currentTimeMillis();
                // one option every 5 minutes within the hour, skipping those already past
                StepRange range = MathUtils.withStep(MathUtils.exclusiveRange(0, 60), 5);
                int i = range.start;
                int last = range.end;
                int step = range.increment;
                // Enters the loop only when the stepped range is non-empty in its own direction,
                // and stops by equality with range.end, so it never walks past the end.
                if (step > 0 && i <= last || step < 0 && last <= i) {
                    while (true) {
                        // Offset i is in minutes, and 60000 ms converts it to an absolute slot
                        // time.
                        long j2 = i * 60000L + j;
                        // A slot stays listed until five minutes after it starts. For example,
                        // with the hour at 10:00 and the time now 10:12, 10:05 is dropped (it ends
                        // at 10:10) and 10:10 is kept (it ends at 10:15).
                        if (300000L + j2 > currentTimeMillis) {
                            // Each option's action gets both the slot time and the shared
                            // currentTimeMillis, which is read once before the loop.
                            OptionSheet.addOption$default(optionSheet, DateFormats.formatTimeFlag(j2, DateFormats.useAltFormat), null, null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null, new TimeOptionAction(context, channel, j2, currentTimeMillis), 524286);
                        }
                        if (i == last) {
                            break;
                        }
                        i += step;
                    }
                }
                optionSheet.show(context);
                return UnitObject.instance;
            }
        }
    }
}
