package unnamed;

/** The same "start with this category" tick in the menu of a category that is not editable. */
public final class StartCategoryToggle extends StartThisCatAction {
    public StartCategoryToggle(boolean checked, Category category) {
        super(checked, category);
    }
}
