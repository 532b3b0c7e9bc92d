package unnamed;

/**
 * A category's restrict-access tick (kind 6): restricts the category, or drops the override when
 * it is restricted, then stores the channel settings and tells the lists.
 */
public final class RestrictAction implements Action {
    public final int kind;
    public final Category category;

    public RestrictAction(int kind, Category category) {
        this.kind = kind;
        this.category = category;
    }

    @Override
    public final Object invoke() {
        ChannelMeta meta = category.resolve();
        meta.restricted = Objects2.equal(meta.restricted, Boolean.TRUE) ? null : Boolean.TRUE;
        ChannelRepository repository = Analytics.channelRepository;
        repository.pendingLists = null;
        repository.save();
        repository.changes.notifyChanged();
        return UnitObject.instance;
    }
}
