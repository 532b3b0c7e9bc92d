/*
 * Serves as one callback object for many unrelated jobs: invoke switches on kind, casts first,
 * second and the argument to the types that kind expects, and runs that job. Several kinds are
 * per-field JSON callbacks, called with a field name while the shared JsonReader sits on that
 * field's value, and each must consume exactly that value so the reader is ready for the next
 * name. Other kinds handle a key press, post a delayed activity callback, compute a refresh time,
 * configure an OkHttp builder, update or match views, open a VOD item or stream an index file. Any
 * exception, checked ones included, leaves invoke unchanged through rethrow.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import android.app.Activity;
import android.os.Handler;
import android.util.JsonReader;
import android.util.JsonToken;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/* Callback whose behaviour is selected by kind; first and second are the captured values. */
public final class ActionDispatcher8 implements Invokable, UnaryFunction {

    /**
     * Selects the branch of invoke; kinds 0 to 10 have their own cases and every other value
     * reaches the index-writing default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The argument order differs from the field order: action becomes first and value becomes
     * second, which is the role each case's casts rely on.
     */
    public ActionDispatcher8(Object action, int kind, Object value) {
        this.kind = kind;
        this.first = action;
        this.second = value;
    }

    /** A kind that captures nothing: the test of a hint rule (DefaultValueSupplier2 kind 3). */
    public ActionDispatcher8(int kind) {
        // Both captured values stay null, so any kind whose branch reads first or second gets
        // nulls; kind 8 given HintProvider2.Options reads neither.
        this(null, kind, null);
    }

