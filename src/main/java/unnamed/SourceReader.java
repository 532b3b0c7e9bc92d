/*
 * Reader state tied to a required source, either an EmptyMapHolder or a ConfigRegistry. The public
 * count, position, data and state fields start at zero or null.
 */
package unnamed;

public final class SourceReader
{
    public int count;
    public long position;
    public Object data;
    public int state;
    public final Object source;

    public SourceReader(final EmptyMapHolder source) {
        // getClass throws a NullPointerException when source is null, so a reader cannot be built
        // without a source.
        source.getClass();
        this.source = source;
    }

    public SourceReader(final ConfigRegistry source) {
        source.getClass();
        this.source = source;
    }
}
