/*
 * Implements the r17 callbacks by handing most of them to one of ten injected collaborators and
 * leaving the rest empty. Several callbacks post a new event object through C0 on eventLock or
 * eventSink. U1 and r0 wrap a code and message in a ResponseInfoParcel and route it through X0.
 * eventLock also serves as the monitor for p0 and r, which both read or write its field b.
 */
package unnamed;

import android.os.RemoteException;

public class StubCallbacks extends r17 {
    /**
     * Used both as a target of C0 events and as the lock that keeps p0's check of b together with
     * its update.
     */
    public final by7 eventLock;
    public final vs7 adService;
    public final tx7 sessionService;
    public final ft7 playerService;
    public final RewardedPlaybackListeners trackService;
    public final tt7 chatService;
    public final hv7 statsService;
    public final eu7 settingsService;
    public final bv7 eventSink;
    public final ct7 errorSink;

    public StubCallbacks(vs7 adService, tx7 sessionService, ft7 playerService, RewardedPlaybackListeners trackService,
                         tt7 chatService, hv7 statsService,
                         eu7 settingsService, by7 eventLock, bv7 eventSink, ct7 errorSink) {
        this.adService = adService;
        this.sessionService = sessionService;
        this.playerService = playerService;
        this.trackService = trackService;
        this.chatService = chatService;
        this.statsService = statsService;
        this.settingsService = settingsService;
        this.eventLock = eventLock;
        this.eventSink = eventSink;
        this.errorSink = errorSink;
    }

    @Override
    public final void A1() {
        settingsService.A3(4);
    }

    @Override
    public final void B1() {
        adService.c0();
        sessionService.e0();
    }

    @Override
    public final void G1() {
        trackService.d();
    }

    @Override
    public void I1() {
        playerService.h();
        eventSink.C0(new mg(27));
    }

    @Override
    public void K0(AdInfo info) throws RemoteException {
    }

    @Override
    public final void K1() {
        chatService.D();
    }

    @Override
    public final void L1(int i) {
    }

    @Override
    public final void M1() {
        settingsService.s2();
        eventSink.C0(new om1(29));
    }

    @Override
    public void Q1() throws RemoteException {
    }

    @Override
    @Deprecated
    public final void U1(int i) throws RemoteException {
        // The code i goes in with an empty message; r0 does the reverse, sending code 0 with the
        // given message.
        X0(new ResponseInfoParcel(i, "", "undefined", null, null));
    }

    @Override
    public final void U3(String str, String str2) {
        statsService.e(str, str2);
    }

    @Override
    public void W3(RewardItemParcel info) {
    }

    @Override
    public final void X0(ResponseInfoParcel error) {
        // Errors built by U1 and r0 also take this path, so each reaches errorSink only after
        // nu8.c with 8.
        error = nu8.c(8, error);
        errorSink.k(error);
    }

    @Override
    public final void g() {
        eventLock.C0(new vj5(11));
    }

    @Override
    public void l() {
        eventLock.C0(new jn1(25));
    }

    @Override
    public final void p0() throws RemoteException {
        synchronized (eventLock) {
            // The ay7(0) event goes out only while b is false, and then b is set. Repeated p0
            // calls therefore send it once but send op1(24) every time; r sends ay7(0) and sets b
            // without checking.
            if (!eventLock.b) {
                eventLock.C0(new ay7(0));
                eventLock.b = true;
            }
            eventLock.C0(new op1(24));
        }
    }

    @Override
    public void r() {
        synchronized (eventLock) {
            eventLock.C0(new ay7(0));
            eventLock.b = true;
        }
    }

    @Override
    public final void r0(String str) {
        X0(new ResponseInfoParcel(0, str, "undefined", null, null));
    }

    @Override
    public final void s1(ResponseInfoParcel error) {

    }

    @Override
    public final void w0(int big, String none) {

    }

    @Override
    public final void y4(bu6 willNotDraw, String bool) {
    }

    @Override
    public void z() throws RemoteException {
    }
}
