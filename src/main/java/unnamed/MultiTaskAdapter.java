/*
 * Adapter that implements several unrelated callback interfaces; each method casts target to the
 * one class its caller pairs it with. Only run, apply and invoke look at type; the other methods
 * rely on target alone. It covers media-session metadata for the player, listener dispatch of
 * metadata or playback speed, proxy authentication, rescheduling of stored transport contexts,
 * purchase updates and the volume seek bar.
 */
package unnamed;

import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;

import android.media.AudioManager;
import android.net.Uri;
import android.support.v4.media.MediaMetadataCompat;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;

import java.util.List;

import studio.daldefen.ottnavigator.ui.views.PlayerLayerOverlayView;
import studio.daldefen.ottnavigator.ui.widget.VerticalSeekBar;

public final class MultiTaskAdapter implements Transformer, ListenerSet2.Consumer2, Interceptor, VerticalSeekBar.OnProgressListener, MediaSessionConnector.MediaMetadataProvider, TaskRunner5.Task2, com.applovin.impl.x4.b, Runnable {
    public final int type;
    public final Object target;


    public MultiTaskAdapter(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /** Kind 7 runs on an executor: the action of the holder it was made with (TaskRunner3 8). */
    @Override
    public void run() {
        if (type == 7) {
            ((ActionHolder) target).action.invoke();
        }
    }

    @Override
    public MediaMetadataCompat getMetadata(com.google.android.exoplayer2.Player player) {
        PlayerEngine engine = (ExoPlaybackSource) this.target;

        MediaMetadataCompat.Builder b1 = new MediaMetadataCompat.Builder();
        PlaybackController controller = engine.controller;

        // The icon URI comes from the stream resolver for the channel; a null URI leaves the icon
        // entry null.
        Uri uri = StreamResolver.resolveWithCache(6, controller.channel).uri;
        String uriString = uri != null ? uri.toString() : null;
        b1.putString("android.media.metadata.DISPLAY_ICON_URI", uriString);

        String title;
        {
            ProgramEntry entry = controller.resolveStream(false);
            // The title is the current program's display title. It falls back to the channel name
            // when there is no program or no title, while the subtitle is always the channel name.
            if (entry == null || (title = entry.buildDisplayTitle()) == null) {
                title = controller.channel.displayName();
            }
        }
        b1.putString("android.media.metadata.DISPLAY_TITLE", title);

        b1.putString("android.media.metadata.DISPLAY_SUBTITLE", controller.channel.displayName());

        {
            // The stream is resolved a second time for the description, which is null when there
            // is no program.
            ProgramEntry entry = controller.resolveStream(false);

            String summary = entry != null ? entry.getSummary() : null;

           b1.putString("android.media.metadata.DISPLAY_DESCRIPTION", summary);
        }

        return b1.build();
    }

    @Override
    public void a(boolean success, Object result, Object error) {
        com.applovin.impl.i6.f((com.applovin.impl.i6) this.target, success, (com.applovin.impl.t2) result, (Exception) error);
    }

    @Override
    public Object apply(Object input) {
        // Type 0 hands input to the static i of AppLovinNativeAdImpl; every other type hands it to
        // D, with target cast to that class.
        switch(this.type) {
            case 0:
                return AppLovinNativeAdImpl.i((AppLovinNativeAdImpl)this.target, (com.applovin.impl.n5)input);
            default:
                return com.applovin.impl.sdk.ad.b.D((com.applovin.impl.sdk.ad.b)this.target, (com.applovin.impl.n5)input);
        }
    }

    public void onPurchasesUpdated(com.android.billingclient.api.BillingResult billingResult, List purchases) {
        final BillingManager paramManager = (BillingManager)this.target;
        // Purchases are handled one by one only for response code 0, the billing library's OK; for
        // any other code the list is ignored.
        if (billingResult.getResponseCode() == 0) {
            for (com.android.billingclient.api.Purchase purchase : (List<com.android.billingclient.api.Purchase>) purchases) {
                paramManager.handlePurchase(purchase);
            }
        }

    }

    @Override
    public okhttp3.Request intercept(okhttp3.Route route, okhttp3.Response response) {
        KotlinPair credentials = (KotlinPair)this.target;
        okhttp3.Request.Builder builder = response.request().newBuilder();
        String authCredentials = Auth.basicAuthHeader((String) credentials.first, (String) credentials.second);
        // Adds Basic proxy credentials built from the pair's two strings to a retry of the failed
        // request. If that request already carried exactly these credentials, it returns null,
        // which tells OkHttp to stop retrying, so wrong credentials don't loop.
        if (authCredentials.equals(response.request().header("Proxy-Authorization"))) {
            return null;
        }
        builder.header("Proxy-Authorization", authCredentials);
        return builder.build();
    }

    @Override
    public Object execute() {
        TaskInitializer paramPackage = (TaskInitializer)this.target;
        // Loads the store's active transport contexts and schedules each one again, passing 1 as
        // the second argument; the method returns null.
        for(com.google.android.datatransport.runtime.TransportContext context : paramPackage.store.loadActiveContexts()) {
            paramPackage.scheduler.schedule(context, 1);
        }
        return null;
    }

    /**
     * Type 2 forwards the media metadata; every other type treats target as a PlaybackState and
     * forwards its playback parameters.
     */
    @Override
    public void invoke(Object listener) {
        switch(this.type) {
            case 2: {
                com.google.android.exoplayer2.MediaMetadata info = (com.google.android.exoplayer2.MediaMetadata)this.target;
                ((Player.DeprecatedListener)listener).onMediaMetadataChanged(info);
                break;
            }
            default: {
                PlaybackState state = (PlaybackState)this.target;
                ((Player.DeprecatedListener)listener).onPlaybackParametersChanged(state.playbackSpeed);
                break;
            }
        }
    }

    @Override
    public void onProgress(int seekValue) {
        PlayerLayerOverlayView paramm = (PlayerLayerOverlayView)this.target;
        // With custom volume, the seek value is clamped to 0..100 and stored under preference 121
        // before the engine reapplies it; for example, 130 stores "100".
        if (paramm.useCustomVolume) {
            int level = Math.max(0, Math.min(100, seekValue));
            Integer boxedLevel = level;
            SettingsApplier.putPreference("121", boxedLevel.toString());
            {
                PlaybackController controller = paramm.player;
                PlayerEngine engine = controller.activity.player;
                engine.updateVolume();
            }

        } else {
            // Otherwise the value is clamped to 0..max of stream 3, Android's music stream, and
            // set with no flags. A SecurityException, which Android can throw for volume changes,
            // is ignored so the HUD still updates.
            try {
                int volumeValue;
                {
                    AudioManager manager = paramm.audioManager;
                    int maxVolume = manager.getStreamMaxVolume(3);
                    volumeValue = Math.max(0, Math.min(seekValue, maxVolume));
                }

                AudioManager audioManager = paramm.audioManager;
                audioManager.setStreamVolume(3, volumeValue, 0);

            } catch (SecurityException ignored) {
            }
        }

        // Both paths then schedule the seek bar to hide and switch the HUD to the volume view.
        PlayerLayerOverlayView.hideAfterDelay(paramm.seekBarVolume, paramm.volumeToken);
        paramm.setHudType(PlayerLayerOverlayView.HudType.Volume);
    }
}
