/*
 * Runs a child-item query for a filter and passes the result to a callback, but only while a
 * condition holds. The condition is checked before the query and again afterwards, so a result
 * whose query outlived the condition is dropped instead of delivered.
 */
package unnamed;

import java.util.List;

public final class ConditionalFetchTask implements Runnable {
    public final VersionMatchCheck condition;
    public final ActivityNavigator repository;
    public final VodItem filter;
    public final String query;
    public final ListItemAction callback;

    public ConditionalFetchTask(VersionMatchCheck condition,
                                ActivityNavigator repository,
                                VodItem filter,
                                String query,
                                ListItemAction callback) {
        this.condition = condition;
        this.repository = repository;
        this.filter = filter;
        this.query = query;
        this.callback = callback;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        VersionMatchCheck condition = this.condition;
        ActivityNavigator repository = this.repository;
        VodItem filter = this.filter;
        String query = this.query;
        ListItemAction callback = this.callback;
        try {
            if (((Boolean)condition.invoke()).booleanValue()) {
                List<VodItem> items = repository.queryChildren(filter, query);
                if (((Boolean)condition.invoke()).booleanValue()) {
                    callback.invoke(items);
                }
            }
        } catch (Exception e) {
            // Exceptions from the condition, the Boolean cast, the query or the callback are
            // logged here rather than thrown to whatever runs this task.
            TaskUtils.logError(e, null);
        }
    }
}
