package unnamed;

/**
 * An ItemCategory of one priority (ItemCategory's static block builds those of 1, 4 and 2); it has
 * no label and no weight (UNSET).
 */
public final class ItemCategoryImpl extends ItemCategory {
    public final int priority;

    public ItemCategoryImpl(int priority) {
        this.priority = priority;
    }

    @Override
    public String getLabel() {
        return null;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public int getWeight() {
        return UNSET;
    }
}
