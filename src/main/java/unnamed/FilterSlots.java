package unnamed;

/**
 * The provider filter loadSlots takes for the related-items row (kind 18): a provider id passes
 * when it is one of ids.
 */
public final class FilterSlots implements KtFunction1 {
    public final int kind;
    public final int[] ids;

    public FilterSlots(int kind, int[] ids) {
        this.kind = kind;
        this.ids = ids;
    }

    @Override
    public final Object invoke(Object id) {
        int value = ((Number) id).intValue();
        for (int i : ids) {
            if (i == value) {
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }
}
