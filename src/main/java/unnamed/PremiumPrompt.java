package unnamed;

import android.app.Activity;

/**
 * Handler that takes over when a premium-only option is picked without a premium licence: it
 * explains or offers the upgrade on the activity. The callback, when not null, restores the
 * option sheet the user came from.
 */
public interface PremiumPrompt {
    void invoke(Activity activity, Action<UnitObject> onReturn);
}
