/*
 * Iterates DOM Element siblings starting at current, skipping every other node kind such as text;
 * callers set current to the first node before iterating.
 */
package unnamed;

import java.util.Iterator;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class ElementIterator implements Iterator, IterMarker {
    public Node current;

    @Override
    public final boolean hasNext() {
        // Moves current onto the first Element at or after it; if none exists, current is left
        // unchanged and the result is false.
        for (Node node = this.current; node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                this.current = node;
                break;
            }
        }
        return this.current instanceof Element;
    }

    @Override
    public final Object next() {
        for (Node node = this.current; node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                this.current = node;
                break;
            }
        }
        Node node = this.current;
        Element element = node instanceof Element ? (Element) node : null;
        if (element != null) {
            // Steps past the returned element; for siblings text, A, text, B, the calls return A
            // and then B, and a further next throws NoSuchElementException.
            this.current = element.getNextSibling();
            return element;
        }
        throw new java.util.NoSuchElementException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
