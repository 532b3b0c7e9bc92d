package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.collection.SimpleArrayMap;

import java.util.List;

/**
 * The assets of one loaded native ad as the ad loader fills them (AdLoadCallable) and the ad's
 * media and video controller read them (VideoControllerImpl); callers hold its lock while they
 * read or write a field.
 */
public final class AdVideoHolder {
    public List reasons;
    public ImageContent interstitial;
    public ImageContent templateInterstitial;
    public MediaContent mediaContent;
    public View view;
    public View secondView;
    /** Width over height of the ad's media; 0 while unknown. */
    public float aspectRatio;

    public final synchronized MediaContent getMediaContent() {
        return this.mediaContent;
    }

    /** The ad's native template (1 app install, 2 content, 3 custom template, 6 unified, 7 template). */
    public int templateId;
    /** The custom template's id, for a custom-template ad. */
    public String customTemplateId;
    /** The advertiser's name, if the ad names one. */
    public String advertiser;

    public final synchronized int getTemplateId() {
        return this.templateId;
    }

    public final synchronized String getCustomTemplateId() {
        return this.customTemplateId;
    }

    public final synchronized String getAdvertiser() {
        return this.advertiser;
    }

    /** Where the ad's view events are registered (NativeCustomTemplateAdImpl hands its callback here). */
    public interface EventHost {
        void register(RemoteCallback2 callback);
    }

    /** The ad's event host; none is set while no ad is loaded, and callbacks handed to it are dropped. */
    public EventHost eventHost;

    public final synchronized EventHost getEventHost() {
        EventHost host = this.eventHost;
        return host != null ? host : callback -> { };
    }

    /**
     * Stand-in for the ad SDK's internals (ResultNotifier reads these under the holder's lock): the
     * loaded ad's payload, the two futures its assets arrive through and the two web hosts that
     * show it. No ad is ever loaded, so they stay empty.
     */
    public AdPayload payload;
    public FutureValue primaryFuture;
    public DeferredResult secondaryFuture;
    /** The hosts are web views of the pending ad graph; each accessor hands back what was stored. */
    public Object primaryHost;
    public Object secondaryHost;

    public final synchronized AdPayload getPayload() {
        return this.payload;
    }

    @SuppressWarnings("unchecked")
    public final synchronized <T> T primaryHost() {
        return (T) this.primaryHost;
    }

    @SuppressWarnings("unchecked")
    public final synchronized <T> T secondaryHost() {
        return (T) this.secondaryHost;
    }

    /**
     * The mute-this-ad reasons and the default one, the native web views (WebViewHost: the ad's,
     * a second one and the template's, or the template still to come), the ad's extras, and the
     * custom template's assets and strings (AdLoadCallable fills them).
     */
    public List mutes;
    public MuteReason defaultReason;
    public Object nativeView;
    public Object secondNativeView;
    public Object nativeWebView;
    public ChannelNav navigator;
    public ListenableFuture2 templateFuture;
    public TemplateBuilder templateBuilder;
    public final SimpleMap map = new SimpleMap();
    public final SimpleArrayMap<String, String> strings = new SimpleArrayMap<>();
    private final Bundle extras = new Bundle();

    /** The ad's video controller (none for an ad without video) and its video's web view host, if any. */
    public VideoControlService videoController;
    public Object videoObject;

    public final synchronized VideoControlService getVideoController() {
        return videoController;
    }

    /** getVideoController under the name the video lifecycle callbacks call. */
    public final VideoControlService getVideoControl() {
        return getVideoController();
    }

    public final synchronized Bundle getExtras() {
        return extras;
    }

    /** A custom template's text asset; null removes it. */
    public final synchronized void setExtra(String name, String value) {
        if (value == null) {
            strings.remove(name);
        } else {
            strings.put(name, value);
        }
    }
}
