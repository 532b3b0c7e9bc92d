/*
 * Builds a new object on each create call, choosing what to build by variant and reading its
 * inputs from two other providers. Variant 0 makes a TimeoutSource from a policy and a flag set.
 * Variants 1 and 2 wrap a signal source in a TimeoutDecorator whose timeout is read from the
 * tertiary store. Any other variant builds an AppSignalGenerator from a context, the primary
 * store's list and a clock source.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.concurrent.ScheduledExecutorService;

public final class ServiceFactory16 implements Provider2 {
    public final int variant;
    public final Provider2 source;
    public final Provider2 provider;

    /**
     * Takes source as the second argument and provider as the third.
     */
    public ServiceFactory16(int i, Provider2 sv, Provider2 wv) {
        this.variant = i;
        this.provider = wv;
        this.source = sv;
    }

    /**
     * Variant comes last here, and provider is an EventProvider.
     */
    public ServiceFactory16(Provider2 sv, EventProvider rv, int i) {
        this.variant = i;
        this.source = sv;
        this.provider = rv;
    }

    @Override // unnamed.Provider2
    public final Object create() {
        int i = this.variant;
        if (i == 0) {
            Policy policy = (Policy) this.provider.create();
            // Variant 0 requires source to be an InstanceValue and uses its stored value instead
            // of creating one.
            FlagSet flags = (FlagSet) ((InstanceValue) this.source).value;
            return new TimeoutSource(policy, flags);
        } else if (i == 1) {
            // The signal source comes from get, not create. The timeout is the Integer stored
            // under timeoutFlag, widened to long.
            SignalSource task = (SignalSource) this.source.get();
            ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) this.provider.create();
            IntFlag flag = FlagKeys.timeoutFlag;
            long intValue = (long) ((Integer) StoreHolder.INSTANCE.tertiaryStore.get(flag)).intValue();
            return new TimeoutDecorator(task, intValue, scheduledExecutorService);
        } else if (i != 2) {
            Context context = ((ContextProvider2) this.provider).get();
            new UriCryptoHelper(6);
            StringFlagParameter flagParameter = FlagKeys.baseFlag;
            ArrayList list = StoreHolder.INSTANCE.primaryStore.getList();
            VersionInfo clockSource = ((TimeSourceProvider) this.source).get();
            return new AppSignalGenerator(context, list, clockSource);
        } else {
            // Variant 2 requires source to be a ServiceFactory12 and builds the state tracker from
            // that factory's own provider, wrapping it before decoration.
            MbsStateTracker state = (MbsStateTracker) ((ServiceFactory12) this.source).provider.create();
            SignalWrapper signalWrapper = new SignalWrapper(state);
            ScheduledExecutorService scheduledExecutorService2 = (ScheduledExecutorService) this.provider.create();
            IntFlag flag2 = FlagKeys.timeoutFlag2;
            long intValue2 = (long) ((Integer) StoreHolder.INSTANCE.tertiaryStore.get(flag2)).intValue();
            return new TimeoutDecorator(signalWrapper, intValue2, scheduledExecutorService2);
        }
    }
}
