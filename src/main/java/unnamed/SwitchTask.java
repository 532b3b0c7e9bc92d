/*
 * Single UnaryFunction class whose invoke runs one of fifteen behaviours, chosen by the kind fixed
 * at construction and applied to the captured context and the call's argument. They include
 * parsing account state into channel groups, updating option sheet items, saving a preference and
 * reloading, converting a JSON channel list into M3U text, binding a launcher menu item, and
 * counting accepted strings. Others slice text, detach a focus listener, merge sets into stored
 * data and write a snapshot. Kinds 6 and 8 return a Boolean, 9 a String, 12 a copied data object,
 * and the rest UnitObject.instance.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.view.ViewTreeObserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainController;

public final class SwitchTask implements UnaryFunction {

    /**
     * Any value outside 0 to 13 falls through to the snapshot writer.
     */
    public final int kind;
    /**
     * Its runtime type depends on kind. Each branch casts it, as it does the argument, so a
     * mismatched pair throws ClassCastException.
     */
    public final Object context;

    public SwitchTask(int kind, Object context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        String defaultString = "";
        switch (kind) {
            case 0: {
                Function1 callback = (Function1) context;

                AccountState state = ((AccountState.Parser) null).parse((String) obj);
                // The parsed state becomes the current session first; the callback later reports
                // whether parsing produced one.
                Session3.current = state;
                List list = ChannelGroups2.groups;
                List entries;
                if (state != null
                        && (entries = state.cacheEntries) != null) {
                    Iterable iterable = (Iterable) entries;
                    entries = new ArrayList(
                            IterableUtils.sizeOrDefault(iterable, 10));
                    // Each cache entry becomes one Group with the same key and value, keeping the
                    // source order.
                    for (Object next : iterable) {
                        AccountState.CacheEntry cacheEntry = (AccountState.CacheEntry) next;
                        entries.add(
                                new ChannelGroups2.Group(
                                        cacheEntry.key, cacheEntry.value));
                    }
                } else {
                    // Without a state or its entries, the groups are replaced by the shared empty
                    // list rather than left as they were.
                    entries = EmptyList.instance;
                }
                ChannelGroups2.groups = entries;
                callback.invoke(Boolean.valueOf(Session3.current != null));
                return UnitObject.instance;
            }
            case 1:
                ((PlaylistHolder) context).state.store.add((String) obj);
                return UnitObject.instance;
            case 2: {
                Channel channel = (Channel) context;
                // Runs once per item, so only the item whose channel key equals the current
                // optionN setting ends up checked and every other item is cleared.
                boolean equal = Objects2.equal(
                        channel.channelKey, SettingsDefaults2.optionN.get());
                ((OptionSheet.Item) obj).setChecked(equal);
                return UnitObject.instance;
            }
            case 3: {
                SelectionMenu selectionMenu = (SelectionMenu) context;
                OptionSheet.Item i = (OptionSheet.Item) obj;
                // A missing summary becomes defaultString, so detail is never set to null.
                i.detail = selectionMenu.summary != null ? selectionMenu.summary : defaultString;
                return UnitObject.instance;
            }

            case 4: {
                ActivityContext contextLauncher = (ActivityContext) context;
                String str = (String) obj;
                // The string passes through trimToNull and is stored under PREF_KEY. Then a
                // reload(true) is scheduled against the launching activity, with null where kind
                // 13 passes a ListenerTask.
                Prefs.TrackingState.put(Prefs.store, Prefs.PREF_KEY, AppUtils.trimToNull(str));
                Analytics AnalyticsInstance = Analytics.instance;
                AnalyticsInstance.getClass();
                Scheduler.schedule(Analytics.service.reload(true), contextLauncher.activity, null, 12);
                return UnitObject.instance;
            }
            case 5: {
                // Converts a JSON channel list into M3U playlist text
                Holder holder = (Holder) context;
                // The reader is read fully into memory; text that is not a JSON array leaves
                // holder.value null.
                String fileContent = MiscUtils.readToString((Reader) obj);
                JSONArray jSONArray;
                try {
                    jSONArray = new JSONArray(fileContent);
                } catch (Exception unused) {
                    holder.value = null;
                    return UnitObject.instance;
                }

                StringBuilder sb = new StringBuilder(fileContent.length());
                sb.append("");
                // i2 counts written channels and i3 walks the array.
                int i2 = 0;
                int length = jSONArray.length();
                int i3 = 0;
                while (i3 < length) {
                    JSONObject optJSONObject = jSONArray.optJSONObject(i3);
                    // Elements that are not objects, or whose url or name is blank, are skipped
                    // and not counted.
                    if (optJSONObject != null) {
                        String url = optJSONObject.optString("url");
                        if (StringUtils.isBlank(url)) {
                            url = null;
                        }
                        if (url != null) {
                            String name = optJSONObject.optString("name");
                            if (StringUtils.isBlank(name)) {
                                name = null;
                            }
                            if (name != null) {
                                sb.append("#EXTINF:-1");
                                // Integer division by 24 drops any remainder. Example: archive 72
                                // gives 3, adding timeshift and catchup-days of 3 with flussonic
                                // catch-up. Archive 23, or a missing key, gives 0 and none of
                                // these attributes.
                                int i5 = optJSONObject.optInt("archive") / 24;
                                if (i5 > 0) {
                                    sb.append(" timeshift=\"");
                                    sb.append(i5);
                                    sb.append("\" catchup-days=\"");
                                    sb.append(i5);
                                    sb.append("\" catchup-type=\"flussonic\"");
                                }
                                M3uAttributes.writeAttribute(sb, "",
                                        optJSONObject.optString(""));
                                // A true censored flag adds a fixed parent-code attribute.
                                if (optJSONObject.optBoolean(
                                        "censored")) {
                                    sb.append(" parent-code=\"0000\"");
                                }
                                M3uAttributes.writeAttribute(sb, "group-title",
                                        optJSONObject.optString("group"));
                                M3uAttributes.writeAttribute(sb, "",
                                        optJSONObject.optString("logo"));
                                sb.append(',');
                                // Newlines in the name become spaces so the #EXTINF line stays a
                                // single line; the trimmed URL follows on the next line.
                                sb.append(name.replace('\n', ' '));
                                sb.append('\n');
                                sb.append(StringUtils.trim(url).toString());
                                sb.append('\n');
                                i2++;
                            }
                        }
                    }
                    i3++;
                }
                String text = sb.toString();

                // When no channel was written, the result is null rather than text without
                // entries.
                holder.value = (i2 > 0) ? text : null;

                return UnitObject.instance;
            }
            case 6: {
                Labels labels = (Labels) context;
                LauncherMenuController.MenuItemView itemView = (LauncherMenuController.MenuItemView) obj;

                boolean z = false;
                // Both the 128 bit of Flags.state and the application's support check must pass;
                // otherwise the result is false.
                if ((Flags.state & 128) == 128 && BaseApplication.instance.isSupported()) {
                    Analytics.instance.getClass();
                    VodItem findById = Analytics.service.findById(
                            labels.getId());
                    if (findById != null) {
                        // Without a view nothing is bound, and the result only tells whether the
                        // labels carry an id.
                        if (itemView == null) {
                            if (labels.getId() != null) {
                                z = true;
                            }
                        } else {
                            // The tag stores the bound item's path, so a view already showing this
                            // item skips rebinding; the result is true either way.
                            if (!Objects2.equal(
                                    itemView.getTag(), findById.buildPath())) {
                                itemView.setTag(findById.buildPath());
                                itemView.getTitle().setText(
                                        findById.info.title);
                                Object obj2 = findById.sortOverride;
                                // Without sortOverride, the VOD screen icon is used. An Integer
                                // shows as an icon resource, an IconRes as a glyph, and any other
                                // type leaves the icon as it was.
                                if (obj2 == null) {
                                    obj2 = MainController.Screen.VOD.icon.invoke();
                                }
                                if (obj2 instanceof Integer) {
                                    itemView.getIcon().showIconResource(((Number) obj2).intValue());
                                } else if (obj2 instanceof IconRes) {
                                    itemView.getIcon().showIconGlyph(
                                            ((IconRes) obj2).res);
                                }
                            }
                            z = true;
                        }
                    }
                }
                return z;
            }
            case 7: {
                FlagHolder flagHolder = (FlagHolder) context;
                OptionSheet sheet = (OptionSheet) obj;
                BaseApplication app = BaseApplication.instance;

                String string = app.getString(
                        R.string.checklist_also_library);
                boolean bool = flagHolder.flag;
                // The action factory of kind 5 and the runner of kind 17 both wrap the same
                // flagHolder. Its current flag is passed to addOption as one of the boolean
                // settings.
                ActionFactory actionFacory = new ActionFactory(5, flagHolder);
                ActionRunner4 ac = new ActionRunner4(
                        17, flagHolder);
                OptionSheet.addOption(sheet, string, null, actionFacory,
                        false, false, null, null, null, null, null, bool, false,
                        null, null,
                        false, null, null, null,
                        ac, 523258);
                return UnitObject.instance;
            }
            case 8: {
                Counter counter = (Counter) context;
                String str = (String) obj;
                boolean z = false;
                // Each accepted string uses up one unit of remaining. Example: with remaining 2,
                // the first two strings that do not start with the prefix from
                // StringDecryptor4.decode(3) give true, and every later one gives false.
                if (counter.remaining > 0 && !StringUtils.startsWith(str,
                        StringDecryptor4.decode(3), false)) {
                    counter.remaining--;
                    z = true;
                }
                return z;
            }

            case 9: {
                CharSequence charSequence = (CharSequence) context;
                AttrValueRange attrValueRange = (AttrValueRange) obj;

                // end is inclusive, hence the + 1. Example: start 2 and end 4 return the
                // characters at 2, 3 and 4.
                return charSequence.subSequence(attrValueRange.start, attrValueRange.end + 1).toString();
            }
            // Removes the captured focus listener from whichever observer is passed in.
            case 10:

                ((ViewTreeObserver) obj).removeOnGlobalFocusChangeListener(
                        (ViewTreeObserver.OnGlobalFocusChangeListener) context);
                return UnitObject.instance;
            case 11: {
                PlayerFocusHost playerFocusHost = (PlayerFocusHost) context;
                playerFocusHost.pending = (Boolean) obj;
                playerFocusHost.refresh();
                return UnitObject.instance;
            }
            case 12: {
                HashMap map = (HashMap) context;
                DataStore.Data data = (DataStore.Data) obj;

                // Through SetFactory, the map's keys are combined with data.ids, and the map's
                // values with legacyTitles into a LinkedHashSet that keeps insertion order.
                Set unionOrdered = SetFactory.union(data.ids,
                        (Iterable) map.keySet());
                Set legacyTitles = data.legacyTitles;

                LinkedHashSet union = SetFactory.unionOrdered(
                        legacyTitles, (Iterable) map.values());
                // legacySince is kept when data already had legacy titles; otherwise the timestamp
                // becomes the current time plus TaskUtils.retryDelay.
                long now = legacyTitles.isEmpty() ? (System.currentTimeMillis()
                        + TaskUtils.retryDelay) : data.legacySince;
                return DataStore.Data.copy(data, unionOrdered, null, union, now, 2);
            }

            case 13: {
                SortOrderMenu sortOrderMenu = (SortOrderMenu) context;
                ActivityContext contextLauncher2 = (ActivityContext) obj;

                Analytics AnalyticsInstance2 = Analytics.instance;
                AnalyticsInstance2.getClass();
                // Same reload(true) call as kind 4, but on the argument's activity and with a
                // ListenerTask of kind 4 bound to the sort menu.
                Scheduler.schedule(Analytics.service.reload(true), contextLauncher2.activity, new ListenerTask(4, sortOrderMenu), 4);
                return UnitObject.instance;
            }
            default: {
                SnapshotData snapshotData = (SnapshotData) context;
                ProtoWriter protoWriter = (ProtoWriter) obj;
                // The layout is byte 2, the version, the entry count, each entry's eighteen fields
                // in this fixed order, then the index count and each index. A reader must use the
                // same order and widths.
                protoWriter.writeByte((byte) 2);
                protoWriter.writeLong(snapshotData.version);
                protoWriter.writeInt(snapshotData.entries.size());
                // Entries follow the iteration order of the map's values.
                for (SnapshotEntry value : snapshotData.entries.values()) {
                    protoWriter.writeString(value.key);
                    protoWriter.writeString(value.title);
                    protoWriter.writeLong(value.timestamp);
                    protoWriter.writeInt(value.count);
                    protoWriter.writeBoolean(value.hidden);
                    protoWriter.writeBoolean(value.locked);
                    protoWriter.writeBoolean(value.cached);
                    protoWriter.writeBoolean(value.pinned);
                    protoWriter.writeString(value.name);
                    protoWriter.writeString(value.logo);
                    protoWriter.writeString(value.group);
                    protoWriter.writeInt(value.position);
                    protoWriter.writeInt(value.total);
                    protoWriter.writeLong(value.size);
                    protoWriter.writeInt(value.limit);
                    protoWriter.writeInt(value.start);
                    protoWriter.writeInt(value.end);
                    protoWriter.writeInt(value.checksum);
                }
                protoWriter.writeInt(snapshotData.indices.length);
                for (int i6 : snapshotData.indices) {
                    protoWriter.writeInt(i6);
                }
                return UnitObject.instance;
            }
        }
    }
}
