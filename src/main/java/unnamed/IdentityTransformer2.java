/*
 * Column transformer that ignores the SQL text and returns the columns argument unchanged.
 */
package unnamed;

public final class IdentityTransformer2 extends QueryColumnTransformer {

    @Override
    public final String transform(String sql, String columns) {
        return columns;
    }
}
