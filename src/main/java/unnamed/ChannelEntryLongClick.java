package unnamed;

import android.app.Activity;

import java.util.Collections;

import kotlin.jvm.functions.Function2;

/**
 * A pinned launcher slot's long click (ChannelEntryItem; the other slot groups extend it): the
 * slot's pin is taken off through MenuHelper.promptPin, which clears a pinned id from its slot and
 * leaves the main menu.
 */
public class ChannelEntryLongClick implements Function2 {
    public final int kind;
    public final Labels slot;

    public ChannelEntryLongClick(int kind, Labels slot) {
        this.kind = kind;
        this.slot = slot;
    }

    @Override
    public Object invoke(Object first, Object second) {
        String value = slot.getValue();
        if (value != null) {
            LauncherMenuController.MenuHelper.promptPin(value, Collections.singletonList(slot), (Activity) first, null, null);
        }
        return UnitObject.instance;
    }
}
