/*
 * Implements a one-argument function whose integer kind, fixed at construction, picks one of
 * thirty unrelated branches (0 to 28 plus a default). The branches cover icon resources, option
 * maps for menus, going home or closing an overlay, showing dialogs, refreshing a profile row,
 * menu entries, tab-separated cache lines, and decoding two versioned binary records from a
 * message reader. The argument's type depends on the branch and is cast without a check, so
 * pairing an instance with the wrong argument ends in a ClassCastException. The whole switch sits
 * in a try block whose handler hands any throwable to sneakyThrow, so checked exceptions from the
 * reader calls reach the caller undeclared.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import np.NPFog;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.ui.views.VodCardViewHolder;

/**
 * Instances are stateless apart from kind, so one instance per kind can be shared and invoked from
 * any caller that supplies the matching argument type.
 */
public final class ActionDispatcher2 implements KtFunction1 {
    /**
     * Selects the branch on every call; any value outside 0 to 28 falls through to the snapshot
     * decoder in the default branch.
     */
    public final int kind;

    public ActionDispatcher2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            int kind = this.kind;
            // Starts true; only case 9 sets it to false, and case 11 returns it as its "reference
            // cleared" answer.
            boolean result = true;
            OverlayController.Owner owner = null;
            Profile profile = null;
            BaseApplication app = null;
            // Holds the last non-null lookup; in case 28 and the default branch it is the decoded
            // record, and it stays null when the version byte is not recognised.
            Object found = null;
            switch (kind) {
                case 0:
                    {
                        ActivityContext context = (ActivityContext) o;
                        return new IconRes(51);
                    }
                case 1:
                    {
                        ActivityContext context = (ActivityContext) o;
                        // Builds an ordered map of eleven choices from "0" to "0%" through "100"
                        // to "100%" in steps of ten; LinkedHashMap keeps them in ascending order
                        // for display.
                        Iterable iterable = (Iterable) Arrays.asList(new Integer[]{0, 10, 20, 30, 40, 50, 60, 70, 80,
                                90, 100});
                        int capacity = CollectionUtils.mapCapacity(CollectionUtils.sizeOrDefault(iterable, 10));
                        // Never sizes the map below 16 buckets, whatever mapCapacity computes for
                        // eleven entries.
                        int initialCapacity = capacity < 16 ? 16 : capacity;
                        Map map = new LinkedHashMap<>(initialCapacity);
                        for (Number number : (Iterable<Number>) iterable) {
                            int intValue = number.intValue();
                            map.put(String.valueOf(intValue), intValue + "%");
                        }
                        return map;
                    }
                case 2:
                    {
                        // On the main activity this goes home at once; on any other activity it
                        // acts only while the overlay state is active and the activity can supply
                        // an overlay controller.
                        Activity activity = ((ActivityContext) o).activity;
                        if (activity instanceof MainActivity) {
                            ActivityNavigator.goHome(activity);
                        } else {
                            if (OverlayState.INSTANCE.isActive()) {
                                if (activity instanceof OverlayController.Owner) {
                                    owner = (OverlayController.Owner) activity;
                                    found = owner;
                                }
                                if (found != null) {
                                    OverlayController controller = owner.getOverlayController();
                                    if (controller != null) {
                                        // Hides the controller before deciding; if it has a
                                        // current item it restores that, otherwise it navigates
                                        // home from the controller's own activity.
                                        controller.visible = false;
                                        if (controller.current != null) {
                                            controller.restore();
                                        } else {
                                            ActivityNavigator.goHome(controller.activity);
                                        }
                                    }
                                }
                            }
                        }
                        return UnitObject.INSTANCE;
                    }
                case 3:
                    {
                        ActivityContext context = (ActivityContext) o;
                        return new IconRes(73);
                    }
                case 4:
                    {
                        ActivityContext context = (ActivityContext) o;
                        new InfoDialog(null, null, 30).show(context.activity);
                        return UnitObject.INSTANCE;
                    }
                case 5:
                    {
                        ActivityContext context = (ActivityContext) o;
                        new DialogFactory.Builder(15).show(context.activity);
                        return UnitObject.INSTANCE;
                    }
                case 6:
                    {
                        ActivityContext context = (ActivityContext) o;
                        Context instance = BaseApplication.instance;
                        // Loads a string resource and title-cases its first character in the
                        // default locale, so for example "auto" becomes "Auto"; an empty string is
                        // left as it is.
                        String string = (instance == null ? null : instance).getString(NPFog.d(2138595631));
                        // Capitalize the first character
                        if (string.length() > 0) {
                            StringBuilder builder = new StringBuilder();
                            char charAt = string.charAt(0);
                            string = TextBuilders.appendWithRest(builder,
                                    Character.isLowerCase(charAt) ? kotlin.text.CharsKt.titlecase(charAt, Locale.getDefault())
                                    : String.valueOf(charAt), string, 1);
                        }
                        // The leading entry uses an empty key, so it stays apart from the numbered
                        // keys "1", "2" and so on.
                        Map map = Collections.singletonMap("", string);
                        AttrValueRange range = new AttrValueRange(1, 12, 1);
                        int size = CollectionUtils.sizeOrDefault(range, 10);
                        ArrayList list = new ArrayList<>(size);
                        Iterator iterator = range.iterator();
                        while (iterator.hasNext()) {
                            int nextInt = ((kotlin.collections.IntIterator) iterator).nextInt();
                            // Each key is the number as text, and its label is the number, a space
                            // and a unit string, so 3 gives key "3" and a label starting "3 ".
                            String key = String.valueOf(nextInt);
                            Context itemInstance = BaseApplication.instance;
                            if (itemInstance == null) {
                                itemInstance = null;
                            }
                            ReportTypeHelper.addPair(key, StringConcat.concat(nextInt, " ",
                                    itemInstance.getString(NPFog.d(2138596118))), list);
                        }
                        // Merges the numbered pairs with the single empty-key entry built above to
                        // form the option map.
                        return MapUtils.plusEntries(list, map);
                    }
                case 7:
                    return ((ActivityContext) o).label;
                case 8:
                    {
                        HintProvider2.Options entry = (HintProvider2.Options) o;
                        BaseApplication instance = BaseApplication.instance;
                        if (instance != null) {
                            app = instance;
                            found = app;
                        }
                        return app.getString(NPFog.d(2138596125));
                    }
                case 9:
                    {
                        LauncherMenuController.MenuItemView row = (LauncherMenuController.MenuItemView) o;
                        // Updates the row only when the profile feature is on and a row was given;
                        // the result is false when the feature is off, the row is null or no
                        // profile matches the active id.
                        if (ProfileSupport.state.enabled && row != null) {
                            String id = String.valueOf(ProfileManager.activeProfile.id);
                            if (id != null) {
                                profile = ProfileManager.find(id);
                                found = profile;
                            }
                            if (found != null) {
                                String name = profile.name;
                                // The tag caches the name last drawn, so title and icon are
                                // rewritten only when the profile name actually changes.
                                if (!Objects2.areEqual(row.getTag(), name)) {
                                    row.setTag(name);
                                    row.getTitle().setText(name);
                                    row.getIcon().showIconResource(ProfileManager.getProfileIcon(profile));
                                }
                            } else {
                                result = false;
                            }
                        } else {
                            result = false;
                        }
                        return result;
                    }
                case 10:
                    {
                        ViewEvent event = (ViewEvent) o;
                        return UnitObject.INSTANCE;
                    }
                case 11:
                    // Returns true once the weak reference has been cleared and false while its
                    // referent is still reachable, which suits a predicate for pruning dead
                    // references.
                    return ((WeakReference) o).get() != null ? false : result;
                case 12:
                    {
                        ActivityContext context = (ActivityContext) o;
                        BaseApplication instance = BaseApplication.instance;
                        if (instance != null) {
                            app = instance;
                            found = app;
                        }
                        return app.getString(NPFog.d(2138596581));
                    }
                case 13:
                    {
                        String s;
                        // An Integer is read as a string resource id, with 0 mapped to a table
                        // entry instead; only this path gets first-letter title-casing, while any
                        // other object is used through toString unchanged.
                        if (o instanceof Integer) {
                            int intValue = ((Number) o).intValue();
                            if (intValue == 0) {
                                s = StringTable48.decode(3);
                            } else {
                                BaseApplication instance = BaseApplication.instance;
                                if (instance != null) {
                                    app = instance;
                                    found = app;
                                }
                                s = app.getString(intValue);
                            }
                            // Capitalize the first character
                            if (s.length() > 0) {
                                StringBuilder builder = new StringBuilder();
                                char charAt = s.charAt(0);
                                s = TextBuilders.appendWithRest(builder,
                                        Character.isLowerCase(charAt) ? kotlin.text.CharsKt.titlecase(charAt, Locale.getDefault())
                                        : String.valueOf(charAt), s, 1);
                            }
                        } else {
                            s = o.toString();
                        }
                        return s;
                    }
                case 14:
                    return ((MenuScope) o).getTitle();
                case 15:
                    {
                        MenuScope scope = (MenuScope) o;
                        Integer integer = 1371;
                        ArchiveTriple triple;
                        // The entry id is always 1371; the title puts spaces around every hyphen,
                        // so "A-B" becomes "A - B", and the subtitle is filled in only when
                        // picture-in-picture is supported.
                        if (scope.player.pipState.getValue().isSupported()) {
                            Context instance = BaseApplication.instance;
                            String title = kotlin.text.StringsKt.replace((instance == null ? null : instance)
                                    .getString(appnovatica.stbp.R.string.player_menu_pip_title), "-", " - ", false);
                            BaseApplication subtitleInstance = BaseApplication.instance;
                            if (subtitleInstance != null) {
                                app = subtitleInstance;
                                found = app;
                            }
                            String string = app.getString(NPFog.d(2138596745));
                            triple = new ArchiveTriple<>(integer, title, string);
                        } else {
                            Context instance = BaseApplication.instance;
                            String title = kotlin.text.StringsKt.replace((instance == null ? null : instance)
                                    .getString(appnovatica.stbp.R.string.player_menu_pip_title), "-", " - ", false);
                            triple = new ArchiveTriple<>(integer, title, null);
                        }
                        return triple;
                    }
                case 16:
                    {
                        MenuScope scope = (MenuScope) o;
                        Integer integer = 2317;
                        return new ArchiveTriple<>(integer, null, null);
                    }
                case 17:
                    {
                        MenuScope scope = (MenuScope) o;
                        Integer integer = 264;
                        return new ArchiveTriple<>(integer, null, null);
                    }
                case 18:
                    {
                        SettingsEntries.Scope scope = (SettingsEntries.Scope) o;
                        return new ToggleValue(false);
                    }
                case 19:
                    {
                        SettingsEntries.Scope scope = (SettingsEntries.Scope) o;
                        String s = StringTable49.decodeEntry(4);
                        return new TextValue(s, null, null, 62);
                    }
                case 20:
                    ProfileSupport.open((Activity) o, false, false);
                    return UnitObject.INSTANCE;
                case 21:
                    {
                        // Line format: key \t number \t value
                        List list = StringUtils.split((String) o, new char[]{'\t'}, 0, 6);
                        // Only lines that split into exactly three fields with a numeric middle
                        // field are stored; anything else is skipped without an error. For example
                        // "k\t123\tv" stores key "k" with value "v" and number 123.
                        if (list.size() == 3) {
                            Number number = NumberParser.toLongOrNull((String) list.get(1));
                            if (number != null) {
                                long longValue = number.longValue();
                                HashMap<String, RadioCoverCache.CacheEntry> cache;
                                HashMap map = cache = RadioCoverCache.memoryCache;
                                // The shared memory cache is a plain HashMap, so writers lock on
                                // the map itself to keep concurrent puts from corrupting it; a
                                // later line with the same key replaces the earlier entry.
                                synchronized (cache) {
                                    Object key = list.get(0);
                                    String value = (String) list.get(2);
                                    map.put(key, new RadioCoverCache.CacheEntry(value, longValue));
                                    UnitObject unit = UnitObject.INSTANCE;
                                }
                            }
                        }
                        return UnitObject.INSTANCE;
                    }
                case 22:
                    {
                        Folders.Node node = (Folders.Node) o;
                        String path = node.path;
                        // Builds the label from the node's child count and its path, with "/"
                        // passed as the separator.
                        return TextFormat.withCount(node.children.size(), path, "/");
                    }
                case 23:
                    ((Runnable) o).run();
                    return UnitObject.INSTANCE;
                case 24:
                    return ((ValueBox) o).value;
                case 25:
                    {
                        View view = (View) o;
                        return new VodCardViewHolder(view, false);
                    }
                case 26:
                    {
                        ListEntry entry = (ListEntry) o;
                        return Boolean.TRUE;
                    }
                case 27:
                    {
                        ActivityContext context = (ActivityContext) o;
                        BaseApplication instance = BaseApplication.instance;
                        if (instance != null) {
                            app = instance;
                            found = app;
                        }
                        return app.getString(NPFog.d(2138596017));
                    }
                case 28:
                    {
                        MessageUnpacker reader = (MessageUnpacker) o;
                        CacheUnpacker input = reader.input;
                        // Version 2 carries only id and name, and the rest defaults to zero with
                        // no positions; version 3 adds position, timestamp and a counted list of
                        // positions. Any other version, a null name or a negative count returns
                        // null.
                        byte version = input.readByte();
                        if (version == 2) {
                            int id = input.readInt();
                            String name = reader.readString();
                            if (name != null) {
                                long[] positions = new long[0];
                                found = new SyncState.Bookmark(id, name, 0, 0L, positions);
                            }
                        } else if (version == 3) {
                            int id = input.readInt();
                            String name = reader.readString();
                            if (name != null) {
                                int position = input.readInt();
                                long timestamp = reader.readLong();
                                int count = input.readInt();
                                if (count >= 0) {
                                    // Grow the array as entries arrive instead of trusting the count up front
                                    long[] positions = new long[Math.min(count, 64)];
                                    for (int index = 0; index < count; index++) {
                                        if (index == positions.length) {
                                            positions = Arrays.copyOf(positions,
                                                    (int) Math.min(count, positions.length * 2L));
                                        }
                                        positions[index] = reader.readLong();
                                    }
                                    found = new SyncState.Bookmark(id, name, position, timestamp, positions);
                                }
                            }
                        }
                        return found;
                    }
                default:
                    {
                        MessageUnpacker reader = (MessageUnpacker) o;
                        EmptyList empty = EmptyList.INSTANCE;
                        // Versions 1 and 2 share the item layout and only version 2 is followed by
                        // an order list; any other version returns null. Every field must be read
                        // in exactly this sequence, since a skipped or reordered read would shift
                        // every later value in the stream.
                        byte version = reader.input.readByte();
                        if (version == 2 || version == 1) {
                            SyncSnapshot snapshot = new SyncSnapshot(0);
                            found = snapshot;
                            snapshot.complete = reader.input.readBoolean();
                            int count = reader.input.readInt();
                            for (int index = 0; index < count; index++) {
                                String key = reader.readString();
                                // Null strings become "" and null lists become the shared empty
                                // list, so an item never holds null for its key, text or four
                                // lists, though the three later strings may still be null.
                                if (key == null) {
                                    key = "";
                                }
                                String text = reader.readString();
                                if (text == null) {
                                    text = "";
                                }
                                boolean flag1 = reader.input.readBoolean();
                                int number1 = reader.input.readInt();
                                List list1 = reader.readList();
                                if (list1 == null) {
                                    list1 = empty;
                                }
                                List list2 = reader.readList();
                                if (list2 == null) {
                                    list2 = empty;
                                }
                                List list3 = reader.readList();
                                if (list3 == null) {
                                    list3 = empty;
                                }
                                List list4 = reader.readList();
                                if (list4 == null) {
                                    list4 = empty;
                                }
                                String text1 = reader.readString();
                                String text2 = reader.readString();
                                String text3 = reader.readString();
                                int number2 = reader.input.readInt();
                                int number3 = reader.input.readInt();
                                boolean flag2 = reader.input.readBoolean();
                                int number4 = reader.input.readInt();
                                int number5 = reader.input.readInt();
                                int number6 = reader.input.readInt();
                                int number7 = reader.input.readInt();
                                SyncItem item = new SyncItem(key, text, flag1, number1, list1, list2, list3, list4,
                                        text1, text2, text3, number2, number3, flag2, number4, number5, number6,
                                        number7);
                                // Items are keyed by their key, so a repeated key replaces the
                                // earlier item and an empty-key item can overwrite another
                                // empty-key item.
                                snapshot.items.put(key, item);
                            }
                            if (version == 2) {
                                // Values past the end of the preallocated order array are still
                                // read and then dropped, which keeps the stream position right
                                // even when more values were written than fit.
                                int orderCount = reader.input.readInt();
                                for (int index = 0; index < orderCount; index++) {
                                    int value = reader.input.readInt();
                                    int[] order = snapshot.order;
                                    if (index < order.length) {
                                        order[index] = value;
                                    }
                                }
                            }
                        }
                        return found;
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is inferred as an unchecked type at the call site, the compiler accepts
        // rethrowing a checked throwable here; the method never returns, and its RuntimeException
        // return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
