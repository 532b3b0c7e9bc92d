/*
 * Handles a pair of event id and value by storing them as a preference entry and, when the id is
 * not the expected one, notifying a completion callback and scope listeners of the change.
 */
package unnamed;

import android.os.Handler;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AnalyticsEventHandler implements BiAction {
    public final PrefEntry options;
    public final String expectedId;
    public final Callback3 onComplete;

    public AnalyticsEventHandler(PrefEntry entry, String eventId, Callback3 callback) {
        this.options = entry;
        this.expectedId = eventId;
        this.onComplete = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        Map map;
        KotlinPair[] pairs = new KotlinPair[1];
        String eventId = (String) obj;
        String value = (String) obj1;
        SynchronizedLazy lazy = Log2.handler;
        StringDecryptor10.decodeSkip(2);
        String key = StringDecryptor11.decodeSkip(4);
        pairs[0] = new KotlinPair<>(key, eventId);
        // The map starts with one pair, the event id under the key from
        // StringDecryptor11.decodeSkip(4).
        map = MapFactory.mapOf(pairs);

        // A null value falls back to the options entry's values map, looked up under
        // StringDecryptor12.decodeSkip(2); with no options or no map it stays null and is left out
        // of the map.
        if (value == null) {
            PrefEntry entry = this.options;
            Map optionsMap;
            if (entry != null) {
                optionsMap = entry.values;
            } else {
                optionsMap = null;
            }
            Object o2;
            if (optionsMap != null) {
                optionsMap = this.options.values;
                String optionKey = StringDecryptor12.decodeSkip(2);
                o2 = optionsMap.get(optionKey);
            } else {
                o2 = null;
            }

            value = (String) o2;
        }
        if (value != null) {
            map.put(StringDecryptor12.decodeSkip(2), value);
        }

        PrefEntry prefEntry = new PrefEntry(null, map, null, 11);
        PrefSources.INSTANCE.update(prefEntry);

        // Only a mismatch with expectedId triggers the follow-up; the delay is -1, so the
        // CompletionTask goes through post rather than postDelayed, and SourceChange carries the
        // id and resolved value to the listeners.
        boolean isInactive = !Objects2.areEqual(eventId, this.expectedId);
        if (isInactive) {
            long delayMs = Integer.valueOf(-1).longValue();
            CompletionTask completionTask = new CompletionTask(this.onComplete);
            if (delayMs <= 0) {
                ((Handler) Log2.handler.getValue()).post(completionTask);
            } else {
                ((Handler) Log2.handler.getValue()).postDelayed(completionTask, delayMs);
            }
            CopyOnWriteArrayList<ScopeListeners.ListenerBuilder> listeners = ScopeListeners.listeners;
            SourceChange callback = new SourceChange(eventId, value);
            ScopeListeners.dispatch(callback);
        }

        return KotlinUnit.a;
    }
}
