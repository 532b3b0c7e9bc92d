package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class a70 extends yd2 {
    public final fz<?> e;

    public a70(final fz<?> e) {
        super();
        this.e = e;
    }

    @Override
    public final void b(final Throwable throwable) {
        de2 parent = this.d;
        if (parent == null) {
            parent = null;
        }
        final Throwable cause = this.e.p(parent);
        if (this.e.u()) {
            final hg1 dispatched = (hg1) this.e.d;
            final AtomicReferenceFieldUpdater updater = hg1.h;
            outer:
            while (true) {
                final Object value = updater.get(dispatched);
                final ee9 claimed = yw5.c;
                if (Objects2.areEqual(value, claimed)) {
                    do {
                        if (updater.compareAndSet(dispatched, claimed, cause)) {
                            return;
                        }
                    } while (updater.get(dispatched) == claimed);
                    continue;
                }
                if (value instanceof Throwable) {
                    return;
                }
                do {
                    if (updater.compareAndSet(dispatched, value, null)) {
                        break outer;
                    }
                } while (updater.get(dispatched) == value);
            }
        }
        this.e.m(cause);
        if (!this.e.u()) {
            this.e.n();
        }
    }
}
