/*
 * x1 iterator over source.a, created with super(0) and starting in the NOT_READY state.
 */
package unnamed;

import java.util.Iterator;

public final class SourceIterator extends x1<Object> {
    public final  Iterator<Object> iterator;
    public final  nc4 source;


    public SourceIterator(nc4 source) {
        super(0);
        this.source = source;
        b = x1.a.NOT_READY;
        this.iterator = source.a.iterator();
    }

}
