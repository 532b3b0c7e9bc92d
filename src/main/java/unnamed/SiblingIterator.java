package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** The elements among a node and its following siblings, in document order; other nodes are skipped. */
public final class SiblingIterator implements Iterator<Element> {
    public Node nextNode;

    private void skipToElement() {
        while (this.nextNode != null && !(this.nextNode instanceof Element)) {
            this.nextNode = this.nextNode.getNextSibling();
        }
    }

    @Override
    public final boolean hasNext() {
        skipToElement();
        return this.nextNode != null;
    }

    @Override
    public final Element next() {
        skipToElement();
        Node node = this.nextNode;
        if (node == null) {
            throw new NoSuchElementException();
        }
        this.nextNode = node.getNextSibling();
        return (Element) node;
    }
}
