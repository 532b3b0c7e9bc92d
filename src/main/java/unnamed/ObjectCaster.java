/*
 * Maps each object to itself cast to ResultItem, so an input of any other type throws
 * ClassCastException.
 */
package unnamed;

public final class ObjectCaster implements Mapper
{
    @Override
    public final Object apply(Object obj)
    {
        return (ResultItem)obj;
    }
}
