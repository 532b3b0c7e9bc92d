/*
 * Wraps several unrelated callbacks in one callable type, where kind picks the behaviour and first
 * and second hold the inputs that behaviour was built with. Kind 0 updates an option item's check
 * state and count from a list and a predicate. Kind 1 runs a wrapped Invokable and collects
 * non-null results. Kind 2 reads one named JSON field as a list and skips the rest. Kind 3 posts a
 * view action to the main handler, kind 4 moves focus for left and up keys, and any other kind
 * streams VOD items from a JSON array into a consumer.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import android.os.Handler;
import android.util.JsonReader;
import android.view.View;

import java.io.EOFException;
import java.io.Reader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import studio.daldefen.ottnavigator.ui.views.ListWDesc;

public final class MultiActionFunction2 implements Invokable, KtFunction1 {
    /**
     * The invoke branch casts first and second back to the types its kind expects, so a mismatched
     * constructor call fails with a ClassCastException there.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Always kind 2; note that the reader goes into second and the list into first.
     */
    public MultiActionFunction2(JsonReader jsonReader, ArrayList arrayList) {
        this.kind = 2;
        this.second = jsonReader;
        this.first = arrayList;
    }

    /**
     * Any kind other than 0 to 4 selects the default JSON-array branch, where obj must be a
     * Reader.
     */
    public MultiActionFunction2(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // unnamed.Invokable
    public final Object invoke(Object obj) {
        // One outer catch sends every Throwable, including checked ones such as IOException from
        // JsonReader, through sneakyThrow unchanged.
        try {
            switch (this.kind) {
                case 0: {
                    // The SelectionMenu's isChecked predicate is applied to every list element,
                    // and the count of true results drives the item's state.
                    OptionSheet.Item listener = (OptionSheet.Item) obj;
                    ArrayList arrayList = (ArrayList) this.first;
                    KtFunction1 isChecked = ((SelectionMenu) this.second).isChecked;
                    int i = 0;
                    for (Object item : arrayList) {
                        if (((Boolean) isChecked.invoke(item)).booleanValue()) {
                            i++;
                            // The count only turns negative by wrapping past Integer.MAX_VALUE,
                            // which is handed to CollectionsHelper.overflow.
                            if (i < 0) {
                                CollectionsHelper.overflow();
                            }
                        }
                    }
                    // All checked gives checked, none gives unchecked, and a mix gives a partial
                    // mark with UiUtils.maxWidth as icon. For example, 2 of 5 is partial. An empty
                    // list hits the first test because 0 equals size 0.
                    if (i == arrayList.size()) {
                        listener.setChecked(true);
                    } else if (i == 0) {
                        listener.setChecked(false);
                    } else {
                        listener.hasCheckState = true;
                        listener.checkIconRes = UiUtils.maxWidth;
                    }
                    listener.detail = DispatchAdapter.concatMiddle(i, arrayList.size(), " / ");
                    return UnitObject.instance;
                }
                case 1:
                    try {
                        // Failures of the wrapped call are caught here, so this branch always
                        // returns Unit.
                        Object result = ((Invokable) this.first).invoke(obj);
                        if (result != null) {
                            ((SynchronizedList) this.second).add(result);
                        }
                    } catch (Exception e) {
                        // interruptions are dropped silently, anything else is logged
                        if (!(e instanceof InterruptedException)) {
                            TaskUtils.logError(e, null);
                        }
                    }
                    return UnitObject.instance;
                // obj is the current field name. Only the field matching the decoded name is read
                // as a list into arrayList.
                case 2: {
                    JsonReader jsonReader = (JsonReader) this.second;
                    ArrayList arrayList = (ArrayList) this.first;
                    String name = (String) obj;
                    if (Objects2.equal(name, StringDecoder6.decode(4))) {
                        JsonUtils.readList(jsonReader, new JsonListEntryHandler(jsonReader, arrayList, name));
                    } else {
                        // Each value must be consumed before JsonReader can return the next name,
                        // so other fields are skipped, not ignored.
                        jsonReader.skipValue();
                    }
                    return UnitObject.instance;
                }
                case 3: {
                    ChannelPresenter channelPresenter = (ChannelPresenter) this.first;
                    ListWDesc listView = channelPresenter.listView;
                    // The delay is always -1, so the immediate post branch is the one taken.
                    long delay = Integer.valueOf(-1).longValue();
                    // A weak reference lets the queued task run without keeping the list view
                    // reachable; a null view gives a null reference.
                    WeakReference reference = listView != null ? new WeakReference<>(listView) : null;
                    ViewActionRunnable task = new ViewActionRunnable(reference, channelPresenter, this.second);
                    if (delay <= 0L) {
                        TaskUtils.mainHandler.getValue().post(task);
                    } else {
                        TaskUtils.mainHandler.getValue().postDelayed(task, delay);
                    }
                    return UnitObject.instance;
                }
                case 4: {
                    RecyclerOwner.CatalogViews catalogViews = (RecyclerOwner.CatalogViews) this.first;
                    // In chip mode the categories are the row above the grid, else the list to
                    // its left; a filter chip outside the action row sits above the grid too.
                    boolean z = catalogViews.chipMode;
                    // obj is a focus direction: 17 and 33 are View.FOCUS_LEFT and View.FOCUS_UP.
                    // Every direction returns TRUE, so the event counts as handled.
                    int intValue = (Integer) obj;
                    if (intValue == 17) {
                        if (z || !catalogViews.focusCategories()) {
                            UriCryptoHelper.hideActivityOverlay((RecyclerOwner) this.second);
                        }
                    } else if (intValue == 33) {
                        // Moving up tries the filter chip first, but only when it is visible and
                        // not inside the action row. Next it tries the categories in chip mode,
                        // then the player controls, then the action row.
                        if (catalogViews.filterChip.getVisibility() != View.VISIBLE || catalogViews.filterChip.getParent() == catalogViews.actionRow || !catalogViews.filterChip.requestFocus()) {
                            if (!z || !catalogViews.focusCategories()) {
                                PlayerControls playerControls = UriCryptoHelper.getWrappedContext((RecyclerOwner) this.second);
                                if (playerControls != null) {
                                    playerControls.isReady();
                                } else {
                                    catalogViews.focusActionRow();
                                }
                            }
                        }
                    }
                    return Boolean.TRUE;
                }
                // obj is a Reader holding a JSON array of objects. Each object becomes a Show
                // VodItem filled by MovieFieldParser, and the consumer receives the item with
                // whatever the parser stored in its Holder.
                default: {
                    ListConverter vodSource = (ListConverter) this.first;
                    Function2 consumer = (Function2) this.second;
                    JsonReader reader = JsonUtils.newReader((Reader) obj);
                    try {
                        parse: {
                            try {
                                ArrayList list = new ArrayList();
                                try {
                                    // Empty input throws EOFException on peek, which leaves the
                                    // labelled block so no items are produced and no error is
                                    // raised.
                                    reader.peek();
                                } catch (EOFException e) {
                                    // empty input
                                    break parse;
                                }
                                reader.beginArray();
                                while (reader.hasNext()) {
                                    // A fresh Holder per object keeps one item's parser result
                                    // from leaking into the next.
                                    Holder ref = new Holder();
                                    VodItem item = new VodItem(null, ContentGroup.Show);
                                    JsonUtils.readObject(reader, new MovieFieldParser(item, reader, list, vodSource, ref));
                                    consumer.invoke(item, ref.value);
                                }
                                reader.endArray();
                            } catch (Exception e) {
                                // The failure is logged with the reader's description, then
                                // rethrown.
                                TaskUtils.logError(e, reader.toString());
                                throw e;
                            }
                        }
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            kotlin.io.CloseableKt.closeFinally(reader, e);
                        }
                    }
                    reader.close();
                    return UnitObject.instance;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast is unchecked and the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
