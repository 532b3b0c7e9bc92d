package unnamed;

/** Supplies the entries that a choice dialog lists. */
public final class SelectionProvider {

    private SelectionProvider() {
    }

    /** Where a dialog's entries come from; its holder names the type only. */
    public interface Source {
    }
}
