package unnamed;

/** An item of the premium screen's list (TaskRouter 2): a list of one item of type 0 is shown as it is, without asking the item provider. */
public final class ItemHolder {
    public final int type;

    public ItemHolder(int type) {
        this.type = type;
    }
}
