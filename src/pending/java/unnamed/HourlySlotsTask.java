package unnamed;

import android.app.Activity;

/**
 * Builds and shows a menu of 24 hourly slots beginning at [startTime]. Slots that have
 * already ended are skipped and the slot containing the current time is marked.
 *
 * @param activity the activity the menu is shown in
 * @param dispatcher passed on to the action of each slot
 * @param startTime the epoch millis at which the first slot starts
 */
public final class HourlySlotsTask implements Action {

    public final Activity activity;

    public final Channel dispatcher;

    public final long startTime;

    public HourlySlotsTask(Activity activity, Channel dispatcher, long startTime) {
        this.activity = activity;
        this.dispatcher = dispatcher;
        this.startTime = startTime;
    }

    @Override
    public Object invoke() {
        Activity activity = this.activity;
        Channel dispatcher = this.dispatcher;
        long startTime = this.startTime;
        OptionSheet actionMenu = new OptionSheet(14, null, DateFormats.formatRelativeDay(startTime), false);
        long now = System.currentTimeMillis();
        int hour = 0;
        do {
            long slotStart = ((hour * 3600000L) + startTime);

            long slotEnd = (3600000L + slotStart);

            if (slotEnd > now) {
                OptionSheet.addOption$default(actionMenu, DateFormats.formatTimeFlag(slotStart, DateFormats.useAltFormat), null, null, false, false, null, null, null, null, null, null, slotStart <= now && now < slotEnd, null, null, false, null, null, null, new ScheduleAction(activity, dispatcher, slotStart), 522238);
            }
        } while (hour++ != 23);
        actionMenu.show(activity);
        return UnitObject.instance;
    }

}
