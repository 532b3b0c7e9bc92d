/*
 * One click listener serves several screens: kind picks the action and target is the object it
 * acts on. onClick casts target to the type that its kind expects, so a mismatched pair throws
 * ClassCastException only when the view is clicked. Kinds 0, 2 and 3 forward the click to the
 * target. Kind 1 opens a player settings screen and kind 4 toggles a description's line limit.
 * Kind 5 and every other value pass the target and the clicked view to static library helpers.
 */
package unnamed;

import android.view.View;

import java.util.Arrays;
import java.util.List;

import studio.daldefen.ottnavigator.MainActivity2;

public final class DialogClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((PlayerPanelDialog) target).dialog.dismiss();
                return;
            case 1:
                {
                    // This builds five entries in order. They are the primary player preference,
                    // then the secondary player preference with its extra loader, invoker and menu
                    // supplier objects, then a primary style row. After those come the extra
                    // player preference with its label factory, and a secondary style row.
                    PlaylistLoader loader = (PlaylistLoader) target;
                    ActionDispatcher3 title = new ActionDispatcher3(27);
                    AppLifecycle[] entries = new AppLifecycle[5];
                    SettingsOptionsFunction optionsFunction = new SettingsOptionsFunction(26);
                    Prefs primaryKey = Prefs.primaryPlayerKey;
                    entries[0] = new AppLifecycle(optionsFunction, null, null, null, null, primaryKey, null, null, null,
                            null, null, null, null, null, null, 16777085);
                    Prefs secondaryKey = Prefs.secondaryPlayerKey;
                    ProviderContentLoader contentLoader = new ProviderContentLoader(23);
                    ActionInvoker actionInvoker = new ActionInvoker(22);
                    PlayerMenuSupplier menuSupplier = new PlayerMenuSupplier(26);
                    entries[1] = new AppLifecycle(contentLoader, null, null, actionInvoker, null, secondaryKey, null,
                            menuSupplier, null, null, null, null, null, null, null, 16776557);
                    OptionsProvider optionsProvider = new OptionsProvider(23);
                    EntryStyle primaryStyle = SettingTypes.primaryStyle;
                    entries[2] = new AppLifecycle(optionsProvider, null, null, null, null, null, primaryStyle, null,
                            null, null, null, null, null, null, null, 16776957);
                    SettingsValueFunction2 valueFunction = new SettingsValueFunction2(23);
                    Prefs extraKey = Prefs.extraPlayerKey;
                    PlayerSettingsLabelFactory labelFactory = new PlayerSettingsLabelFactory(26);
                    entries[3] = new AppLifecycle(valueFunction, null, null, null, null, extraKey, null, null, null,
                            null, null, null, labelFactory, null, null, 16760701);
                    PlayerOptionLabel optionLabel = new PlayerOptionLabel(27);
                    EntryStyle secondaryStyle = SettingTypes.secondaryStyle;
                    entries[4] = new AppLifecycle(optionLabel, null, null, null, null, null, secondaryStyle, null,
                            null, null, null, null, null, null, null, 16776957);
                    List list = Arrays.asList(entries);
                    // The screen is shown on the loader's activity. Each click builds a new screen
                    // and new entry objects, so nothing is reused between clicks.
                    new SettingsScreen(title, null, null, null, null, null, null, null, null, null, null, list, null,
                            null, null, 16769021).show(loader.activity, null);
                    return;
                }
            case 2:
                ((RecyclerOwner) target).onClicked();
                return;
            case 3:
                ((MainActivity2) target).delegate.handleClick();
                return;
            case 4:
                {
                    DescriptionHolder holder = (DescriptionHolder) target;
                    // The old state is read before it is flipped. A collapsed holder becomes
                    // expanded and gets Integer.MAX_VALUE lines; an expanded one collapses back to
                    // 4 lines.
                    boolean expanded = holder.expanded;
                    holder.expanded = !expanded;
                    holder.descriptionView.setMaxLines(!expanded ? Integer.MAX_VALUE : 4);
                    return;
                }
            case 5:
                com.applovin.impl.mediation.debugger.ui.testmode.a.c(
                        (com.applovin.impl.mediation.debugger.ui.testmode.a) target, view);
                return;
            // Every kind outside 0 to 5 lands here, so an unknown kind must come with an f1 target
            // or the cast throws.
            default:
                com.applovin.impl.f1.f((com.applovin.impl.f1) target, view);
                return;
        }
    }
}
