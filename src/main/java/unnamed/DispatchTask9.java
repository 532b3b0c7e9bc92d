/*
 * One Runnable carries three untyped arguments, and the constructor used decides kind and which
 * slot holds what. Kind 0 forwards an extra callback with a string and a bundle. Kind 1 replays
 * lifecycle callbacks on a listener up to the host's current state. Kind 2 calls a static
 * billing-client helper. The casts in run must match the slot layout each constructor writes; for
 * example, the string sits in arg1 for kinds 0 and 1.
 */
package unnamed;

import android.os.Bundle;

public final class DispatchTask9 implements Runnable {
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    /**
     * Only the constructors set this, to 0, 1 or 2; kind 2 is handled by the default branch.
     */
    public final int kind;

    public DispatchTask9(com.android.billingclient.api.g billing, CharMatcher charMatcher, UtilityAdapter utilityAdapter) {
        this.kind = 2;
        this.arg1 = billing;
        this.arg2 = charMatcher;
        this.arg3 = utilityAdapter;
    }

    public DispatchTask9(CallbackRegistry host, com.google.android.gms.common.api.internal.LifecycleCallback listener, String str) {
        this.kind = 1;
        this.arg2 = listener;
        this.arg1 = str;
        this.arg3 = host;
    }

    public DispatchTask9(CustomTabsCallbackImpl customTabsCallbackImpl, String str, Bundle bundle) {
        this.kind = 0;
        this.arg3 = customTabsCallbackImpl;
        this.arg1 = str;
        this.arg2 = bundle;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Bundle bundle;
        switch (this.kind) {
            case 0:
                ((CustomTabsCallbackImpl) this.arg3).provider.extraCallback((String) this.arg1, (Bundle) this.arg2);
                return;
            case 1:
                com.google.android.gms.common.api.internal.LifecycleCallback listener = (com.google.android.gms.common.api.internal.LifecycleCallback) this.arg2;
                CallbackRegistry host = (CallbackRegistry) this.arg3;
                // Callbacks are replayed in order up to host.state, so state 3 gives onCreate,
                // onStart and onResume, and state 5 gives all five. The bundle passed to onCreate
                // is looked up under the string in arg1, and it is null when the host has no saved
                // state.
                if (host.state > 0) {
                    if (host.savedState == null) {
                        bundle = null;
                    } else {
                        bundle = host.savedState.getBundle((String) this.arg1);
                    }
                    listener.onCreate(bundle);
                }
                if (host.state >= 2) {
                    listener.onStart();
                }
                if (host.state >= 3) {
                    listener.onResume();
                }
                if (host.state >= 4) {
                    listener.onStop();
                }
                if (host.state >= 5) {
                    listener.onDestroy();
                    return;
                }
                return;
            default:
                com.android.billingclient.api.g.J((com.android.billingclient.api.g) this.arg1, (CharMatcher) this.arg2, (UtilityAdapter) this.arg3);
                return;
        }
    }
}
