package unnamed;

/** Rewrites a column list for a query: given the SQL and the columns, it answers the columns to use. */
public abstract class QueryColumnTransformer {
    public abstract String transform(String sql, String columns);
}
