package unnamed;

import java.util.ArrayList;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;

/**
 * The guide-match menu's filter entry (ProviderMenu.showEpgMenu, kind 5): asks for a channel name
 * under the entry's own label, as the provider menu's rename entry asks, and shows the menu again
 * with the matches whose names start with what is typed (SwitchTask4 kind 1, which nothing else
 * builds).
 */
public final class FilterAction implements Action<UnitObject> {
    public final ProviderMenu menu;
    public final ArrayList<ProviderMatcher.Candidate> matches;
    public final ProviderMatcher.Option selected;
    public final int kind;

    public FilterAction(ProviderMenu menu, ArrayList<ProviderMatcher.Candidate> matches, ProviderMatcher.Option selected, int kind) {
        this.menu = menu;
        this.matches = matches;
        this.selected = selected;
        this.kind = kind;
    }

    @Override
    public final UnitObject invoke() {
        TextInputDialog dialog = new TextInputDialog(BaseApplication.instance.getString(R.string.cfg_channel_manager_filters), false, null, null, 30);
        dialog.buildDialog(menu.activity, null, new UnaryFunction<String, UnitObject>() {
            @Override
            public UnitObject invoke(String text) {
                new SwitchTask4(menu, matches, selected, text, 1).invoke();
                return UnitObject.instance;
            }
        });
        return UnitObject.instance;
    }
}
