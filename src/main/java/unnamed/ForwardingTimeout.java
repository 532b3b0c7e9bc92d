package unnamed;

import java.io.IOException;

public final class ForwardingTimeout
    extends Timeout
{
    public Timeout delegate;

    public ForwardingTimeout(Timeout timeout) {
        this.delegate = timeout;
    }

    @Override
    public final Timeout a() {
        return this.delegate.a();
    }

    @Override
    public final Timeout b() {
        return this.delegate.b();
    }

    @Override
    public final long c() {
        return this.delegate.c();
    }

    @Override
    public final Timeout d(long l) {
        return this.delegate.d(l);
    }

    @Override
    public final boolean e() {
        return this.delegate.e();
    }

    @Override
    public final void f()
            throws IOException {
        this.delegate.f();
    }

    @Override
    public final Timeout g(long l) {
        return this.delegate.g(l);
    }
}
