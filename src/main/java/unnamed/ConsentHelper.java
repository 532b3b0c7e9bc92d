package unnamed;

import android.content.Context;

/**
 * A stand-in for the ad SDK's internals (no ad is ever loaded): what ServiceFactory7 kind 0 builds
 * from the context and the consent setting; it holds them.
 */
public final class ConsentHelper {
    public final Context context;
    public final ConsentSetter consentSetter;

    public ConsentHelper(Context context, ConsentSetter consentSetter) {
        this.context = context;
        this.consentSetter = consentSetter;
    }
}
