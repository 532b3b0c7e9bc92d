/*
 * Holds four loosely typed values plus a kind code. When invoked, it casts them to the types that
 * kind expects and runs one UI or data step: saving a channel selection, opening an EPG,
 * text-input, cast or option menu, applying a folder sort, or collecting parsed programme entries.
 * The value order given to the constructor must match the casts in the chosen case, or invoke
 * throws a ClassCastException. Every case returns UnitObject.instance.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.util.JsonReader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;

/**
 * Runs one of several deferred actions, picked by {@code kind}, on the four captured values.
 */
public final class SwitchTask4 implements Action {
    /**
     * Selects the switch branch in invoke: 0 to 5 have their own cases, and any other value falls
     * into the programme-parsing branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public SwitchTask4(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Category source = (Category) first;
                Activity activity = (Activity) second;
                // The sort menu's callback (ChannelMenus.showSortModeMenu's action).
                Action callback = (Action) third;
                Integer selection = (Integer) fourth;
                // The resolved meta takes the chosen selection, and the repository is saved before
                // the menu is shown again.
                ChannelMeta meta = source.resolve();
                meta.selection = selection;
                ChannelRepository services = Analytics.channelRepository;
                services.save();
                // Back to the category's menu, behind the editing guard, as ActionTask kind 0 opens it.
                ChannelManageDialog.EditGuard.runIfEditable(new DispatchTask(source, activity, callback, null, 0), activity);
                return UnitObject.instance;
            }
            case 1: {
                ((ProviderMenu) first).showEpgMenu((ArrayList) second, (ProviderMatcher.Option) third, (String) fourth);
                return UnitObject.instance;
            }
            case 2: {
                String str = (String) first;
                ItemEditor host = (ItemEditor) second;
                List list = (List) third;
                LinkedHashMap linkedHashMap = (LinkedHashMap) fourth;
                // Opens a text input dialog seeded with str on the editor's activity. SwitchTask2
                // kind 8 receives the list, and InputResultTask kind 1 receives the map, the key
                // and the editor.
                new TextInputDialog(str, false, null, null, 30).buildDialog(host.activity, new SwitchTask2(host, 8, list), new InputResultTask(linkedHashMap, str, host, 1));
                return UnitObject.instance;
            }
            case 3: {
                CastBridge.CastMedia media;
                CastMedia source = (CastMedia) first;
                Activity activity = (Activity) second;
                MediaRoutes.Route device = (MediaRoutes.Route) third;
                studio.daldefen.ottnavigator.integration.cast.DlnaCast.Device callback = (studio.daldefen.ottnavigator.integration.cast.DlnaCast.Device) fourth;
                try {
                    // A failure to resolve the media is swallowed, so CastStartTask is still
                    // created and receives null media.
                    media = CastBridge.resolveMedia(source);
                } catch (Exception ignored) {
                    media = null;
                }
                CastStartTask task = new CastStartTask(activity, media, device, callback);
                long delayMs = -1;
                if (delayMs <= 0) {
                    ((Handler) Log2.mainHandler.getValue()).post(task);
                } else {
                    ((Handler) Log2.mainHandler.getValue()).postDelayed(task, delayMs);
                }
                return UnitObject.instance;
            }
            case 4: {
                SelectionHolder optionsMenu = (SelectionHolder) first;
                String title = (String) second;
                LauncherMenuController.ChannelKey channelKey = (LauncherMenuController.ChannelKey) third;
                String channelId = (String) fourth;
                // With no key supplied, a fresh one is built from channelId and two nulls, and the
                // checks below compare against that key.
                if (channelKey == null) {
                    channelKey = new LauncherMenuController.ChannelKey(channelId, null, null);
                }
                OptionSheet menu = new OptionSheet(12, new MediaChangeListener(18, optionsMenu), title, false);
                BaseApplication baseApplication = BaseApplication.instance;
                // Three entries come first: clearing modifications, then two position choices that
                // are checked when channelKey.enabled equals TRUE or FALSE respectively.
                OptionSheet.addOption$default(menu, baseApplication.getString(R.string.clear_modifications), null, null, false, false, new IconRes(74), null, null, null, null, null, false, null, null, false, null, null, null, new TaskDispatcher2(channelKey, 10, optionsMenu), 524254);
                BaseApplication baseApplication2 = BaseApplication.instance;
                OptionSheet.addOption$default(menu, baseApplication2.getString(R.string.pos_center_center), null, null, false, false, null, null, null, null, null, Objects2.areEqual(channelKey.enabled, Boolean.TRUE), false, null, null, false, null, null, null, new OptionTask(channelKey, 13, optionsMenu), 523262);
                BaseApplication baseApplication3 = BaseApplication.instance;
                OptionSheet.addOption$default(menu, baseApplication3.getString(R.string.pos_center_bottom), null, null, false, false, null, null, null, null, null, Objects2.areEqual(channelKey.enabled, Boolean.FALSE), false, null, null, false, null, null, null, new ThunkRunner(channelKey, 11, optionsMenu), 523262);
                BaseApplication baseApplication4 = BaseApplication.instance;
                menu.addItem(baseApplication4.getString(R.string.select_sort_order));
                // Adds one numbered option per value of the range, checked when it matches
                // channelKey.order. For example, with order 3 only the entry labelled "3" is
                // checked, and a null order checks none.
                Iterator it = new RangeHolder(1, 10, 1).iterator();
                while (it.hasNext()) {
                    int value = ((kotlin.collections.IntIterator) it).nextInt();
                    String label = String.valueOf(value);
                    Integer currentOrder = channelKey.order;
                    OptionSheet.addOption$default(menu, label, null, null, false, false, null, null, null, null, null, currentOrder != null && currentOrder.intValue() == value, false, null, null, false, null, null, null, new SortOrderTask(value, 1, channelKey, optionsMenu), 523262);
                }
                // The sheet is shown on the holder's activity only after all entries have been
                // added.
                menu.show(optionsMenu.activity);
                return UnitObject.instance;
            }
            case 5: {
                SortOrderMenu sortMenu = (SortOrderMenu) first;
                String mode = (String) second;
                OptionSheet menu = (OptionSheet) third;
                LanguageFilter languageFilter = (LanguageFilter) fourth;
                // The mode is stored both in the folderSort setting and in the screen's sort state
                // before the current group is reopened. The sheet's checks are then refreshed from
                // the list that languageFilter returns.
                ConfigKeys.folderSort.set(mode);
                VodScreen folderBrowser = sortMenu.state;
                folderBrowser.sortState.mode = mode;
                folderBrowser.reopenCurrentGroup(true);
                menu.applyChecks((List) languageFilter.invoke());
                return UnitObject.instance;
            }
            default: {
                Object parsed = null;
                ProviderPair providerPair = (ProviderPair) first;
                Channel channel2 = (Channel) second;
                JsonReader jsonReader = (JsonReader) third;
                ArrayList arrayList = (ArrayList) fourth;
                // Each call parses one JSON object into a ProgramEntry whose separator is set to
                // the channel's key.
                ProgramEntry contentMeta = new ProgramEntry();
                contentMeta.separator = channel2.channelKey;
                JsonUtils.forEachField(jsonReader, new JsonFieldParser2(contentMeta, 7, jsonReader));
                // An entry is kept only with a positive start, an end after the start and a
                // non-blank title. For example, start 100 with end 100 is dropped.
                if (contentMeta.startTime > 0 && contentMeta.endTime > contentMeta.startTime && !TextUtils2.isBlank(contentMeta.title)) {
                    parsed = contentMeta;
                }
                if (parsed != null) {
                    arrayList.add(parsed);
                    // Entries are delivered in batches. When the shared list reaches 1000, its
                    // contents go through CollectionUtils.toList to the pair's second element
                    // along with the channel, and the list is cleared so later calls start a new
                    // batch. A remainder below 1000 stays in the list.
                    if (arrayList.size() >= 1000) {
                        providerPair.second.deliver(channel2, CollectionUtils.toList(arrayList));
                        arrayList.clear();
                    }
                }
                return UnitObject.instance;
            }
        }
    }
}
