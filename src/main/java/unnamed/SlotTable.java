package unnamed;

/** A table of slots; its listener is told when a slot changes (SlotReleaseTask). */
public class SlotTable {
    public Listener listener;

    public SlotTable(Listener listener) {
        this.listener = listener;
    }

    /** Told when a slot of the table changes. */
    public interface Listener {
        void onChanged();
    }
}
