/*
 * One click listener class serves several unrelated views. It dispatches on the kind fixed at
 * construction and casts target to the type that kind expects. The kinds delete the last search
 * character, dismiss a watch dialog, build a provider entry from a theme form and open it, show a
 * help menu, run a stored action, move a reposition dialog's index to the end, select a
 * neighbouring channel, or post a back event to the live HUD.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import studio.daldefen.ottnavigator.LiveHudController;

public final class ClickHandler2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                SearchDialogPanel panel = (SearchDialogPanel) obj;
                TextView textView = panel.searchInput;
                if (textView == null) {
                    textView = null;
                }
                CharSequence text = textView.getText();
                // Empty input is left as is. Otherwise "abc" becomes "ab" and the results are
                // updated.
                if (text.length() > 0) {
                    TextView textView2 = panel.searchInput;
                    if (textView2 == null) {
                        textView2 = null;
                    }
                    // drops the last character
                    textView2.setText(StringTake.take(text, text.length() - 1));
                    panel.updateResults(false);
                    return;
                }
                return;
            case 1:
                WatchDialog watchDialog = ((PlayerSideMenu) obj).dialog;
                if (watchDialog == null) {
                    watchDialog = null;
                }
                watchDialog.dismiss();
                return;
            case 2:
                ThemeActivity themeActivity = (ThemeActivity) obj;
                HashMap<ThemeActivity.Key, String> mutableMapOf = themeActivity.keyMap;
                // When findExisting returns an entry, it is applied and the rest of this branch is
                // skipped.
                ThemeActivity.Entry entryObj = themeActivity.findExisting(null);
                if (entryObj != null) {
                    themeActivity.applyEntry(entryObj);
                    return;
                }
                ProviderRegistry.ProviderEntry entry = themeActivity.currentEntry();
                // With no current entry, a new one is made from the config's display name and its
                // next id.
                if (entry == null) {
                    ProviderConfig current = themeActivity.providerConfig;
                    entry = new ProviderRegistry.ProviderEntry((current == null ? null : current).displayName,
                            (current == null ? null : current).nextId(), themeActivity.providerConfig);
                }
                themeActivity.providerId = String.valueOf(entry.id);
                // A name is generated from the address only for a new entry or one with a blank
                // name, so a name the user set survives later edits.
                if (themeActivity.currentEntry() == null || StringUtils.isBlank(entry.name)) {
                    entry.name = ContentHelper.generateId(entry, AppUtils.trimToNull(mutableMapOf.get(ThemeActivity.Key.ADDRESS)), null, 12);
                }
                // The address, login, password and extra fields are overwritten from the form on
                // every save.
                entry.url = AppUtils.trimToNull(mutableMapOf.get(ThemeActivity.Key.ADDRESS));
                entry.login = AppUtils.trimToNull(mutableMapOf.get(ThemeActivity.Key.LOGIN));
                entry.pass = AppUtils.trimToNull(mutableMapOf.get(ThemeActivity.Key.PASSWORD));
                entry.token = AppUtils.trimToNull(mutableMapOf.get(ThemeActivity.Key.EXTRA));
                ProviderConfig providerConfig = themeActivity.providerConfig;
                // Capability bit 8 together with a non-empty optionalPermissions array turns on
                // stream-type handling. The value is taken from requiredPermissions at index, with
                // a negative index clamped to 0.
                if (((providerConfig != null ? providerConfig : null).capabilities & 8) == 8) {
                    ProviderConfig providerConfig2 = themeActivity.providerConfig;
                    if (!((providerConfig2 != null ? providerConfig2 : null).optionalPermissions.length == 0)) {
                        ProviderConfig providerConfig3 = themeActivity.providerConfig;
                        if (providerConfig3 == null) {
                            providerConfig3 = null;
                        }
                        String ourStreamType = ListUtils.getOrNull(themeActivity.index >= 0 ? themeActivity.index : 0, java.util.Arrays.asList(providerConfig3.requiredPermissions));
                        ProviderConfig providerConfig4 = themeActivity.providerConfig;
                        // For the two paired provider types, the stream type replaces the config
                        // itself: a match with the alternate stream string selects one type and
                        // any other value selects the other, and entry.type follows. Other
                        // providers only record the stream type.
                        if (Objects2.areEqual((providerConfig4 == null ? null : providerConfig4).displayName, StringTable30.getString(2)) || Objects2.areEqual((providerConfig4 == null ? null : providerConfig4).displayName, StringTable20.getString(2))) {
                            boolean useAlternate = Objects2.areEqual(ourStreamType, StreamTypeStrings.get(4));
                            ProviderRegistry providerRegistry = ProviderRegistry.instance;
                            themeActivity.providerConfig = ProviderRegistry.lookupType(useAlternate ? StringTable20.getString(2) : StringTable30.getString(2));
                            entry.type = (themeActivity.providerConfig != null ? themeActivity.providerConfig : null).displayName;
                        } else {
                            entry.streamType = ourStreamType;
                        }
                    }
                }
                ProviderConfig providerConfig5 = themeActivity.providerConfig;
                // Each parameter spec from the config's channels loader copies its form value into
                // attributes under the spec's name.
                Iterator<ParameterSpec> it = ((Iterable<ParameterSpec>) (providerConfig5 == null ? null : providerConfig5).channelsLoader.invoke()).iterator();
                while (it.hasNext()) {
                    ParameterSpec key = it.next();
                    entry.attributes.put(key.name, AppUtils.trimToNull(themeActivity.paramValues.get(key)));
                }
                // The finished entry is marked enabled and handed to a PlaylistHolder, which is
                // opened on the hosting activity.
                entry.enabled = true;
                ProviderConfig providerConfig6 = themeActivity.providerConfig;
                new PlaylistHolder(entry, providerConfig6 == null ? null : providerConfig6, null, new IndexedAction(7, themeActivity), new ThemeActivityAction(themeActivity, 0), 10).open(themeActivity.requireActivity());
                return;
            case 3:
                UiUtils.showHelpMenu(UiUtils.INSTANCE, (Activity) obj);
                return;
            case 4:
                ((ActionHolder) obj).action.invoke();
                return;
            case 5:
                RepositionDialog repositionDialog = (RepositionDialog) obj;
                ArrayList<Object> items = repositionDialog.items;
                // The index moves only while it is before the end, so a second click with the
                // index already at items.size() refreshes nothing.
                if (repositionDialog.currentIndex < items.size()) {
                    repositionDialog.currentIndex = items.size();
                    repositionDialog.refreshColumns();
                    return;
                }
                return;
            case 6:
                ((BrowseRowsController) obj).selectNeighborChannel(false);
                return;
            default:
                // Any kind above 6 comes here. The back event is posted to the queue before the
                // HUD is refreshed.
                LiveHudController hud = (LiveHudController) obj;
                hud.eventQueue.post(InputEvent2.BACK);
                hud.refresh();
                return;
        }
    }
}
