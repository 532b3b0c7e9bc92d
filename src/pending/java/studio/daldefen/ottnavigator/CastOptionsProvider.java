package studio.daldefen.ottnavigator;

import android.content.Context;
import android.os.Build;

import java.util.List;

import unnamed.CastOptions;
import unnamed.NotificationOptions;
import unnamed.OptionalValue;
import unnamed.ReceiverInfo;
import unnamed.SessionOptionsProvider;
import unnamed.SessionProvider;

/**
 * Supplies the cast session options. The receiver application id and saved-session resumption are
 * set on every API level.
 */
public class CastOptionsProvider implements SessionOptionsProvider {
    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        // No additional session providers are supplied.
        return null;
    }

    @Override
    public CastOptions getCastOptions(Context context) {
        CastOptions.Builder builder = new CastOptions.Builder();
        builder.receiverApplicationId = "CC1AD845";
        builder.resumeSavedSession = true;
        // Media options are set only on API 31 and above. Below that, the builder's default media
        // options stay in place.
        if (Build.VERSION.SDK_INT >= 31) {
            // getResId is static and resolves a resource id by its name
            NotificationOptions.Builder builder2 = null;
            List<String> actions = NotificationOptions.DEFAULT_ACTIONS;
            int[] compactActionIndices = NotificationOptions.DEFAULT_COMPACT_ACTION_INDICES;
            int smallIconDrawableResId = builder2.getResId("smallIconDrawableResId");
            int stopLiveStreamDrawableResId = builder2.getResId("stopLiveStreamDrawableResId");
            int pauseDrawableResId = builder2.getResId("pauseDrawableResId");
            int playDrawableResId = builder2.getResId("playDrawableResId");
            int skipNextDrawableResId = builder2.getResId("skipNextDrawableResId");
            int skipPrevDrawableResId = builder2.getResId("skipPrevDrawableResId");
            int forwardDrawableResId = builder2.getResId("forwardDrawableResId");
            int forward10DrawableResId = builder2.getResId("forward10DrawableResId");
            int forward30DrawableResId = builder2.getResId("forward30DrawableResId");
            int rewindDrawableResId = builder2.getResId("rewindDrawableResId");
            int rewind10DrawableResId = builder2.getResId("rewind10DrawableResId");
            int rewind30DrawableResId = builder2.getResId("rewind30DrawableResId");
            int disconnectDrawableResId = builder2.getResId("disconnectDrawableResId");
            new NotificationOptions(actions, compactActionIndices, 10000L, null, smallIconDrawableResId, stopLiveStreamDrawableResId, pauseDrawableResId, playDrawableResId, skipNextDrawableResId, skipPrevDrawableResId, forwardDrawableResId, forward10DrawableResId, forward30DrawableResId, rewindDrawableResId, rewind10DrawableResId, rewind30DrawableResId, disconnectDrawableResId, builder2.getResId("notificationImageSizeDimenResId"), builder2.getResId("castingToDeviceStringResId"), builder2.getResId("stopLiveStreamStringResId"), builder2.getResId("pauseStringResId"), builder2.getResId("playStringResId"), builder2.getResId("skipNextStringResId"), builder2.getResId("skipPrevStringResId"), builder2.getResId("forwardStringResId"), builder2.getResId("forward10StringResId"), builder2.getResId("forward30StringResId"), builder2.getResId("rewindStringResId"), builder2.getResId("rewind10StringResId"), builder2.getResId("rewind30StringResId"), builder2.getResId("disconnectStringResId"), null);
            // The media intent receiver is named by its fully qualified class name string.
            // Renaming or moving that class would not be caught at compile time.
            ReceiverInfo receiverInfo = new ReceiverInfo("com.google.android.gms.cast.framework.media.MediaIntentReceiver", null, null, null, false, true);
            // The receiver info is the only media option set here. The NotificationOptions built
            // above do not reach the builder.
            builder.mediaOptions = new OptionalValue<>(receiverInfo);
        }
        return builder.build();
    }
}
