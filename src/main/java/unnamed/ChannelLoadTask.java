/*
 * Runs one of two jobs, chosen by whether callbacks was given. With callbacks, it hands a loaded
 * guide item to the channel list's callbacks, unless the list is gone or stillWanted no longer
 * answers true. Without callbacks, it loads or finishes a channel for the main controller. When
 * preloadFirst is set and no visible provider has credentials, it loads at once. Otherwise it
 * checks the requested state: an invalid state is loaded, and a valid one completes the holder's
 * result and marks the channel loaded.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Iterator;
import studio.daldefen.ottnavigator.MainController;

public final class ChannelLoadTask implements Runnable {
    public final BaseFragment channel;
    public final MainController activity;
    public final OptionalTitled state;
    public final boolean preloadFirst;
    public final Holder holder;

    /** ChannelJsonLambda mode 1's form: a channel's loaded guide item, for the channel list's callbacks. */
    public final WeakReference listRef;
    public final ConditionalTask stillWanted;
    public final ChannelPresenter.Callbacks callbacks;
    public final ListItem item;
    public final ChannelPresenter.Options options;
    public final Channel guideChannel;

    /**
     * Controller mode: callbacks stays null, and that null is what sends run down this path.
     */
    public ChannelLoadTask(boolean z, MainController activity, BaseFragment channel, OptionalTitled state, Holder holder) {
        this.preloadFirst = z;
        this.activity = activity;
        this.channel = channel;
        this.state = state;
        this.holder = holder;
        this.listRef = null;
        this.stillWanted = null;
        this.callbacks = null;
        this.item = null;
        this.options = null;
        this.guideChannel = null;
    }

    /**
     * List mode: run only passes the item on, while the controller fields stay null and
     * preloadFirst is false.
     */
    public ChannelLoadTask(WeakReference listRef, ConditionalTask stillWanted, ChannelPresenter.Callbacks callbacks, ListItem item, ChannelPresenter.Options options, Channel channel) {
        this.preloadFirst = false;
        this.activity = null;
        this.channel = null;
        this.state = null;
        this.holder = null;
        this.listRef = listRef;
        this.stillWanted = stillWanted;
        this.callbacks = callbacks;
        this.item = item;
        this.options = options;
        this.guideChannel = channel;
    }

    @Override
    public final void run() {
        if (this.callbacks != null) {
            // The item goes to the callbacks while the list is still shown and still wants it.
            if (this.listRef != null && this.listRef.get() == null) {
                return;
            }
            // Anything but Boolean.TRUE, null included, drops the item, and a null stillWanted or
            // listRef skips its check.
            if (this.stillWanted != null && !Boolean.TRUE.equals(this.stillWanted.invoke())) {
                return;
            }
            this.callbacks.onGuideItem(this.guideChannel, this.item, this.options);
            return;
        }
        boolean loadOnly = this.preloadFirst;
        MainController mainActivity = this.activity;
        BaseFragment channelRef = this.channel;
        OptionalTitled requestedState = this.state;
        Holder resultHolderRef = this.holder;

        if (loadOnly) {
            Iterable<ProviderRegistry.ProviderEntry> prList = (Iterable) ProviderRegistry.visibleProviders;

            // An empty collection loads at once, the same as a list in which no provider has
            // credentials.
            if ((prList instanceof Collection) && ((Collection) prList).isEmpty()) {
                mainActivity.loadChannel(channelRef, true, requestedState, (ResultHolder) resultHolderRef.value);
                return;
            }

            // Falls through only when some provider reports credentials
            Iterator<ProviderRegistry.ProviderEntry> it = prList.iterator();
            BaseProvider baseProvider;
            do {
                if (!it.hasNext()) {
                    // Reached when no provider reported credentials, so the channel is loaded with
                    // the flag set to true.
                    mainActivity.loadChannel(channelRef, true, requestedState, (ResultHolder) resultHolderRef.value);
                    return;
                }
                baseProvider = it.next().handler;
            } while (!baseProvider.hasCredentials());
        }

        // Reached with preloadFirst false, or when a provider had credentials.
        boolean stateValid = requestedState.isValid();
        Object resultValue = resultHolderRef.value;

        if (!stateValid) {
            mainActivity.loadChannel(channelRef, false, requestedState, (ResultHolder) resultValue);
            return;
        }

        // A valid state needs no load: any pending result is completed and the channel is only
        // marked as loaded.
        ResultHolder resultHolder = (ResultHolder) resultValue;
        if (resultHolder != null) {
            resultHolder.complete();
        }

        mainActivity.markLoaded(channelRef);
    }
}
