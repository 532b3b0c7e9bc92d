package unnamed;

/**
 * The catalogue target ShowCatalog.download hands the media library loader: everything goes on to
 * the task's own store, and each item written is counted in the counter, so that a failed load
 * can tell whether anything arrived before it failed.
 */
public final class CountingValueStore implements ValueStore {
    public final ValueStore target;
    public final IntRef counter;

    public CountingValueStore(ValueStore target, IntRef counter) {
        this.target = target;
        this.counter = counter;
    }

    @Override
    public final void writeValue(VodItem vodItem, String value) {
        this.target.writeValue(vodItem, value);
        this.counter.element++;
    }

    @Override
    public final void removeValue(VodItem vodItem, String key) {
        this.target.removeValue(vodItem, key);
    }

    @Override
    public final String readValue(VodItem item, String key) {
        return this.target.readValue(item, key);
    }

    @Override
    public final String addGroup(VodItem group, String parentId) {
        return this.target.addGroup(group, parentId);
    }

    @Override
    public final void addItem(VodItem item, String groupId) {
        this.target.addItem(item, groupId);
        this.counter.element++;
    }
}
