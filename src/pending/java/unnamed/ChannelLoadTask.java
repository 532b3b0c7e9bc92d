package unnamed;

import java.util.Collection;
import java.util.Iterator;
import studio.daldefen.ottnavigator.MainController;

public final class ChannelLoadTask implements Runnable {
    public final BaseFragment channel;
    public final MainController activity;
    public final OptionalTitled state;
    public final boolean preloadFirst;
    public final Holder holder;

    public ChannelLoadTask(boolean z, MainController activity, BaseFragment channel, OptionalTitled state, Holder holder) {
        this.preloadFirst = z;
        this.activity = activity;
        this.channel = channel;
        this.state = state;
        this.holder = holder;
    }

    @Override
    public final void run() {
        boolean loadOnly = this.preloadFirst;
        MainController mainActivity = this.activity;
        BaseFragment channelRef = this.channel;
        OptionalTitled requestedState = this.state;
        Holder resultHolderRef = this.holder;

        if (loadOnly) {
            Iterable<ProviderRegistry.ProviderEntry> prList = (Iterable) ProviderRegistry.visibleProviders;

            if ((prList instanceof Collection) && ((Collection) prList).isEmpty()) {
                mainActivity.loadChannel(channelRef, true, requestedState, (ResultHolder) resultHolderRef.value);
                return;
            }

            // Falls through only when some provider reports credentials
            Iterator<ProviderRegistry.ProviderEntry> it = prList.iterator();
            BaseProvider baseProvider;
            do {
                if (!it.hasNext()) {
                    mainActivity.loadChannel(channelRef, true, requestedState, (ResultHolder) resultHolderRef.value);
                    return;
                }
                baseProvider = it.next().handler;
            } while (!baseProvider.hasCredentials());
        }

        boolean stateValid = requestedState.isValid();
        Object resultValue = resultHolderRef.value;

        if (!stateValid) {
            mainActivity.loadChannel(channelRef, false, requestedState, (ResultHolder) resultValue);
            return;
        }

        ResultHolder resultHolder = (ResultHolder) resultValue;
        if (resultHolder != null) {
            resultHolder.complete();
        }

        mainActivity.markLoaded(channelRef);
    }
}
