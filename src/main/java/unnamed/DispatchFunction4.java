/*
 * A function object that picks one of four behaviours by caseIndex and uses three stored payloads
 * plus the invoke argument. Case 0 schedules an auth task for a name and signal that reports to a
 * password dialog. Case 1 hands the argument to the backup menu's restore options. Case 2 swaps a
 * title prefix on top-level VOD items and saves the prefix list. Any other index reads a JSON list
 * when the argument matches a decoded key and skips the value otherwise. Checked exceptions leave
 * invoke unwrapped through sneakyThrow.
 */
package unnamed;

import android.util.JsonReader;

import java.util.ArrayList;
import java.util.Iterator;

public final class DispatchFunction4 implements KtFunction1 {
    public final int caseIndex;
    public final Object payload1;
    public final Object payload2;
    public final Object payload3;

    public DispatchFunction4(Object first, Object second, Object third, int caseIndex) {
        this.caseIndex = caseIndex;
        this.payload1 = first;
        this.payload2 = second;
        this.payload3 = third;
    }

    /**
     * Fills the same fields as the first constructor, but takes the index first and the String
     * first payload last.
     */
    public DispatchFunction4(int caseIndex, Object second, Object third, String first) {
        this.caseIndex = caseIndex;
        this.payload2 = second;
        this.payload1 = first;
        this.payload3 = third;
    }

    @Override
    public final Object invoke(Object argument) {
        // JsonReader calls throw IOException, which is rethrown unchecked
        try {
            switch (this.caseIndex) {
                case 0: {
                    String name = (String) this.payload1;
                    String signal = (String) this.payload2;
                    PasswordPromptDialog listener = (PasswordPromptDialog) this.payload3;
                    Log2.schedule2(new AuthTask(name, signal, new ResultDispatcher(0, signal, name, new SwitchAction2(1, listener), new DispatchTask4(0, listener)), 0));
                    return KotlinUnit.INSTANCE;
                }
                case 1:
                    ((ActivityBackupMenu) this.payload2).showRestoreOptions(((ActivityBackupMenu) this.payload2).activity, (String) this.payload1, (String) argument, (ResultHolder) this.payload3);
                    return KotlinUnit.INSTANCE;
                case 2: {
                    ActivityContext playerState = (ActivityContext) this.payload1;
                    StringPair lang = (StringPair) this.payload2;
                    ArrayList list = (ArrayList) this.payload3;
                    // A null result, or a prefix equal to the current one, leaves titles and
                    // preferences alone, but the scheduler update below still runs.
                    String newPrefix = CoroutineIntrinsics.trimToNull((String) argument);
                    if (newPrefix != null) {
                        if (newPrefix.equals(lang.first)) {
                            newPrefix = null;
                        }
                        if (newPrefix != null) {
                            ActivityNavigator loaders = AppServices.loaders;
                            String prevLang = lang.first;
                            ArrayList<VodItem> topItems = new ArrayList<>();
                            Iterator<VodItem> iterator = loaders.rootItems.snapshot().iterator();

                            while (iterator.hasNext()) {
                                VodItem item = iterator.next();
                                // Only items whose index is 0 are renamed.
                                if (item.index == 0) {
                                    topItems.add(item);
                                }
                            }

                            for (VodItem v : topItems) {
                                // The match is case-sensitive and every occurrence is replaced, so
                                // with prevLang "EN" and newPrefix "DE" the title "EN News"
                                // becomes "DE News".
                                if (kotlin.text.StringsKt.contains(v.info.title, prevLang, false)) {
                                    v.setTitle(kotlin.text.StringsKt.replace(v.info.title, prevLang, newPrefix, false));
                                }
                            }

                            lang.first = newPrefix;
                            // The list is joined with ";" and no limit, so ["a", "b"] is saved as
                            // "a;b".
                            PrefKeys.TrackingState.save(PrefKeys.trackingState, PrefKeys.TITLE_PREFIXES, CoroutineIntrinsics.trimToNull(kotlin.collections.CollectionsKt.joinToString(list, ";", "", "", -1, "...", null)));
                        }
                    }

                    Scheduler.update(playerState);
                    return KotlinUnit.INSTANCE;
                }
                default: {
                    JsonReader reader = (JsonReader) this.payload2;
                    String name = (String) this.payload1;
                    ArrayList list = (ArrayList) this.payload3;
                    String key = (String) argument;
                    if (Objects2.areEqual(key, JsonKeys.decode(0))) {
                        JsonUtils.readList(reader, new DeferredCall3(reader, list, name, key, 5));
                    } else {
                        // Skipping the value keeps the reader positioned at the next name for the
                        // caller's loop.
                        reader.skipValue();
                    }

                    return KotlinUnit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
     * RuntimeException return type only lets callers write "throw".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
