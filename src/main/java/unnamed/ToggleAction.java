package unnamed;

import android.app.Activity;

/**
 * The channel menu's toggle over the three channel slots (optionH, optionI, optionJ; kind 3 is
 * their count), checked while the channel is in one: a tap takes the channel out of the slot that
 * holds it, else puts it in the first empty slot, else in the first.
 */
public final class ToggleAction implements Action<UnitObject> {
    public final Activity activity;
    public final int kind;
    public final Channel channel;

    public ToggleAction(Activity activity, int kind, Channel channel) {
        this.activity = activity;
        this.kind = kind;
        this.channel = channel;
    }

    @Override
    public final UnitObject invoke() {
        Labels[] slots = {SettingsDefaults.optionH, SettingsDefaults.optionI, SettingsDefaults.optionJ};
        String key = channel.channelKey;
        for (Labels slot : slots) {
            if (Objects2.areEqual(slot.getValue(), key)) {
                slot.setValue(null);
                return UnitObject.instance;
            }
        }
        for (Labels slot : slots) {
            String value = slot.getValue();
            if (value == null || value.isEmpty()) {
                slot.setValue(key);
                return UnitObject.instance;
            }
        }
        slots[0].setValue(key);
        return UnitObject.instance;
    }
}
