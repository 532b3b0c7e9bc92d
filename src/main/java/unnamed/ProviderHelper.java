package unnamed;

/**
 * Whether an item of a multi-select sheet is selected (MultiSelectDialogBuilder.selected): the
 * sheet's isChecked. The kind is the caller's.
 */
public final class ProviderHelper implements KtFunction1<Object, Boolean> {
    public final MultiSelectDialogBuilder builder;

    public ProviderHelper(int kind, MultiSelectDialogBuilder builder) {
        this.builder = builder;
    }

    @Override
    public Boolean invoke(Object item) {
        return builder.selected.contains(item);
    }
}
