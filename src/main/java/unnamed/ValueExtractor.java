/*
 * Turns an OkHttp HttpUrl into its string form and ignores the extraction context.
 */
package unnamed;

public final class ValueExtractor implements TransformWithContext {
    @Override
    public final Object transform(Object o, ExtractionContext ignored) {
        return ((okhttp3.HttpUrl) o).toString();
    }
}
