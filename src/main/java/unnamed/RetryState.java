/*
 * Plain mutable retry counter and enabled flag, starting at 0 and false.
 */
package unnamed;

public final class RetryState
{
    public int retryCount;
    public boolean enabled;
}
