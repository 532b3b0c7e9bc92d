/*
 * Lazily walks a GeneratedSequence: the first element comes from the owner's seed, each later one
 * from nextFunction applied to the previous element, and a null result ends the walk.
 */
package unnamed;

import java.util.Iterator;

public final class SequenceIterator
implements Iterator,
IterMarker {
    public Object nextValue;
    public final GeneratedSequence owner;
    // -2: nothing computed yet, -1: value consumed, 0: exhausted, 1: value ready
    public int state = -2;

    public SequenceIterator(GeneratedSequence generatedSequence) {
        this.owner = generatedSequence;
    }

    public final void computeNext() {
        Object value;
        if (this.state == -2) {
            value = this.owner.seed.invoke();
        } else {
            value = this.owner.nextFunction.invoke(this.nextValue);
        }
        this.nextValue = value;
        // Because null ends iteration, the sequence cannot yield null as an element.
        this.state = value == null ? 0 : 1;
    }

    @Override
    public final boolean hasNext() {
        if (this.state < 0) {
            this.computeNext();
        }
        return this.state == 1;
    }

    @Override
    public final Object next() {
        if (this.state < 0) {
            this.computeNext();
        }
        if (this.state != 0) {
            Object value = this.nextValue;
            // Marking the value consumed makes the next hasNext or next call compute its
            // successor; repeated hasNext calls before then reuse the ready value.
            this.state = -1;
            return value;
        }
        ResultHelper.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
