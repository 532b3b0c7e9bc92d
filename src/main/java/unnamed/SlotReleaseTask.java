/*
 * A runnable that, when run, calls onChanged on the listener of the SlotTable it was built with,
 * reading that listener at run time.
 */
package unnamed;

public final class SlotReleaseTask implements Runnable {
    public final SlotTable owner;
    public final int index;

    public SlotReleaseTask(SlotTable owner, int index, final boolean flag) {
        super();
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void run() {
        final SlotTable owner = this.owner;
        owner.listener.onChanged();
    }
}
