package com.google.android.exoplayer2.source.rtsp;

import java.util.regex.Pattern;

/**
 * The RTSP message helpers as the tree names them (ExoPlayer's RtspMessageUtil, package-private in
 * exoplayer-rtsp, which is not among the served libraries). Only what the tree reads stands here:
 * a, the pattern of an RTSP request line (method, URI, version 1.0), which the SDP and range
 * parsers (RtpMapAttribute, TimeRange) touch to have the helpers ready.
 */
public final class h {
    public static final Pattern a = Pattern.compile("([A-Z_]+) (.*) RTSP/1\\.0");

    private h() {
    }
}
