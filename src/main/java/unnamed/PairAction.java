package unnamed;

import java.util.ArrayList;

/**
 * The text of ConditionalTask kind 3's prompt, which opens with a group pair's second value: a
 * non-blank text becomes that value and the pairs are stored again as ActionTask5 kind 3 stores
 * them (joined with ";" under Prefs.KEY_GROUPS); then the page shows again.
 */
public final class PairAction implements UnaryFunction<String, UnitObject> {
    public final StringPair pair;
    public final ArrayList groups;
    public final ActivityContext page;
    public final int kind;

    public PairAction(StringPair pair, ArrayList groups, ActivityContext page, int kind) {
        this.pair = pair;
        this.groups = groups;
        this.page = page;
        this.kind = kind;
    }

    @Override
    public final UnitObject invoke(String text) {
        String value = AppUtils.trimToNull(text);
        if (value != null) {
            this.pair.second = value;
            Prefs.TrackingState.put(Prefs.trackingState, Prefs.KEY_GROUPS, AppUtils.trimToNull(ListUtils.join(this.groups, ";", null, null, null, 62)));
        }
        ActivityHelper.refresh(this.page);
        return UnitObject.instance;
    }
}
