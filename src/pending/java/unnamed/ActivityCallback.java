package unnamed;

import studio.daldefen.ottnavigator.ui.views.StudioVideoView;

import kotlin.jvm.functions.Function2;

import studio.daldefen.ottnavigator.StudioActivity;

public final class ActivityCallback implements Function2
{
    public final StudioActivity activity;
    public final StudioVideoView handler;
    
    public ActivityCallback(final StudioActivity activity, final StudioVideoView handler) {
        this.activity = activity;
        this.handler = handler;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Category category = (Category)o;
        final Channel channel = (Channel)o2;
        Analytics2.start();
        Analytics2.log(StringDecoder19.decode(1));
        LifecycleDispatcher.notifyLoadedWithDefaults(channel, null, null, 14);
        StudioActivity.playChannelOn(this.activity, this.handler, channel, null, 12);
        return UnitObject.instance;
    }
}
