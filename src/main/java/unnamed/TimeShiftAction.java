package unnamed;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;

/**
 * The channel menu's "time shift from UTC (TZ)" entry: it offers the whole-hour shifts that
 * ChannelMenu reads back from the channel's "tz" extra (-12 to 12 are hours), with the current one
 * checked; a pick stores it (0 removes the extra) and the channel menu opens again.
 */
public final class TimeShiftAction implements Action<UnitObject> {
    public final Activity activity;
    public final TimeoutMs shift;
    public final Channel channel;
    public final Action onDone;
    public final Function1 onChannel;
    public final Function1 onMenu;

    public TimeShiftAction(Activity activity, TimeoutMs shift, Channel channel, Action onDone, Function1 onChannel, Function1 onMenu) {
        this.activity = activity;
        this.shift = shift;
        this.channel = channel;
        this.onDone = onDone;
        this.onChannel = onChannel;
        this.onMenu = onMenu;
        this.back = null;
        this.channels = null;
    }

    /**
     * The bulk menu's entry (ChannelMenus): a pick goes on to the tick list of the category's
     * channels (StreamJsonHandler kind 0), which stores it on the ticked ones; back reopens the
     * bulk menu.
     */
    public final Action back;
    public final SynchronizedLazyImpl channels;

    public TimeShiftAction(Activity activity, Category category, ChannelListAction back, SynchronizedLazyImpl channels) {
        this.activity = activity;
        this.shift = null;
        this.channel = null;
        this.onDone = null;
        this.onChannel = null;
        this.onMenu = null;
        this.back = back;
        this.channels = channels;
    }

    @Override
    public final UnitObject invoke() {
        long current = shift == null ? 0L : shift.millis;
        OptionSheet sheet = new OptionSheet(12, null, BaseApplication.context.getString(R.string.cfg_time_shift_from_utc), false);
        for (int hours = -12; hours <= 12; hours++) {
            final int chosen = hours;
            String label = hours > 0 ? "+" + hours : String.valueOf(hours);
            boolean checked = AppUtils.hoursToMillis(hours) == current;
            OptionSheet.addOption$default(sheet, label, null, null, checked, false, null, null, null, null, null, null, false, null, null, false, null, null, null, (Action) () -> {
                if (channels != null) {
                    new StreamJsonHandler(activity, back, channels, 0).invoke(Integer.valueOf(chosen));
                    return UnitObject.instance;
                }
                channel.getCachedInfo().apply(data -> {
                    data.putValue(chosen == 0 ? null : Integer.valueOf(chosen), "tz");
                    return UnitObject.instance;
                });
                ChannelMenu.showChannelEpgMenu(channel, activity, onDone, onChannel, onMenu);
                return UnitObject.instance;
            }, 524270);
        }
        sheet.show(activity);
        return UnitObject.instance;
    }
}
