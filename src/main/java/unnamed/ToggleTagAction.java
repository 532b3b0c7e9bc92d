/*
 * Toggles value in the shared items list in place, saves the list joined with commas under
 * settings key "131", and sends the updated list to the registered string-list listeners.
 */
package unnamed;

import studio.daldefen.ottnavigator.AppGlobals;

import java.util.ArrayList;

public final class ToggleTagAction implements Action {
    public final ArrayList<String> items;
    public final String value;

    public ToggleTagAction(String value, ArrayList<String> items) {
        this.items = items;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        ArrayList<String> list = items;
        String item = value;
        if (list.contains(item)) {
            list.remove(item);
        } else {
            list.add(item);
        }
        SettingsApplier.putString("131", ListUtils.join(list, ",", null, null, null, 62));
        AppGlobals.stringListListeners.dispatch(list);
        return UnitObject.instance;
    }
}
