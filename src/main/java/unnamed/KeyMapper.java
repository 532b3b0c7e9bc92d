/*
 * Maps a name to its key through the shared CategoryIndex.Builder's keyFor, and the cast rejects
 * non-String input.
 */
package unnamed;

public final class KeyMapper implements UnaryFunction {
    public final CategoryIndex.Builder index;

    public KeyMapper(CategoryIndex.Builder builder) {
        index = builder;
    }

    @Override
    public final Object invoke(Object o) {
        String str = (String) o;
        return index.keyFor(str);
    }
}
