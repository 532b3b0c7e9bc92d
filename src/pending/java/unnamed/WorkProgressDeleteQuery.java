package unnamed;

public final class WorkProgressDeleteQuery extends QueryStatement {
    @Override
    public final String getDeleteQuery() {
        // There is no WHERE clause, so every WorkProgress row is removed.
        return "DELETE FROM WorkProgress";
    }

    public WorkProgressDeleteQuery(DatabaseHandle worker) {
        super(worker);
    }
}
