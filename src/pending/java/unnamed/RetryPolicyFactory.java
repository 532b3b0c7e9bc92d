/*
 * Each create call returns a new TimeoutDataSource built with the values 5000 and 60000.
 */
package unnamed;

public final class RetryPolicyFactory implements DataSource2.Factory {
    @Override
    public final DataSource2 create() {
        return new TimeoutDataSource(5000, 60000);
    }
}
