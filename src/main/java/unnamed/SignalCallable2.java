/*
 * Collects one kind of signal when called, with the type code picking which: 0 walks a view's
 * parent chain, 1 reads consent strings and IAB preference keys under feature flags, and every
 * other code reads telephony and connectivity state. Each branch casts the source to the class it
 * needs, so a type paired with the wrong source fails with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class SignalCallable2 implements Callable
{
    public final int type;
    public final SignalSource source;
    
    public SignalCallable2(final SignalSource source, final int type) {
        this.type = type;
        this.source = source;
    }
    
    @Override
    public final Object call() {
        final int type = this.type;
        final SignalSource signalProvider = this.source;
        switch (type) {
            default: {
                final NetworkContext networkContext = (NetworkContext)signalProvider;
                final Context context = networkContext.context;
                final TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService("phone");
                final String networkOperator = telephonyManager.getNetworkOperator();
                final int phoneType = telephonyManager.getPhoneType();
                final App app = App.instance;
                final CookieLogger cookieLogger = app.cookieLogger;
                int networkType;
                int detailedState = -1;
                int metered = 0;
                // networkType encodes the outcome: the platform type of the active network, -1
                // when none is active, or -2 when the hasPermission check for ACCESS_NETWORK_STATE
                // fails, in which case detailedState stays -1 and metered stays false.
                if (CookieLogger.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
                    final ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
                    final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetworkInfo != null) {
                        networkType = activeNetworkInfo.getType();
                        detailedState = activeNetworkInfo.getDetailedState().ordinal();
                    }
                    else {
                        networkType = -1;
                    }
                    // Metered is queried even without an active network and is passed on as a
                    // boolean.
                    metered = (connectivityManager.isActiveNetworkMetered() ? 1 : 0);
                }
                else {
                    networkType = -2;
                }
                final int networkSubtype = app.deviceHelper.getNetworkSubtype(context);
                return new NetworkStateResult(networkOperator, networkType, networkSubtype, phoneType, metered != 0, detailedState);
            }
            case 1: {
                final Context context2 = ((ContextTaskProvider)signalProvider).context;
                final CookieLogger cookieLogger = App.instance.cookieLogger;
                final FlagDefinition consentFlag = FlagKeys.GDPR_FLAG;
                final FeatureFlags resolveFlag = StoreHolder.INSTANCE.tertiaryStore;
                final boolean consentEnabled = (boolean)resolveFlag.resolveFlag(consentFlag);
                // Each consent string is read only when its flag resolves true and is otherwise
                // the empty string; both come from the mobileads_consent preferences.
                String s2 = "";
                final String s = !consentEnabled ? "" : context2.getSharedPreferences("mobileads_consent", Context.MODE_PRIVATE).getString("consent_string", "");
                if ((boolean)resolveFlag.resolveFlag(FlagKeys.FC_CONSENT_FLAG)) {
                    s2 = context2.getSharedPreferences("mobileads_consent", Context.MODE_PRIVATE).getString("fc_consent", "");
                }
                final boolean iabEnabled = (boolean)resolveFlag.resolveFlag(FlagKeys.IAB_FLAG);
                Bundle bundle = null;
                // With the IAB flag off, the bundle stays null instead of empty.
                if (iabEnabled) {
                    final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context2);
                    bundle = new Bundle();
                    // Keys are copied only when present, so an absent key stays absent rather than
                    // getting a default; CMP-present is copied as a boolean, the rest as strings.
                    if (defaultSharedPreferences.contains("IABConsent_CMPPresent")) {
                        bundle.putBoolean("IABConsent_CMPPresent", defaultSharedPreferences.getBoolean("IABConsent_CMPPresent", false));
                    }
                    final String[] array = { "IABConsent_SubjectToGDPR", "IABConsent_ConsentString", "IABConsent_ParsedPurposeConsents", "IABConsent_ParsedVendorConsents" };
                    int index = 0;
                    // The bound 4 is the length of the key array.
                    while (index < 4) {
                        final String s3 = array[index];
                        if (defaultSharedPreferences.contains(s3)) {
                            bundle.putString(s3, defaultSharedPreferences.getString(s3, (String)null));
                        }
                        ++index;
                    }
                }
                return new ConsentResult(s, s2, bundle);
            }
            case 0: {
                final ViewChainSource viewChainSource = (ViewChainSource)signalProvider;
                final ArrayList<Bundle> list = new ArrayList<Bundle>();
                View parent = viewChainSource.view;
                // Records each ancestor nearest first, with its class name and the index of the
                // child below it. For a view at position 2 in a LinearLayout that sits at position
                // 0 in a FrameLayout, the list gets LinearLayout with 2, then FrameLayout with 0,
                // and so on upward.
                while (parent != null) {
                    final ViewParent parent2 = parent.getParent();
                    // A view with no parent ends the walk before anything is recorded, so a
                    // detached view yields an empty list.
                    if (parent2 == null) {
                        break;
                    }
                    int indexOfChild;
                    // A parent that is not a ViewGroup records index -1.
                    if (parent2 instanceof ViewGroup) {
                        indexOfChild = ((ViewGroup)parent2).indexOfChild(parent);
                    }
                    else {
                        indexOfChild = -1;
                    }
                    final Bundle bundle2 = new Bundle();
                    bundle2.putString("type", parent2.getClass().getName());
                    bundle2.putInt("index_of_child", indexOfChild);
                    list.add(bundle2);
                    // A parent that is not a View is still recorded but ends the walk, since it
                    // cannot be climbed further.
                    if (!(parent2 instanceof View)) {
                        break;
                    }
                    parent = (View)parent2;
                }
                return new ViewChainResult(viewChainSource.context, viewChainSource.options.adRequestInfo, list);
            }
        }
    }
}