    @Override
    public final Object invoke(Object callback) {
        try {
            switch (this.kind) {
                case 0: {
                    LiveBrowser browser = (LiveBrowser) second;
                    final LiveBrowser.KeyState self = ((LiveBrowser.KeyState) first);
                    int key = ((Integer) callback).intValue();

                    // Both sides of the test give 66, since 66|64 is 66, so key 66 refreshes the
                    // browser and resets the key state whatever tablet holds.
                    if (key == (self.tablet ? 66 | 64 : 66)) {
                        browser.refresh(null);
                        self.refresh(false);
                    } else if (key == 17) {
                        UriCryptoHelper.hideActivityOverlay(browser);
                    } else if (key == 33) {
                        PlayerControls controls = UriCryptoHelper.getWrappedContext(browser);
                        if (controls != null) {
                            controls.isReady();
                        }
                    }

                    // TRUE is returned for every key, including keys that no branch handles.
                    return Boolean.TRUE;
                }
                case 1: {
                    JsonReader reader = (JsonReader) second;
                    ChannelMeta parsed = (ChannelMeta) first;
                    String name = (String) callback;
                    String text;

                    // Field names map onto differently named members: id is stored in text, order
                    // in position and sort in selection.
                    switch (name) {
                        case "type":
                            text = reader.nextString();
                            parsed.typeName = text;
                            return UnitObject.instance;
                        case "id":
                            text = reader.nextString();
                            parsed.text = text;
                            return UnitObject.instance;
                        case "folder":
                            text = reader.nextString();
                            parsed.folder = text;
                            return UnitObject.instance;
                        case "hide":
                            boolean hidden = JsonUtils.readBoolean(reader);
                            parsed.hidden = hidden;
                            return UnitObject.instance;
                        case "restricted":
                            boolean restricted = JsonUtils.readBoolean(reader);
                            parsed.restricted = restricted;
                            return UnitObject.instance;
                        case "order": {
                            int order = reader.nextInt();
                            parsed.position = order;
                            return UnitObject.instance;
                        }
                        case "cnt": {
                            int count = reader.nextInt();
                            parsed.count = count;
                            return UnitObject.instance;
                        }
                        case "sort": {
                            int sort = reader.nextInt();
                            parsed.selection = sort;
                            return UnitObject.instance;
                        }
                        default:
                            // Unknown fields are skipped so the reader moves past their whole
                            // value, nested objects included, before the next name is read.
                            reader.skipValue();
                            return UnitObject.instance;
                    }
                }
                case 2: {
                    Invokable block = (Invokable) second;
                    Activity activity = (Activity) first;
                    String target = (String) callback;
                    Integer delay = 300;
                    long delayMillis = delay;
                    WeakReference reference;
                    // Only a weak reference reaches the posted runnable, so the pending callback
                    // does not keep the activity alive; a null activity gives a null reference.
                    reference = activity == null ? null : new WeakReference(activity);
                    ActivityCallbackRunnable msg = new ActivityCallbackRunnable(reference, (kotlin.jvm.functions.Function1<Object, Object>) block::invoke, target);
                    // The delay is fixed at 300, so the callback runs on the main handler about
                    // 300 ms after this call, with target passed through to block.
                    if (delayMillis <= 0L) {
                        Handler handler = TaskUtils.mainHandler.getValue();
                        handler.post(msg);
                    } else {
                        Handler handler = TaskUtils.mainHandler.getValue();
                        handler.postDelayed(msg, delayMillis);
                    }
                    return UnitObject.instance;
                }
                case 3: {
                    Long expirationTime = (Long) second;
                    Counter counter = (Counter) first;
                    String configuration = (String) callback;

                    // The channel is looked up in Analytics.store by the argument; each miss adds
                    // one to counter before the fallback time is returned.
                    Channel path = ChannelListManager.findChannel(Analytics.store, configuration);
                    if (path == null) {
                        ++counter.count;
                        // one week back
                        long fallback = System.currentTimeMillis() + TaskUtils.retryDelay - 604800000L;
                        return Long.valueOf(fallback);
                    } else {
                        long expiry;
                        // Without expirationTime the channel's own expiry is used; with it, the
                        // later of that expiry and now plus retryDelay minus expirationTime wins.
                        // Example: a channel expiry of 50,000,000, now plus retryDelay of
                        // 100,000,000 and expirationTime of 40,000,000 give max(50,000,000,
                        // 60,000,000) = 60,000,000, and the value returned is 60,000,000 −
                        // 21,600,000 = 38,400,000.
                        if (expirationTime == null) {
                            expiry = path.getExpiryTime();
                        } else {
                            long channelExpiry = path.getExpiryTime();
                            expiry = Math.max(channelExpiry, System.currentTimeMillis() + TaskUtils.retryDelay - expirationTime.longValue());
                        }

                        // six hours earlier
                        return Long.valueOf(expiry - 21600000L);
                    }
                }
                case 4: {
                    okhttp3.OkHttpClient.Builder builder = (okhttp3.OkHttpClient.Builder) callback;
                    KotlinPair credentials = (KotlinPair) second;
                    ProxySelector proxySelector = (ProxySelector) first;
                    // The client cache is dropped only when the proxy is a different instance
                    // (OkHttp's proxySelector setter drops its route cache then).
                    builder.proxySelector(proxySelector);
                    // A proxy authenticator is installed only when credentials are given; with
                    // null credentials the builder keeps whatever authenticator it already had.
                    if (credentials != null) {
                        CredentialAuthenticator authenticator = new CredentialAuthenticator(3, credentials);
                        builder.proxyAuthenticator(authenticator);
                    }

                    return UnitObject.instance;
                }
                case 5: {
                    ItemEditor builder = (ItemEditor) first;
                    String item = (String) second;
                    // The option is shown checked when the item's attribute in builder.config does
                    // not equal string 4 of StringTable20 under Objects2.equal, and unchecked when
                    // it does.
                    boolean selected = Objects2.equal(builder.config.attributes.get(item), StringTable20.getString(4));
                    ((OptionSheet.Item) callback).setChecked(!selected);
                    return UnitObject.instance;
                }
                case 6: {
                    View view = (View) first;
                    View checkbox = (View) second;
                    AlignmentQueue.PendingAlignment pendingAlignment = (AlignmentQueue.PendingAlignment) callback;
                    // The view must be the very same instance, while the child view is compared
                    // with Objects2.equal.
                    boolean matches = (pendingAlignment.view == view &&
                            Objects2.equal(pendingAlignment.childView, checkbox));
                    return Boolean.valueOf(matches);
                }
                case 7: {
                    JsonReader reader = (JsonReader) first;
                    HashMap dest = (HashMap) second;
                    String key = (String) callback;
                    // Numbers and strings are both stored as strings through nextString, so 12 and
                    // "12" end up alike; objects, arrays, booleans and nulls are reported to
                    // Diagnostics.check(3) and skipped, leaving dest without that key.
                    switch (reader.peek()) {
                        case NUMBER:
                        case STRING:
                            dest.put(key, reader.nextString());
                            break;
                        default:
                            Diagnostics.check(3);
                            reader.skipValue();
                    }
                    return UnitObject.instance;
                }
                case 8: {
                    // Given HintProvider2.Options it is the test of a hint rule (ActionDispatcher6
                    // kind 6's hint); the tree names no condition, so the rule's default one holds.
                    if (callback instanceof HintProvider2.Options) {
                        return Boolean.TRUE;
                    }
                    String expectedKey = ResourceStrings.getString(0);
                    String key = (String) callback;
                    ArrayList dest = (ArrayList) second;
                    JsonReader reader = (JsonReader) first;
                    // Only the field whose name equals ResourceStrings string 0 is read, as an
                    // array handed to JsonUtils.readList with a JsonRecordTask built on reader,
                    // key and dest; every other field is skipped.
                    if (Objects2.equal(key, expectedKey)) {
                        JsonUtils.readList(reader, new JsonRecordTask(reader, key, dest));
                    } else reader.skipValue();
                    return UnitObject.instance;
                }
                case 9: {
                    VodItem item = (VodItem) callback;
                    HomeEntry entry = (HomeEntry) second;
                    FragmentHost host = (FragmentHost) first;
                    String id = entry.id;
                    FragmentActivity activity = host.getActivity();
                    // When host has no activity the tap is dropped: nothing is recorded and
                    // nothing opens.
                    if (activity != null) {
                        VodRecommender.recordShown(id);
                        // The item is first offered to PlayerFocusHost.policy together with the
                        // entry id; only when that returns false does host show the item itself.
                        boolean handled = PlayerFocusHost.policy.handle(activity, item, null, false, id, 0, null, 476);
                        if (!handled) {
                            host.show(item);
                        }
                    }

                    return UnitObject.instance;
                }
                case 10: {
                    VodItem parsedItem = (VodItem) first;
                    JsonReader reader = (JsonReader) second;
                    String key = (String) callback;
                    switch (key) {
                        case "logo_30x30": {
                            String logoUrl = reader.nextString();
                            parsedItem.info.iconUrl = logoUrl;
                            return UnitObject.instance;
                        }
                        case "title": {
                            String rawTitle = reader.nextString();
                            String cleaned = Constants.clean(rawTitle);
                            String[] separators = new String[] { "\n" };
                            // The cleaned title is split at newlines, each line passed through
                            // AppUtils.trimToNull, lines that yield null dropped and the rest
                            // joined with single spaces, so a title whose lines are "Foo" and
                            // "Bar" becomes "Foo Bar".
                            Iterable<String> lines = (Iterable<String>) StringUtils.split(cleaned, separators, 0, 6);
                            List<String> str = new ArrayList<>();

                            for (String spaced : lines) {
                                String trimmed = AppUtils.trimToNull(spaced);
                                if (trimmed != null) str.add(trimmed);
                            }

                            parsedItem.setTitle(ListUtils.join(str, " ", null, null, null, 62));
                            return UnitObject.instance;
                        }
                        case "description": {
                            String rawDescription = reader.nextString();
                            String description = Constants.clean(rawDescription);
                            parsedItem.info.summary = description;
                            return UnitObject.instance;
                        }
                        case "playlist_url": {
                            String urlish = reader.nextString();
                            // The literal value submenu marks the item as a group; any other value
                            // is kept in etag and the kind is left as it was.
                            boolean isSubmenu = Objects2.equal(urlish, "submenu");
                            if (isSubmenu) {
                                parsedItem.kind = ContentGroup.Group;
                            } else {
                                parsedItem.etag = urlish;
                            }

                            return UnitObject.instance;
                        }
                        case "stream_url": {
                            // A stream URL makes the item a show and stores the URL in subtitle.
                            parsedItem.kind = ContentGroup.Show;
                            String streamUrl = reader.nextString();
                            parsedItem.subtitle = streamUrl;
                            return UnitObject.instance;
                        }
                        case "details":
                            // Details are parsed field by field into the same item by
                            // ResponseParser kind 6 only when they form an object; any other token
                            // is skipped.
                            if (reader.peek() == JsonToken.BEGIN_OBJECT) {
                                ResponseParser parser = new ResponseParser(6, reader, parsedItem, key);
                                JsonUtils.forEachField(reader, parser);
                            } else {
                                reader.skipValue();
                            }

                            return UnitObject.instance;
                        case "submenu":
                            try {
                                // Peeking first lets a reader already at the end of input finish
                                // quietly: the EOFException is caught and the item gets no
                                // children instead of beginArray failing.
                                reader.peek();
                            } catch (EOFException e) {
                                return UnitObject.instance;
                            }

                            reader.beginArray();

                            // Each array element becomes a child VodItem with parsedItem as its
                            // parent and kind DeferredGroup, filled by MultiCaseAction kind 4 and
                            // appended to parsedItem.loadChildren() in array order.
                            while (reader.hasNext()) {
                                VodItem vodItem = new VodItem(parsedItem, ContentGroup.DeferredGroup);
                                JsonUtils.forEachField(reader, new MultiCaseAction(vodItem, reader, key, 4));
                                parsedItem.loadChildren().add(vodItem);
                            }

                            reader.endArray();
                            return UnitObject.instance;
                        case "search_on":
                            // The value is read and dropped; only the presence of the field
                            // matters, marking the item as a search group.
                            reader.nextString();
                            parsedItem.kind = ContentGroup.SearchGroup;
                            return UnitObject.instance;
                        default:
                            // Any other field is skipped so the reader stays on field boundaries
                            // for the next name.
                            reader.skipValue();
                            return UnitObject.instance;
                    }
                }
                default: {
                    ByteArrayOutputStream out = (ByteArrayOutputStream) first;
                    SectionedIndexFile.IndexWriter writer = (SectionedIndexFile.IndexWriter) second;
                    OutputStream stream = (OutputStream) callback;
                    // The order fixes the output layout: the body buffered in out comes first,
                    // then the writer's prefix offset buffer, then its prefix buffer.
                    out.writeTo(stream);
                    writer.prefixOffsetBuffer.flushTo(stream);
                    writer.prefixBuffer.flushTo(stream);
                    return UnitObject.instance;
                }
            }
        } catch (Throwable thrown) {
            // The throw here only satisfies the compiler: rethrow itself always throws, so nothing
            // it returns is ever thrown.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as IOException from the reader) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no cast happens at run time and the original
        // throwable, whatever its type, propagates as is.
        throw (T) thrown;
    }
}
