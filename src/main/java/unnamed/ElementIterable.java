/*
 * Wraps a DOM node as an Iterable of elements, and each iterator() call gives a new
 * ElementIterator that starts at that node.
 */
package unnamed;

import java.util.Iterator;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class ElementIterable implements Iterable<Element>, IterMarker {
    public final Node node;

    public ElementIterable(Node node) {
        this.node = node;
    }

    @Override
    public Iterator<Element> iterator() {
        ElementIterator iterator = new ElementIterator();

        iterator.current = this.node;
        return iterator;
    }
}
