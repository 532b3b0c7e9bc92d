package unnamed;

/** One option of a list (DeferredValueTask kind 23): its label and the action that it runs. */
public final class OptionEntry {
    public final String label;
    public final Action action;

    public OptionEntry(String label, Action action) {
        this.label = label;
        this.action = action;
    }
}
