package unnamed;

/**
 * The daily channel refresh that ChannelListManager.refreshIfStale schedules once the last one
 * ("100") is a day old: it records its time first, as the guide's load records "114", so the
 * rebuild that the refresh makes finds the list fresh, and then refreshes all providers
 * (a full reload when forced).
 */
public final class StaleRefreshTask implements KtFunction0<Boolean> {
    public final ChannelListManager manager;
    public final boolean force;

    public StaleRefreshTask(ChannelListManager manager, boolean force) {
        this.manager = manager;
        this.force = force;
    }

    @Override
    public final Boolean invoke() {
        SettingsApplier.putPreference("100", String.valueOf(System.currentTimeMillis() + TaskUtils.retryDelay));
        return ChannelListManager.refreshAsync(manager, null, null, null, force ? 0 : 0x10);
    }
}
