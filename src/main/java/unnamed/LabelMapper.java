/*
 * Maps a name to its display label from the index's labels map.
 */
package unnamed;

public final class LabelMapper implements UnaryFunction {
    public final CategoryIndex.Builder index;

    public LabelMapper(CategoryIndex.Builder builder) {
        index = builder;
    }

    @Override
    public final Object invoke(Object o) {
        String name = (String) o;
        String label = (String) index.labels.get(name);
        // With no label stored, e.g. for X, the name itself (X) is returned.
        if (label == null) {
            return name;
        }
        return label;
    }
}
