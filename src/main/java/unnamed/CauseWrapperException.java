/*
 * Checked exception with no extra state that can carry an optional cause.
 */
package unnamed;

public final class CauseWrapperException
    extends Exception
{
    public CauseWrapperException()
    {
        super();
    }

    public CauseWrapperException(Throwable cause)
    {
        super(cause);
    }
}
