package unnamed;

/** A selector among actions, made with the index of the one selected (DefaultValueSupplier kind 13 starts it at 0). */
public final class ActionSelector {
    public int selected;

    public ActionSelector(int selected) {
        this.selected = selected;
    }
}
