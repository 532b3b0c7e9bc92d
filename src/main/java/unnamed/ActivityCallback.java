package unnamed;

import studio.daldefen.ottnavigator.ui.views.StudioVideoView;

import kotlin.jvm.functions.Function2;

import studio.daldefen.ottnavigator.StudioActivity;

/**
 * As a Function2, plays a picked channel on the studio screen. Made with a kind and a target, it is
 * an activity result callback: kind 9 takes the archive picked for a MediaScanResult (request
 * 1014, DispatchTask4 kind 16) and reads it in the background (ConfigTask2 kind 0), the result
 * going to a ResultHolder of the scan's activity. Made with kind 0, a callback and an activity, it
 * is the network login prompt's cancel action (NetSourceUtils.showNetLogin): it goes back to the
 * list of network sources, as DispatchTask2 kind 4 does for the address prompt.
 */
public final class ActivityCallback implements Function2, kotlin.jvm.functions.Function1, Action
{
    public final StudioActivity activity;
    public final StudioVideoView handler;
    public final int kind;
    public final Object target;
    /** The login prompt's callback, handed on to the network sources list. */
    public final Action callback;
    
    public ActivityCallback(final StudioActivity activity, final StudioVideoView handler) {
        this.activity = activity;
        this.handler = handler;
        this.kind = 0;
        this.target = null;
        this.callback = null;
    }

    public ActivityCallback(final int kind, final Object target) {
        this.activity = null;
        this.handler = null;
        this.kind = kind;
        this.target = target;
        this.callback = null;
    }

    public ActivityCallback(final int kind, final Action callback, final android.app.Activity activity) {
        this.activity = null;
        this.handler = null;
        this.kind = kind;
        this.target = activity;
        this.callback = callback;
    }

    /** The recording storage setting's answer once a storage is chosen (ChoiceProvider 15, kind 2): its settings page comes back. */
    public ActivityCallback(final ActivityContext page, final int kind) {
        this(kind, page);
    }

    @Override
    public final Object invoke() {
        if (this.target instanceof android.app.Activity) {
            NetSourceUtils.showNetSources(this.callback, (android.app.Activity) this.target);
            return UnitObject.instance;
        }
        final Action<UnitObject> onComplete = ((ActivityContext) this.target).onComplete;
        if (onComplete != null) {
            onComplete.invoke();
        }
        return UnitObject.instance;
    }

    @Override
    public final Object invoke(final Object result) {
        final android.content.Intent data = (android.content.Intent) result;
        final MediaScanResult scan = (MediaScanResult) this.target;
        final android.net.Uri uri = data != null ? data.getData() : null;
        if (uri == null || scan.activity == null) {
            return UnitObject.instance;
        }
        final android.content.ContentResolver resolver = scan.activity.getContentResolver();
        final KtFunction0 open = () -> {
            try {
                return resolver.openInputStream(uri);
            } catch (java.io.FileNotFoundException e) {
                throw new RuntimeException(e);
            }
        };
        TaskUtils.schedule2(new ConfigTask2(open, scan, new ResultHolder(scan.activity), uri.toString(), 0));
        return UnitObject.instance;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Category category = (Category)o;
        final Channel channel = (Channel)o2;
        AnalyticsTrackers.start();
        AnalyticsTrackers.log(StringDecoder19.decode(1));
        LifecycleDispatcher.notifyLoadedWithDefaults(channel, null, null, 14);
        StudioActivity.playChannelOn(this.activity, this.handler, channel, null, 12);
        return UnitObject.instance;
    }
}
