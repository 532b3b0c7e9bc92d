/*
 * A Function1 whose invoke behaviour is chosen by an int variant and that works on two captured
 * values, first and second. Depending on the variant, it copies a JSON value into a map, runs an
 * action while a fragment still has its view, counts or collects matching cache entries and items,
 * handles an integer code, or routes named JSON sections. Any exception, checked ones included,
 * passes out of invoke unchanged and undeclared.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.util.JsonReader;
import android.util.JsonToken;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DispatchedAction implements Function1 {
    public final int variant;
    public final Object first;
    public final Object second;

    /**
     * Variant 5 collects related shows into the given list.
     */
    public DispatchedAction(VodItem first, ActivityNavigator navigator, ArrayList second) {
        this.variant = 5;
        this.first = first;
        this.second = second;
    }

    /**
     * Variant 6 falls through to the default branch, which routes JSON sections by field name.
     */
    public DispatchedAction(JsonReader second, VodApiClient.CategoryRequest first) {
        this.variant = 6;
        this.second = second;
        this.first = first;
    }

    public DispatchedAction(Object obj, int i, Object obj2) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.variant) {
                case 0:
                    Map map = (LinkedHashMap) this.first;
                    JsonReader jsonReader = (JsonReader) this.second;
                    String str = (String) obj;
                    // Booleans are stored as text, so true becomes "1" and false becomes "0"; any
                    // other token is read with nextString.
                    if (jsonReader.peek() == JsonToken.BOOLEAN) {
                        obj = jsonReader.nextBoolean() ? "1" : "0";
                    } else {
                        obj = jsonReader.nextString();
                    }
                    map.put(str, obj);
                    return UnitObject.instance;
                case 1:
                    VodLibraryFragment vodLibraryFragment = (VodLibraryFragment) this.first;
                    Action action = (Action) this.second;
                    ActivityContext activityContext = (ActivityContext) obj;
                    // The action runs only while the fragment is attached and its root view
                    // exists.
                    if (vodLibraryFragment.isAttached() && vodLibraryFragment.rootView != null) {
                        action.invoke();
                    }
                    return UnitObject.instance;
                case 2:
                    ActionFactory actionFactory = (ActionFactory) this.first;
                    Counter counter = (Counter) this.second;
                    ThreadSafeCache.Entry entry = (ThreadSafeCache.Entry) obj;
                    // An entry counts only if its channel has an EPG link and the factory's
                    // predicate accepts its key.
                    if (((ChannelData) entry.value).getEpgLink() != null && ((Boolean) actionFactory.invoke(entry.key)).booleanValue()) {
                        counter.value++;
                    }
                    return UnitObject.instance;
                case 3:
                    ArchiveBrowser.Pane pane = (ArchiveBrowser.Pane) this.first;
                    ArchiveBrowser archiveBrowser = (ArchiveBrowser) this.second;
                    int intValue = ((Integer) obj).intValue();
                    // The value that advances the pane depends on its state: 130 when it is
                    // active, 66 otherwise. 17 hides the overlay, 33 is passed to the wrapped
                    // context if there is one, and every value returns TRUE.
                    if (intValue == (pane.active ? 130 : 66)) {
                        pane.advance();
                    } else if (intValue == 17) {
                        UriCryptoHelper.hideActivityOverlay(archiveBrowser);
                    } else if (intValue == 33) {
                        PlayerControls focusHost = UriCryptoHelper.getWrappedContext(archiveBrowser);
                        if (focusHost != null) {
                            focusHost.onUpKey();
                        }
                    }
                    return Boolean.TRUE;
                case 4:
                    HashMap hashMap = (HashMap) this.second;
                    ThreadSafeCache.Entry entry2 = (ThreadSafeCache.Entry) obj;
                    HttpCookie httpCookie = (HttpCookie) entry2.value;
                    // Expired cookies are dropped. A cookie with no domain is kept for any host;
                    // otherwise the host in first must end with the cookie's domain. A later
                    // cookie with the same name overwrites an earlier one.
                    if (!httpCookie.hasExpired() && (httpCookie.getDomain() == null || StringUtils.endsWith((String) this.first, httpCookie.getDomain(), false))) {
                        hashMap.put(httpCookie.getName(), httpCookie.getValue());
                    }
                    return UnitObject.instance;
                case 5:
                    ArrayList arrayList = (ArrayList) this.second;
                    VodItem vodItem = (VodItem) obj;
                    VodItem vodItem2 = (VodItem) this.first;
                    // A candidate is added only if it is a show, has the same info id as the
                    // reference item and passes isRelated.
                    if (vodItem.kind == ContentGroup.Show && Objects2.areEqual(vodItem.info.id, vodItem2.info.id) && ActivityNavigator.isRelated(vodItem, vodItem2)) {
                        arrayList.add(vodItem);
                    }
                    return Boolean.TRUE;
                default:
                    Object obj2 = this.second;
                    VodApiClient.CategoryRequest categoryRequest = (VodApiClient.CategoryRequest) this.first;
                    String str2 = (String) obj;
                    // The user_info and server_info objects are walked field by field with their
                    // own handlers. The value of any other key is skipped so the reader moves on
                    // to the next field.
                    if (Objects2.areEqual(str2, "user_info")) {
                        SynchronizedLazyImpl lazyValue2 = JsonUtils.TRUTHY_VALUES;
                        JsonUtils.forEachField((JsonReader) obj2, new SwitchedTask(categoryRequest, (JsonReader) obj2, str2));
                    } else if (Objects2.areEqual(str2, "server_info")) {
                        SynchronizedLazyImpl lazyValue22 = JsonUtils.TRUTHY_VALUES;
                        JsonUtils.forEachField((JsonReader) obj2, new DeferredTask(categoryRequest, (JsonReader) obj2, str2));
                    } else {
                        SynchronizedLazyImpl lazyValue23 = TaskUtils.mainHandler;
                        ((JsonReader) obj2).skipValue();
                    }
                    return UnitObject.instance;
            }
        } catch (Throwable th) {
            // The helper never returns, and the throw keyword satisfies the compiler that this
            // branch ends here.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so a checked
        // exception is thrown as is, with no ClassCastException.
        throw (T) thrown;
    }
}
