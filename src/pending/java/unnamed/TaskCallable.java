/*
 * Callable whose kind picks one of two jobs. Kind 0 consumes a purchase through a billing client:
 * it checks feature support, reads the service connection under the client's lock, calls the
 * bundle or plain consume method, and reports any failure to the listener through client.z with a
 * result and a code, returning null in every case. Any other kind waits on an ad request,
 * optionally copies its sdkcore start and end times into the launch extras, waits on a JSON config
 * and returns a new AdDictionary built from both.
 */
package unnamed;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.DeadObjectException;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

public final class TaskCallable implements Callable {
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final int kind;

    public TaskCallable(Object arg1, Object arg2, Object arg3, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public Object call() throws InterruptedException, ExecutionException {
        switch (this.kind) {
            case 0: {
                com.android.billingclient.api.b client = (com.android.billingclient.api.b)this.arg1;
                ResultHelper listener = (ResultHelper)this.arg2;
                OutputVariant token = (OutputVariant)this.arg3;
                // When client.G rejects the feature, client.u is told and no service call is made.
                if (!client.G(BillingFeatures.CONSUME)) {
                    client.u(2, 4, com.android.billingclient.api.h.j);
                    return null;
                }
                String purchaseToken = token.purchaseToken;
                try {
                    BillingLogger.logVerbose("BillingClient", "Consuming purchase with token: ".concat(purchaseToken));
                    BillingService service;
                    // The service is read under client.a and used outside it; it may have been
                    // reset, hence the null check below, which reports code 107.
                    synchronized (client.a) {
                        service = client.i;
                    }
                    if (service == null) {
                        client.z(listener, com.android.billingclient.api.h.j, 107, "Service has been reset to null.", null);
                        return null;
                    }
                    boolean useExtraParams = client.n;
                    Context context = client.g;
                    String code = "";
                    int result = 0;
                    BillingService billingService = service;
                    if (useExtraParams) {
                        String packageName = context.getPackageName();
                        // Re-reads client.n, the same field that selected this branch.
                        boolean isBillingHelperEnabled = client.n;
                        String accountId = client.d;
                        long billingTimeout = client.D;
                        Bundle extraParams = new Bundle();
                        if (isBillingHelperEnabled) {
                            BillingLogger.addExtraParams(accountId, billingTimeout, extraParams);
                        }
                        Bundle verifyResponse = billingService.consumePurchaseExtraParams(packageName, purchaseToken, extraParams);
                        // The bundle path takes the response code from RESPONSE_CODE and a debug
                        // message from the bundle; the plain path gets only the code, leaving the
                        // message empty.
                        result = verifyResponse.getInt("RESPONSE_CODE");
                        code = BillingLogger.getDebugMessage(verifyResponse, "BillingClient");
                    } else {
                        result = service.consumePurchase(context.getPackageName(), purchaseToken);
                    }

                    com.android.billingclient.api.BillingResult build = com.android.billingclient.api.h.a(result, code);
                    // Response code 0 is success; the listener is not called here in that case.
                    if (result == 0) {
                        BillingLogger.logVerbose("BillingClient", "Successfully consumed purchase.");
                        return null;
                    } else {
                        // A nonzero response is reported with code 23 and a message built from the
                        // prefix and that response number.
                        client.z(listener, build, 23, NumberText.withPrefix(result, "Error consuming purchase with token. Response code: "), null);
                        return null;
                    }
                } catch (DeadObjectException e) {
                    // DeadObjectException means the remote billing process has died; it is
                    // reported with the h.j result, other exceptions with h.h, both under code 29.
                    client.z(listener, com.android.billingclient.api.h.j, 29, "Error consuming purchase!", e);
                    return null;
                } catch (Exception e) {
                    client.z(listener, com.android.billingclient.api.h.h, 29, "Error consuming purchase!", e);
                    return null;
                }
            }
            default: {
                NamedFutureWrapper namedFuture = (NamedFutureWrapper)this.arg1;
                // May block until the ad request is ready; call declares InterruptedException and
                // ExecutionException for such waits.
                AdRequestInfo adRequest = (AdRequestInfo)namedFuture.delegate.get();
                BooleanFlagDefinition flag = FlagKeys.RECORD_AD_DICTIONARY_TIMING;
                FeatureFlags store = StoreHolder.INSTANCE.tertiaryStore;
                // Timings are stored only when the flag is on and the launch extras exist.
                if ((Boolean)store.resolveFlag(flag)) {
                    LaunchInfo launchInfo = (LaunchInfo)this.arg2;
                    BaseBundle extras = launchInfo.extras;
                    if (extras != null) {
                        extras.putLong("get-ad-dictionary-sdkcore-start", adRequest.sdkCoreStart);
                        launchInfo.extras.putLong("get-ad-dictionary-sdkcore-end", adRequest.sdkCoreEnd);
                    }
                }
                NamedFutureWrapper namedFuture2 = (NamedFutureWrapper)this.arg3;
                JSONObject adConfig = (JSONObject)namedFuture2.delegate.get();
                AdDictionary result = new AdDictionary(adConfig, adRequest);
                return result;
            }
        }
    }
}
