/*
 * Runs one deferred callback chosen by eventType, casting owner and argument for that branch.
 * Codes 0, 2, 3, 4 and the default only forward both values to static ad entry points. Code 1
 * handles one RTSP response for the client reached through the listener's this$0. The response is
 * matched by CSeq to a pending request, then handled according to its status and the request's
 * method code.
 */
package unnamed;

import android.net.Uri;
import android.util.SparseArray;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource;

import java.lang.ref.WeakReference;

public final class EventRunnable implements Runnable {
    public final int eventType;
    public final Object owner;
    public final Object argument;

    public EventRunnable(Object owner, int i, Object obj) {
        this.eventType = i;
        this.owner = owner;
        this.argument = obj;
    }

    @Override
    public final void run() {
        int type = this.eventType;
        Object argument = this.argument;
        Object owner = this.owner;
        switch (type) {
            // Each forwarding branch needs owner and argument of exactly the types cast here; a
            // mismatch throws ClassCastException.
            case 0:
                MaxFullscreenAdImpl.t((MaxFullscreenAdImpl) owner, (String) argument);
                return;
            case 1:
                {
                    com.google.android.exoplayer2.source.rtsp.d.b messageListener = (com.google.android.exoplayer2.source.rtsp.d.b) owner;
                    ImmutableList2 messageLines = (ImmutableList2) argument;
                    com.google.android.exoplayer2.source.rtsp.d client = messageListener.this$0;
                    ParsedResponse response;
                    int status;
                    com.google.android.exoplayer2.source.rtsp.e headers;
                    int cseq;
                    // Any runtime failure while parsing drops the message with a warning instead
                    // of ending the session. That includes a missing CSeq header, where getClass
                    // on null throws NullPointerException.
                    try {
                        response = com.google.android.exoplayer2.source.rtsp.h.b(messageLines);
                        status = response.status;
                        headers = (com.google.android.exoplayer2.source.rtsp.e) response.headers;
                        String cseqHeader = headers.b("CSeq");
                        cseqHeader.getClass();
                        cseq = Integer.parseInt(cseqHeader);
                    } catch (RuntimeException e) {
                        LogUtil.warn("RtspClient", "RTSP message ignored: " + e);
                        return;
                    }
                    SparseArray<PendingRequest> pendingRequests = client.g_2;
                    com.google.android.exoplayer2.source.rtsp.d.c messageSender = client.h_2;
                    com.google.android.exoplayer2.source.rtsp.f.a sessionListener = client.a;
                    // A reply whose CSeq has no pending request, such as a late or duplicate one,
                    // is ignored. A matched request is removed first, so it is answered only once.
                    PendingRequest request = pendingRequests.get(cseq);
                    if (request != null) {
                        client.g_2.remove(cseq);
                        int method = request.method;
                        Exception error;
                        try {
                            if (status != 200) {
                                if (status != 401) {
                                    if (status != 461) {
                                        // Any status other than 200, 401, 461, 301 or 302 fails
                                        // the session. The message is the method name from h.h, a
                                        // space and the status, for example the name followed by "
                                        // 404".
                                        if (status != 301 && status != 302) {
                                            com.google.android.exoplayer2.source.rtsp.d.a(client,
                                                    new RtspMediaSource.a(com.google.android.exoplayer2.source.rtsp.h.h(method)
                                                    + " " + status));
                                            return;
                                        }
                                        // For 301 or 302, client.c and d_3 are reset from the
                                        // Location URI. A method-2 message is then sent to the new
                                        // client.c with the current session id and no extra
                                        // headers. A redirect without Location is reported to the
                                        // session listener instead.
                                        String location = headers.b("Location");
                                        if (location == null) {
                                            sessionListener.e("Redirection without new location.", null);
                                            return;
                                        }
                                        Uri uri = Uri.parse(location);
                                        client.c = com.google.android.exoplayer2.source.rtsp.h.f(uri);
                                        client.d_3 = com.google.android.exoplayer2.source.rtsp.h.d(uri);
                                        Uri sessionUri = client.c;
                                        String sessionId = client.j;
                                        messageSender.getClass();
                                        messageSender.c(messageSender.a(2, sessionId, ImmutableMap2.EMPTY, sessionUri));
                                        return;
                                    }
                                    // For 461, the request's own Transport header must be present,
                                    // or getClass throws NullPointerException. The error is
                                    // RtspMediaSource.b only for method 10 whose transport lacks
                                    // "TCP"; every other case uses RtspMediaSource.a.
                                    String reason = com.google.android.exoplayer2.source.rtsp.h.h(method) + " " + status;
                                    String transport = request.headers.b("Transport");
                                    transport.getClass();
                                    com.google.android.exoplayer2.source.rtsp.d.a(client,
                                            method == 10 && !transport.contains("TCP") ? new RtspMediaSource.b(reason)
                                            : new RtspMediaSource.a(reason));
                                    return;
                                }
                                // For 401, a retry happens only when client.d_3 is set and flag n
                                // is still false. n is raised after the retry, so a second 401
                                // reaches the failure below.
                                if (client.d_3 != null && !client.n) {
                                    ImmutableList2 authHeaders = headers.a.c(com.google.android.exoplayer2.source.rtsp.e.a("WWW-Authenticate"));
                                    if (authHeaders.isEmpty()) {
                                        // Thrown inside the try, so it ends the session through
                                        // the catch blocks below.
                                        throw MediaParseException.create(null, "Missing WWW-Authenticate header in a 401 response.");
                                    }
                                    // Parses each WWW-Authenticate value into client.l and stops
                                    // at the first whose field a equals 2. If none matches,
                                    // client.l keeps the last one parsed.
                                    for (int i = 0; i < authHeaders.size()
                                            && (client.l = com.google.android.exoplayer2.source.rtsp.h.e((String) authHeaders.get(i))).a
                                            != 2; i++) {}
                                    messageSender.b();
                                    client.n = true;
                                    return;
                                }
                                com.google.android.exoplayer2.source.rtsp.d.a(client,
                                        new RtspMediaSource.a(com.google.android.exoplayer2.source.rtsp.h.h(method) + " "
                                        + status));
                                return;
                            }
                            // On 200 the request's method code decides what follows. Codes 1, 3,
                            // 7, 8, 9, 11 and 12 need no follow-up.
                            switch (method) {
                                case 1:
                                case 3:
                                case 7:
                                case 8:
                                case 9:
                                case 11:
                                case 12:
                                    return;
                                case 2:
                                    {
                                        // Method 2's body is parsed as SDP. A missing range
                                        // attribute keeps SessionTiming.DEFAULT. A malformed one
                                        // is reported as an SDP format error and not as a generic
                                        // session failure.
                                        SdpInfo sdp = SdpParser.parse((String) response.body);
                                        SessionTiming timing = SessionTiming.DEFAULT;
                                        String range = sdp.attributes.get("range");
                                        if (range != null) {
                                            try {
                                                timing = SessionTiming.parse(range);
                                            } catch (MediaParseException e) {
                                                sessionListener.e("SDP format error.", e);
                                                return;
                                            }
                                        }
                                        // Tracks are built from the SDP against client.c. An empty
                                        // list stops here; otherwise the listener gets timing and
                                        // tracks and client.m is set.
                                        ArrayImmutableList tracks = com.google.android.exoplayer2.source.rtsp.d.e(sdp, client.c);
                                        if (tracks.isEmpty()) {
                                            sessionListener.e("No playable track.", null);
                                            return;
                                        }
                                        sessionListener.f(timing, tracks);
                                        client.m = true;
                                        return;
                                    }
                                case 4:
                                    {
                                        // For method 4, the Public header lists the supported
                                        // methods. Nothing is sent once client.k exists. An empty
                                        // list is read as allowing everything, so only a non-empty
                                        // list without 2 stops the session.
                                        ImmutableList2 supportedMethods = ImmutableList2.copyOf(com.google.android.exoplayer2.source.rtsp.h.a(headers.b("Public")));
                                        if (client.k != null) {
                                            return;
                                        }
                                        if (!supportedMethods.isEmpty() && !supportedMethods.contains(2)) {
                                            sessionListener.e("DESCRIBE not supported.", null);
                                            return;
                                        }
                                        Uri sessionUri = client.c;
                                        String sessionId = client.j;
                                        messageSender.getClass();
                                        messageSender.c(messageSender.a(2, sessionId, ImmutableMap2.EMPTY, sessionUri));
                                        return;
                                    }
                                case 5:
                                    {
                                        // -9223372036854775807 in client.o means no seek is
                                        // pending. Any other value is converted to milliseconds
                                        // and passed to client.m.
                                        long pendingSeekPosition = client.o;
                                        if (pendingSeekPosition != -9223372036854775807L) {
                                            client.m(TimeUtil.toMillis(pendingSeekPosition));
                                        }
                                        return;
                                    }
                                case 6:
                                    {
                                        String range = headers.b("Range");
                                        // A missing Range header gives default timing. A malformed
                                        // one throws MediaParseException, which the outer catch
                                        // turns into a session failure.
                                        SessionTiming timing = range == null ? SessionTiming.DEFAULT : SessionTiming.parse(range);
                                        ArrayImmutableList trackTimings;
                                        // Per-track timing is optional. Both a missing header and
                                        // a parse error give an empty list instead of failing.
                                        try {
                                            String rtpInfo = headers.b("");
                                            if (rtpInfo == null) {
                                                ImmutableList2.ElementIterator emptyIterator = ImmutableList2.EMPTY;
                                                trackTimings = ArrayImmutableList.EMPTY;
                                            } else {
                                                trackTimings = RtpInfoParser.parse(client.c, rtpInfo);
                                            }
                                        } catch (MediaParseException e) {
                                            ImmutableList2.ElementIterator emptyIterator = ImmutableList2.EMPTY;
                                            trackTimings = ArrayImmutableList.EMPTY;
                                        }
                                        ImmutableList2 trackTimingList = ImmutableList2.copyOf(trackTimings);
                                        // The keep-alive runnable is created once per client, on
                                        // the first success here. Its flag b prevents a second
                                        // posting, and its first run comes 30000 ms later.
                                        if (client.k == null) {
                                            com.google.android.exoplayer2.source.rtsp.d.a keepAlive = client.new a();
                                            client.k = keepAlive;
                                            if (!keepAlive.b) {
                                                keepAlive.b = true;
                                                keepAlive.a.postDelayed(keepAlive, 30000L);
                                            }
                                        }
                                        // The start time goes to client.b in microseconds.
                                        // Resetting client.o afterwards marks any pending seek as
                                        // done.
                                        client.b.c(TimeUtil.toMicros(timing.startTimeMs), trackTimingList);
                                        client.o = -9223372036854775807L;
                                        return;
                                    }
                                case 10:
                                    {
                                        // For method 10, both headers are required; a missing one
                                        // throws into the failure path. Only the id part that h.c
                                        // parses from Session is stored in client.j before
                                        // client.g() continues.
                                        String session = headers.b("Session");
                                        String transport = headers.b("Transport");
                                        if (session == null || transport == null) {
                                            throw MediaParseException.create(null, "Missing mandatory session or transport header");
                                        }
                                        client.j = com.google.android.exoplayer2.source.rtsp.h.c(session).a;
                                        client.g();
                                        return;
                                    }
                                default:
                                    // Any unlisted method code lands in the shared failure
                                    // handling below.
                                    throw new IllegalStateException();
                            }
                        } catch (MediaParseException e) {
                            error = e;
                        } catch (IllegalArgumentException e) {
                            error = e;
                        } catch (IllegalStateException e) {
                            error = e;
                        }
                        com.google.android.exoplayer2.source.rtsp.d.a(client, new RtspMediaSource.a(error));
                    }
                    return;
                }
            case 2:
                com.applovin.impl.n8.b((com.applovin.impl.n8) owner, (WeakReference) argument);
                return;
            case 3:
                com.applovin.impl.r2.e((com.applovin.impl.r2) owner, (AppLovinAd) argument);
                return;
            case 4:
                com.applovin.impl.x2.c((AppLovinAdClickListener) owner, (AppLovinAd) argument);
                return;
            default:
                com.applovin.impl.y1.m((com.applovin.impl.y1) owner, (String) argument);
                return;
        }
    }
}
