/*
 * Wraps an oy9 built from the given fx9 and this wrapper, forwarding each public method to it and
 * calling lock.a() before every call. The constructor calls lock.b() in a finally block, so it
 * runs even when the oy9 constructor throws. s and z both call player.P() rather than same-named
 * methods, and getBufferedPositionMs reads the player's U state directly instead of delegating.
 */
package unnamed;

import com.google.android.exoplayer2.Timeline;

@Deprecated
public final class LegacyPlayerWrapper extends f1 {
    public final dv7 lock = new dv7();
    public final oy9 player;

    public LegacyPlayerWrapper(fx9 builder) {
        super(6);
        try {
            this.player = new oy9(builder, this);
        } finally {
            this.lock.b();
        }
    }

    public final long getCurrentPositionMs() {
        this.lock.a();
        return this.player.Q();
    }

    public final long getBufferedPositionMs() {
        this.lock.a();
        oy9 player = this.player;
        player.P();
        // When A() is true, returns ti8.w(U.p) if U.k equals U.b, and Q() otherwise.
        if (player.A()) {
            u1a info = player.U;
            if (info.k.equals(info.b)) {
                return ti8.w(player.U.p);
            }
            return player.Q();
        }
        player.P();
        // If U.a.o() holds, the raw W field is returned without ti8.w.
        if (player.U.a.o()) {
            return player.W;
        }
        u1a info = player.U;
        long loadingSequence = info.k.d;
        long playingSequence = info.b.d;
        long positionUs = 0L;
        // Different d values in U.k and U.b return ti8.w of the j field read for index o().
        if (loadingSequence != playingSequence) {
            return ti8.w(info.a.e(player.o(), (pz6) player.b, 0L).j);
        }
        long bufferedUs = info.p;
        // positionUs stays 0 when U.k.b() is true, so the result is ti8.w(0); otherwise it takes
        // U.p.
        if (player.U.k.b()) {
            u1a current = player.U;
            ty6 period = current.a.n(current.k.a, player.p);
            int index = player.U.k.b;
            // getClass only fails, with NullPointerException, if a(index) returns null.
            period.f.a(index).getClass();
        } else {
            positionUs = bufferedUs;
        }
        u1a current = player.U;
        current.a.n(current.k.a, player.p);
        return ti8.w(positionUs);
    }

    @Override
    public final Timeline w() {
        this.lock.a();
        return this.player.w();
    }

    @Override
    public final x77 x() {
        this.lock.a();
        return player.x();
    }

    @Override
    public final boolean A() {
        this.lock.a();
        return this.player.A();
    }

    @Override
    public final long t() {
        this.lock.a();
        return this.player.t();
    }

    @Override
    public final void s() {
        this.lock.a();
        this.player.P();
    }

    @Override
    public final long u() {
        this.lock.a();
        return this.player.u();
    }

    @Override
    public final long v() {
        this.lock.a();
        return this.player.v();
    }

    @Override
    public final void z() {
        this.lock.a();
        this.player.P();
    }

    @Override
    public final int m() {
        this.lock.a();
        return this.player.m();
    }

    @Override
    public final int n() {
        this.lock.a();
        return player.n();
    }

    @Override
    public final int o() {
        this.lock.a();
        return player.o();
    }

    @Override
    public final void l(int i, long j) {
        this.lock.a();
        this.player.l(i, j);
    }

    @Override
    public final int p() {
        this.lock.a();
        return this.player.p();
    }

    @Override
    public final int q() {
        this.lock.a();
        return player.q();
    }

    @Override
    public final int r() {
        this.lock.a();
        return player.r();
    }

    @Override
    public final boolean y() {
        this.lock.a();
        return player.y();
    }
}
