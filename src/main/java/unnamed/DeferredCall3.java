/*
 * Holds four untyped arguments and a kind code; invoke() casts the arguments according to kind and
 * runs one of nine UI, casting or catalog actions. Every branch returns UnitObject.INSTANCE. A
 * field means something different in each case, so the caller's choice of constructor and kind
 * must match the casts in the chosen case. Several cases build a task and post it to the
 * main-thread handler from TaskUtils instead of running it on the spot.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.os.Handler;
import android.util.JsonReader;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import np.NPFog;
import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.integration.cast.CastManager;
import studio.daldefen.ottnavigator.integration.cast.DlnaCast;

public final class DeferredCall3 implements Action {
    public final Object firstArg;
    public final int kind;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    /**
     * The parameter order differs from the other constructor: the first parameter becomes
     * secondArg and the Activity becomes firstArg, which is where the Activity-casting cases read
     * it.
     */
    public DeferredCall3(Object secondArg, Activity activity, Object thirdArg, Object fourthArg, int kind) {
        this.kind = kind;
        this.secondArg = secondArg;
        this.firstArg = activity;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    public DeferredCall3(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    @Override
    public final Object invoke() {
        String str;
        int i = 0;
        WeakReference noReference = null;
        BaseApplication noApplication = null;
        // Kinds 0 to 7 each have their own case; any other value falls through to the last branch.
        switch (this.kind) {
            case 0: {
                Activity activity = (Activity) this.firstArg;
                Category category = (Category) this.secondArg;
                Action onYes = (Action) this.thirdArg;
                Function1 onPassword = (Function1) this.fourthArg;
                // Case 0 hands a DispatchTask built from the category and both callbacks to the
                // edit guard, which decides whether the task runs for this activity.
                ChannelManageDialog.EditGuard.runIfEditable(new DispatchTask(category, activity, onYes, onPassword, 0), activity);
                return UnitObject.INSTANCE;
            }
            case 1: {
                AppLifecycle this_textUiBlockAction = (AppLifecycle) this.firstArg;
                ActivityContext it = (ActivityContext) this.secondArg;
                AppLifecycle this_action = (AppLifecycle) this.thirdArg;
                AppLifecycle this_getTextUxSessionListener = (AppLifecycle) this.fourthArg;
                // Case 1: when an interceptor is set, it receives the context with onComplete
                // wired to a ContextAction, and no dialog is shown.
                Function1<ActivityContext, UnitObject> function1 = (Function1) this_textUiBlockAction.interceptor;
                if (function1 != null) {
                    it.onComplete = new ContextAction(it, this_action, this_getTextUxSessionListener, 4);
                    function1.invoke(it);
                } else {
                    // Otherwise the dialog's prefill comes from the title function. A missing
                    // function or a null result gives an empty string, and an empty title is
                    // passed through unchanged.
                    Function1<ActivityContext, String> function12 = this_textUiBlockAction.title;
                    if (function12 != null && (str = function12.invoke(it)) != null) {
                        if (str.length() > 0) {
                            // Capitalizes the first character of the label
                            StringBuilder sb = new StringBuilder();
                            char charAt = str.charAt(0);
                            // The first character is title-cased with the default locale only when
                            // it is lowercase, then joined with the rest of the string from index
                            // 1. For example, "news" becomes "News" and "1tv" stays "1tv".
                            str = StringJoiner.appendSubstring(sb,
                                    Character.isLowerCase(charAt) ? kotlin.text.CharsKt.titlecase(charAt, Locale.getDefault())
                                    : String.valueOf(charAt), str, 1);
                        }
                    } else {
                        str = "";
                    }
                    TextInputDialog textInputDialog = new TextInputDialog(str, false, null, null, 30);
                    Prefs prefs = this_textUiBlockAction.pref;
                    Prefs.TrackingState trackingState = Prefs.trackingState;
                    // Input defaults come from the preference key, and the entered text goes to a
                    // JsonFieldCollector bound to this lifecycle, context and action.
                    TextInputDialog.setInputTextDefaults(textInputDialog, prefs.getKey(true), 2);
                    textInputDialog.buildDialog(it.activity, null, new JsonFieldCollector(this_textUiBlockAction, it, this_action, 2));
                }
                return UnitObject.INSTANCE;
            }
            case 2: {
                EndpointConfig address = (EndpointConfig) this.secondArg;
                Activity activity2 = (Activity) this.firstArg;
                HandlerTask hostBinding = (HandlerTask) this.thirdArg;
                GatherTask providerBinding = (GatherTask) this.fourthArg;
                try {
                    // Case 2 resolves the endpoint host to an IP string, falling back to the raw
                    // host when the lookup throws. getByName may do a network lookup and block the
                    // calling thread.
                    str = InetAddress.getByName(address.getHost()).getHostAddress();
                } catch (Exception unused) {
                    str = address.getHost();
                }
                // The cached UPnP services are copied into a list, sized from the entries with 10
                // as the default.
                Iterable entries = (Iterable) UpnpServices.cache.entries();
                ArrayList arrayList = new ArrayList<>(IterableUtils.sizeOrDefault(entries, 10));
                for (ThreadSafeCache.Entry entry : (Iterable<ThreadSafeCache.Entry>) entries) {
                    arrayList.add((UpnpService) entry.value);
                }
                int size = arrayList.size();
                Object obj;
                String host;
                // Finds the device whose URL host matches the resolved address or the configured host
                do {
                    if (i >= size) {
                        obj = null;
                        break;
                    }
                    obj = arrayList.get(i);
                    i++;
                    UpnpService deviceChannel = (UpnpService) obj;
                    ThreadSafeCache<String, UpnpService> channels = UpnpServices.cache;
                    String url = deviceChannel.controlUrl;
                    String afterScheme = StringUtils.substringAfter(url, "://", url);
                    String authority = StringUtils.substringBefore('/', afterScheme, afterScheme);
                    host = StringUtils.substringBefore(':', authority, authority);
                } while (!Objects2.areEqual(host, str) && !Objects2.areEqual(host, address.getHost()));
                UpnpService upnpService = (UpnpService) obj;
                SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
                // The delay is always -1, so the task is posted at once and the postDelayed branch
                // is not reached; cases 3 and 7 follow the same pattern.
                long longValue = Integer.valueOf(-1).longValue();
                // The activity is held only weakly by the task, and the reference is null when no
                // activity was given.
                WeakReference activityRef = activity2 != null ? new WeakReference<>(activity2) : noReference;
                ConnectTask connectTask = new ConnectTask(activityRef, upnpService, address, hostBinding, providerBinding, activity2);
                if (longValue <= 0L) {
                    TaskUtils.mainHandler.getValue().post(connectTask);
                } else {
                    TaskUtils.mainHandler.getValue().postDelayed(connectTask, longValue);
                }
                return UnitObject.INSTANCE;
            }
            case 3: {
                ProviderRegistry.ProviderEntry this_provider = (ProviderRegistry.ProviderEntry) this.firstArg;
                String query = (String) this.secondArg;
                ActivityBinding binding = (ActivityBinding) this.thirdArg;
                ContinuationAdapter adapter = (ContinuationAdapter) this.fourthArg;
                BaseProvider baseProvider = this_provider.handler;
                if (baseProvider == null) {
                    baseProvider = null;
                }
                // Case 3: if the provider's handler accepts the query, a ProviderResultTask is
                // posted to the main thread. Otherwise the provider is removed from the registry
                // using the tracking preferences, and a resource message is shown on the binding's
                // activity.
                if (baseProvider.canHandle(query)) {
                    SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
                    long longValue = Integer.valueOf(-1).longValue();
                    ProviderResultTask resultTask = new ProviderResultTask(adapter, this_provider);
                    if (longValue <= 0L) {
                        TaskUtils.mainHandler.getValue().post(resultTask);
                    } else {
                        TaskUtils.mainHandler.getValue().postDelayed(resultTask, longValue);
                    }
                } else {
                    ProviderRegistry registry = ProviderRegistry.instance;
                    Prefs.trackingState.getClass();
                    registry.remove(this_provider, Prefs.TrackingState.getPreferences());
                    UiUtils uiUtils = UiUtils.INSTANCE;
                    Activity activity = binding.activity;
                    BaseApplication application = BaseApplication.instance;
                    UiUtils.showMessage(uiUtils, activity, (application != null ? application : noApplication).getString(NPFog.d(2138596257)));
                }
                return UnitObject.INSTANCE;
            }
            case 4: {
                OptionSheet dialog = (OptionSheet) this.secondArg;
                Activity activity3 = (Activity) this.firstArg;
                DlnaCast.Device cast = (DlnaCast.Device) this.fourthArg;
                WeakReference<CastManager.CastHost> currentHost = CastManager.hostRef;
                // Case 4 detaches the option sheet first, so it is released even when a later
                // check stops the cast.
                CastManager.detachDialog(dialog);
                MediaRoutes.Route castRouteCallback = (MediaRoutes.Route) this.thirdArg;
                // Casting stops without a message when the premium check fails, when no cast host
                // is still referenced, or when the host has no media.
                if (!CastManager.ensurePremium(activity3)) {
                    return UnitObject.INSTANCE;
                }
                Reference<CastManager.CastHost> reference = CastManager.hostRef;
                CastManager.CastHost castHost = reference != null ? reference.get() : null;
                if (castHost == null) {
                    return UnitObject.INSTANCE;
                }
                CastMedia media = castHost.getMedia();
                if (media == null) {
                    return UnitObject.INSTANCE;
                }
                // A format that cannot be sent is told as connectDlna tells it, and nothing is cast.
                String title = media.error;
                if (title != null) {
                    BaseApplication application = BaseApplication.instance;
                    CastManager.showMessage(activity3, String.format((application != null ? application : noApplication).getString(NPFog.d(2138596507)), Arrays.copyOf(new Object[]{title}, 1)), true);
                } else {
                    // Otherwise the switch itself runs as a SwitchTask4 posted through Analytics,
                    // carrying the media, activity, route callback and device.
                    Analytics.post(Analytics.instance, new SwitchTask4(media, activity3, castRouteCallback, cast, 3));
                }
                return UnitObject.INSTANCE;
            }
            case 5: {
                JsonReader jsonReader = (JsonReader) this.firstArg;
                ArrayList sections = (ArrayList) this.secondArg;
                String firstText = (String) this.thirdArg;
                String secondText = (String) this.fourthArg;
                // Case 5 appends a new Section to the list before reading any fields, so the
                // section stays in the list even if reading stops partway. Each JSON field goes to
                // a StateFunction that fills the section using the two strings.
                PlaylistProvider.Section section = new PlaylistProvider.Section();
                sections.add(section);
                SynchronizedLazyImpl lazyParser = JsonUtils.TRUTHY_VALUES;
                JsonUtils.forEachField(jsonReader, new StateFunction(section, jsonReader, firstText, secondText));
                return UnitObject.INSTANCE;
            }
            case 6: {
                Channel channel = (Channel) this.firstArg;
                ChannelPresenter.Binding channelBinding = (ChannelPresenter.Binding) this.secondArg;
                ChannelJsonLambda appendSeparators = (ChannelJsonLambda) this.thirdArg;
                ConditionalTask fetchAction = (ConditionalTask) this.fourthArg;
                Analytics.instance.getClass();
                // Case 6 builds a guide item for the channel and passes it to appendSeparators. If
                // the item has children, a retry ActionTask keyed by the channel key is scheduled
                // on the main thread 500 ms later.
                ListItem guideItem = ChannelListManager.createGuideItem(Analytics.channelList, channel, false, channelBinding.resolve(channel), 2);
                appendSeparators.invoke(guideItem);
                if (guideItem.hasChildren()) {
                    TaskQueue taskQueue = TaskQueue.instance;
                    String eventName = channel.channelKey;
                    ActionTask retryTask = new ActionTask(1, appendSeparators, channel, fetchAction, channelBinding);
                    TaskUtils.mainHandler.getValue().postDelayed(new PopupRequestRunnable(fetchAction, eventName, retryTask, 1), 500L);
                }
                return UnitObject.INSTANCE;
            }
            case 7: {
                RecyclerOwner owner = (RecyclerOwner) this.firstArg;
                ItemKey holder = (ItemKey) this.secondArg;
                VodItem vodItem = (VodItem) this.thirdArg;
                RecyclerOwner.CatalogViews views = (RecyclerOwner.CatalogViews) this.fourthArg;
                SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
                long longValue = Integer.valueOf(-1).longValue();
                // Case 7 only posts a CompletionTask for the owner, holder, item and catalog views
                // to the main thread.
                CompletionTask completionTask = new CompletionTask(owner, holder, vodItem, views);
                if (longValue <= 0L) {
                    TaskUtils.mainHandler.getValue().post(completionTask);
                } else {
                    TaskUtils.mainHandler.getValue().postDelayed(completionTask, longValue);
                }
                return UnitObject.INSTANCE;
            }
            default: {
                VodItem item = (VodItem) this.secondArg;
                Activity activity4 = (Activity) this.firstArg;
                MediaDetailsMenus.DetailsRequest request = (MediaDetailsMenus.DetailsRequest) this.thirdArg;
                String host = (String) this.fourthArg;
                Analytics.instance.getClass();
                // The fallback case marks the VOD item as watched in history, then shows the
                // done-watched message for the request and host.
                Analytics.history.setWatched(item, true);
                MediaDetailsMenus.showMessage(activity4, request, host, appnovatica.stbp.R.string.vod_menu_done_watched);
                return UnitObject.INSTANCE;
            }
        }
    }
}
