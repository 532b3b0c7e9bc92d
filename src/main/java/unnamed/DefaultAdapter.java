/*
 * FieldOps subclass fixed to constructor argument 0, with no behavior of its own.
 */
package unnamed;

public final class DefaultAdapter extends FieldOps
{
    public DefaultAdapter() {
        super(0);
    }
}
