package unnamed;

/**
 * A channel's guide time shift: the "sh" attribute that ChannelMapper keeps from the playlist's
 * tvg-shift, read as ItemEditor reads a shift (-12 to 12 are hours, other values seconds). No
 * shift, 0 or an unreadable value gives null.
 */
public final class CacheInfoProvider {
    private CacheInfoProvider() {
    }

    public static TimeoutMs lookup(Channel channel) {
        String raw = channel.getAttribute("sh");
        Integer value = raw == null ? null : NumberParser.toIntOrNull(10, raw.trim());
        if (value == null || value.intValue() == 0) {
            return null;
        }
        int shift = value;
        return new TimeoutMs(-12 <= shift && shift < 13 ? AppUtils.toMillis(shift) : shift * 1000L);
    }
}
