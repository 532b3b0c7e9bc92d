/*
 * Sends one provider entry as a compact encoded payload and reports the outcome to a settings
 * screen. invoke serializes the entry to JSON, compresses it and Base64-encodes it. It then either
 * runs a SwitchFunction task with the payload and a success callback, or posts a failure callback
 * to the main thread.
 */
package unnamed;

import android.os.Handler;
import android.util.Base64;

import java.util.Collections;
import java.util.List;

public final class DelayedReport implements Action {
    public final SettingsScreen2 callback;
    public final ProviderRegistry.ProviderEntry request;

    public DelayedReport(ProviderRegistry.ProviderEntry providerEntry, SettingsScreen2 settingsScreen2) {
        this.request = providerEntry;
        this.callback = settingsScreen2;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        SettingsScreen2 settingsScreen2 = this.callback;
        List<ChannelGroups2.Group> list = ChannelGroups2.groups;
        ProviderRegistry.ProviderEntry providerEntry = this.request;
        String str;
        try {
            ProviderRegistry registry = ProviderRegistry.instance;
            // The list holds only this entry, so the payload describes exactly one provider.
            String encodeString = ProviderRegistry.toJson(Collections.singletonList(providerEntry));
            // Flags 11 are Android's URL_SAFE (8) | NO_WRAP (2) | NO_PADDING (1): a single line
            // with no '=' padding.
            str = Base64.encodeToString(Compression.compress(CryptoKey.standard, encodeString.getBytes(Charsets.UTF_8)), 11);
        } catch (Exception e) {
            SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
            str = null;
        }
        // Payloads over 5120 characters are not sent; the screen gets the failure callback
        // instead.
        if (str != null && str.length() <= 5120) {
            String obj = StringTake.take(256, providerEntry.name);
            ChannelCallback channelCallback = new ChannelCallback(settingsScreen2);
            SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
            TaskUtils.execute(new SwitchFunction(obj, str, channelCallback, 1));
        } else {
            SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
            // The delay is -1, which is not positive, so the failure callback is posted at once
            // rather than delayed.
            long longValue = Integer.valueOf(-1).longValue();
            ChannelFailureCallback failureCallback = new ChannelFailureCallback(settingsScreen2);
            if (longValue <= 0) {
                TaskUtils.mainHandler.getValue().post(failureCallback);
            } else {
                TaskUtils.mainHandler.getValue().postDelayed(failureCallback, longValue);
            }
        }
        return UnitObject.instance;
    }
}
