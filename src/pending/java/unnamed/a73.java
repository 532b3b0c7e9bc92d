/*
 * Scans the list b_3 backwards from position e() for the nearest element whose flag a is set. If c
 * already holds a value, the dispatcher's a() is called first; then c is replaced by the found
 * element, possibly null, and d() is called on it when present. The incoming argument is cast but
 * not otherwise used.
 */
package unnamed;

import java.util.ListIterator;

public final class a73 extends kotlin.jvm.internal.Lambda implements KtFunction1 {
    public final g73 a;

    public a73(g73 g) {
        super(1);
        this.a = g;
    }

    @Override
    public final Object invoke(final Object o) {
        final gq event = (gq) o;
        final g73 dispatcher = this.a;
        final ListIterator<z63> listIterator = dispatcher.b_3.listIterator(dispatcher.b_3.e());
        Object found;
        while (true) {
            if (!listIterator.hasPrevious()) {
                found = null;
                break;
            }
            final Object previous = listIterator.previous();
            if (((z63) previous).a) {
                found = previous;
                break;
            }
        }
        final z63 callback = (z63) found;
        if (dispatcher.c != null) {
            dispatcher.a();
        }
        dispatcher.c = callback;
        if (callback != null) {
            callback.d();
        }
        return KotlinUnit.a;
    }
}
