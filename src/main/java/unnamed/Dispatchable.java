package unnamed;

public interface Dispatchable {
    void dispatch();

    /**
     * The other shape of this name: the ad SDK's event-batch step (MultiRoleHolder hands each
     * record to its handler and passes the batch on); others pass the batch on unchanged.
     */
    default Object applyEvents(Object batch) {
        return batch;
    }
}
