package studio.daldefen.ottnavigator;

import android.content.Context;
import android.os.Build;

import java.util.List;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;

/**
 * Supplies the cast session options. The receiver application id and saved-session resumption are
 * set on every API level.
 */
public class CastOptionsProvider implements OptionsProvider {
    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        // No additional session providers are supplied.
        return null;
    }

    @Override
    public CastOptions getCastOptions(Context context) {
        CastOptions.Builder builder = new CastOptions.Builder();
        builder.setReceiverApplicationId("CC1AD845");
        builder.setResumeSavedSession(true);
        // Media options are set only on API 31 and above. Below that, the builder's default media
        // options stay in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The media intent receiver is named by its fully qualified class name string.
            // Renaming or moving that class would not be caught at compile time. No notification
            // options are given, and the media session stays on.
            builder.setCastMediaOptions(new CastMediaOptions.Builder()
                    .setMediaIntentReceiverClassName("com.google.android.gms.cast.framework.media.MediaIntentReceiver")
                    .setMediaSessionEnabled(true)
                    .build());
        }
        return builder.build();
    }
}
