package unnamed;

import studio.daldefen.ottnavigator.AppGlobals;

/**
 * Kind 0 reports whether a channel query yields nothing. Kind 1 runs an EpgLoader and always
 * clears its state afterwards.
 */
public final class DeferredAction5 implements Action {
    public final int kind;

    public final Object first;

    public final Object second;

    public final boolean flag;

    public DeferredAction5(ChannelListManager manager, Category source, boolean flag) {
        this.kind = 0;
        this.first = manager;
        this.second = source;
        this.flag = flag;
    }

    public DeferredAction5(boolean isLoading, SessionState sessionState, TeleguideManager teleguideManager) {
        this.kind = 1;
        this.flag = isLoading;
        this.first = sessionState;
        this.second = teleguideManager;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                ChannelListManager channelListManager = (ChannelListManager) this.first;
                // Returns true when the query returns no channels.
                return ChannelListManager.queryChannels(channelListManager, (Category) this.second, this.flag, false, true, false, 44).isEmpty();
            default:
                boolean isLoading = this.flag;
                SessionState sessionState = (SessionState) this.first;
                TeleguideManager teleguideManager = (TeleguideManager) this.second;
                try {
                    if (isLoading) {
                        // Set bit 0x20 and notify listeners only when it was not set yet.
                        int bits = Flags.state | 0x20;
                        if (bits != Flags.state) {
                            Flags.state = bits;
                            LifecycleDispatcher.notifyEvent(new SettingsItemFactory(0));
                        }
                    }
                    new EpgLoader(sessionState);
                } finally {
                    if (isLoading) {
                        LoadingState.finish();
                    }
                    AppGlobals.doListeners.update(null);
                    teleguideManager.sourceRef.set(null);
                }
                return UnitObject.instance;
        }
    }

    /**
     * The guide's forced load: kind 1 sets Flags.state bit 0x20 before a reload and EpgLoader
     * clears it once the load runs; finish clears it when the load ended without that (nothing to
     * update, or a failure), notifying the lifecycle listeners only when the bit was still set, as
     * both of those do.
     */
    public static final class LoadingState {
        private LoadingState() {
        }

        public static void finish() {
            int bits = Flags.state & ~0x20;
            if (bits != Flags.state) {
                Flags.state = bits;
                LifecycleDispatcher.notifyEvent(new SettingsItemFactory(0));
            }
        }
    }
}
