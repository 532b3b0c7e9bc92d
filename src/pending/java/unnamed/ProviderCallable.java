/*
 * Produces one of two signals on call, chosen by kind, casting the provider to the type that kind
 * needs.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.os.Bundle;

import java.util.concurrent.Callable;

public final class ProviderCallable implements Callable {
    public final int kind;
    public final SignalSource provider;

    public ProviderCallable(SignalSource provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                Client client = (Client) this.provider;
                DeviceUtil deviceUtil = App.instance.deviceUtil;
                Object systemService = client.context.getSystemService("display");
                // Counts displays through DisplayManager; if the display service is missing or of
                // another type the count is null, and ExperimentParamWriter gets it either way.
                Integer displayCount = systemService instanceof DisplayManager ? Integer.valueOf(((DisplayManager) systemService).getDisplays().length) : null;
                return new ExperimentParamWriter(0, displayCount);
            default:
                TaskSignalProvider taskProvider = (TaskSignalProvider) this.provider;
                StringFlagParameter stringFlagParameter = FlagKeys.BUNDLE_FLAG;
                // Reads the bundle flag's string from the tertiary store and turns it into a
                // Bundle using the provider's context.
                String flagValue = (String) StoreHolder.INSTANCE.tertiaryStore.get(stringFlagParameter);
                final Bundle bundle = BundleReader.read(taskProvider.context, flagValue);
                return new BundleSignal(bundle);
        }
    }
}
