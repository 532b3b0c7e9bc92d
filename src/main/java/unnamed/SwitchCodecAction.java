package unnamed;

import android.app.Activity;

/**
 * The details menu's "play in external player" entry (kind 19): the item's stream goes to the
 * players on the device, as the "choose player" entry (ChoosePlayerAction) hands it over.
 */
public final class SwitchCodecAction implements Action<UnitObject> {
    public final Activity activity;
    public final int kind;
    public final VodItem item;

    public SwitchCodecAction(Activity activity, int kind, VodItem item) {
        this.activity = activity;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final UnitObject invoke() {
        return new ChoosePlayerAction(activity, kind, item).invoke();
    }
}
