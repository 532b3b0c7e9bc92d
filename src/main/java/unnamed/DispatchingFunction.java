/*
 * Packs four unrelated two-argument callbacks into one KtFunction2, chosen by the kind code fixed
 * at construction. Code 0 filters a log event for a hub. Code 1 adds items to, or removes them
 * from, a multi-select dialog's selection. Code 2 adds a channel player to a StudioActivity. Any
 * other code tests a PackedTable slot against a VOD item's title. The target and both arguments
 * must have the types the chosen branch casts them to.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import studio.daldefen.ottnavigator.StudioActivity;

public final class DispatchingFunction implements KtFunction2 {
    public final int kind;
    public final Object target;

    public DispatchingFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public DispatchingFunction(SyncRequest target, ProfileSync profileSync) {
        this.kind = 0;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int i = this.kind;
        Object result = null;
        Object target = this.target;
        switch (i) {
            case 0:
                {
                    SyncRequest filter = (SyncRequest) target;
                    LogHub hub = (LogHub) first;
                    LogEvent event = (LogEvent) second;
                    // A disabled filter leaves the result null, so the event is dropped.
                    if (filter.enabled) {
                        // Ordinal 11 rebuilds the event with all of its params. Ordinal 10
                        // rebuilds it with all params only when keepAllParams is set. Any other
                        // hub gets the event back unchanged.
                        int ordinal = hub.ordinal();
                        if (ordinal != 10) {
                            result = ordinal != 11 ? event : new LogEvent(null, event.params, null, 5);
                        } else {
                            Map params;
                            if (filter.keepAllParams) {
                                params = event.params;
                            } else {
                                Map<String, String> allParams = event.params;
                                // The LinkedHashMap keeps the original param order in the filtered
                                // copy, which holds only keys found in AllowedParams.names.
                                params = new LinkedHashMap<>();
                                for (Map.Entry entry : allParams.entrySet()) {
                                    AllowedParams.Companion.getClass();
                                    if (CollectionUtils.find(AllowedParams.names, (String) entry.getKey()) != null) {
                                        params.put(entry.getKey(), entry.getValue());
                                    }
                                }
                            }
                            result = new LogEvent(null, params, null, 5);
                        }
                    }
                    return result;
                }
            case 1:
                {
                    MultiSelectDialogBuilder multiSelectDialogBuilder = (MultiSelectDialogBuilder) target;
                    Collection item = (Collection) first;
                    boolean booleanValue = (Boolean) second;
                    AbstractCollection selected = multiSelectDialogBuilder.selected;
                    // True adds every item. False removes every element equal to one of the items,
                    // and the items are passed as a set for the lookups.
                    if (booleanValue) {
                        selected.addAll(item);
                    } else {
                        selected.removeAll((Collection) ListUtils.toSet((Iterable) item));
                    }
                    return UnitObject.instance;
                }
            case 2:
                {
                    StudioActivity studioActivity = (StudioActivity) target;
                    Category category = (Category) first;
                    // The category argument is not used. Only the channel is handed on, with null
                    // and 6 as the remaining arguments.
                    StudioActivity.addPlayer(studioActivity, (Channel) second, null, 6);
                    return UnitObject.instance;
                }
            default:
                {
                    VodItem vodItem = (VodItem) target;
                    PackedTable table = (PackedTable) first;
                    int intValue = (Integer) second;
                    // True only when the slot at that index is in DEFAULT_MODE, is not wide, and
                    // holds a key equal to the VOD item's title. An index outside slotStates
                    // throws.
                    return table.slotStates[intValue] == PlaybackConstants.DEFAULT_MODE && !table.isWide(intValue) && Objects2.areEqual(table.slotKeys[intValue], vodItem.info.title);
                }
        }
    }
}
