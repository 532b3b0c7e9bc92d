package unnamed;

import java.util.regex.Pattern;

public final class ExpiringResponse extends zy3 {

    public final BufferSource source;
    public final String text;
    public final long expiresAt;

    public ExpiringResponse(final String text, final long expiresAt,
                            final BufferSource source) {
        this.text = text;
        this.expiresAt = expiresAt;
        this.source = source;
    }

    @Override
    public final long e() {
        return this.expiresAt;
    }

    @Override
    public final tw2 g() {
        if (this.text != null) {
            // loads tw2 before parsing
            Pattern pattern = tw2.d;
            try {
                return ((tw2.a) null).a(this.text);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        return null;
    }

    @Override
    public final BufferedSource2 h() {
        return this.source;
    }
}
