package unnamed;

import java.net.URLEncoder;

import kotlin.jvm.functions.Function1;

/**
 * One path segment of a network share's address, encoded for a URL (NetSourceUtils.buildPath joins
 * the segments with it): the reverse of extractDecodedName's decoding, spaces as %20.
 */
public final class SegmentTransform implements Function1 {
    public final int kind;

    public SegmentTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object segment) {
        try {
            return URLEncoder.encode(String.valueOf(segment), "UTF-8").replace("+", "%20");
        } catch (java.io.UnsupportedEncodingException e) {
            return String.valueOf(segment);
        }
    }
}
