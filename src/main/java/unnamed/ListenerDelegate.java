/*
 * ListenerTarget that forwards each handle call to the target given at construction and adds no
 * behavior of its own.
 */
package unnamed;

public final class ListenerDelegate implements ListenerTarget {

    public final ListenerTarget delegate;

    public ListenerDelegate(ListenerTarget target) {
        this.delegate = target;
    }

    @Override
    public final void handle() {
        this.delegate.handle();
    }
}
