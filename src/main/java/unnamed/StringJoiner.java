/*
 * A small class implementing several callback interfaces, where the int type chooses what
 * createExtractors and invoke do. It also has static helpers that build strings or throw
 * exceptions with assembled messages. The second constructor keeps only the type and ignores the
 * builder and the exception.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class StringJoiner implements com.google.android.exoplayer2.extractor.ExtractorsFactory, ListenerSet2.Action, com.google.android.exoplayer2.mediacodec.MediaCodecSelector, Mapper {
	public final int type;

	public StringJoiner(final int type) { this.type = type; }
	public StringJoiner(final Tag.Builder self, final Exception e, final int type) { this.type = type; }

	public static int sumWithOffset(final int range, final int x, final int y, final int z, final int offset) { return MathUtils.scale(range + x + y, z) + offset; }

	/**
	 * String concatenation turns a null argument into "null" rather than failing.
	 */
	public static String concatFour(String x, String y, String z, String w) { return x + y + z + w; }
	/**
	 * Mutates the caller's builder and returns a snapshot of its whole contents, not only the
	 * appended part.
	 */
	public static String appendLongAndString(StringBuilder sb, long value, String suffix) { sb.append(value).append(suffix); return sb.toString(); }
	/**
	 * prefix is appended as an Object, so null appends "null". A position beyond text's length
	 * throws StringIndexOutOfBoundsException.
	 */
	public static String appendSubstring(StringBuilder sb, String prefix, String text, int position) { sb.append((Object)prefix).append(text.substring(position)); return sb.toString(); }
	public static String appendFour(StringBuilder sb, String a, String b, String c, String d) { sb.append(a).append(b).append(c).append(d); return sb.toString(); }
	public static StringBuilder newBuilderWithValue(int value, String prefix, String suffix) { return new StringBuilder(prefix).append(value).append(suffix); }
	/**
	 * Always throws. The message is the builder's existing text followed by the index, and the
	 * caller's builder keeps the appended index.
	 */
	public static void throwIllegalArgument(int index, StringBuilder sb) { sb.append(index); throw new IllegalArgumentException(sb.toString()); }
	/**
	 * Every thrower below builds its message as message followed by value, so a null value prints
	 * as "null".
	 */
	public static void throwChecked(Object value, String message) throws ParseFailureException { throw new ParseFailureException(new StringBuilder(message).append(value).toString()); }
	/** The input ended before the bytes the reader needed. */
	public static void unexpectedEnd() throws java.io.EOFException { throw new java.io.EOFException(); }
	public static void throwIo(Object value, String message) throws IOException { throw new IOException(new StringBuilder(message).append(value).toString()); }
	public static void throwIllegalState(Object value, String message) { throw new IllegalStateException(new StringBuilder(message).append(value).toString()); }

	@Override
	public final com.google.android.exoplayer2.extractor.Extractor[] createExtractors() {
		// ExoPlayer's ExtractorsFactory. Type 2 gives an ExoAdtsExtractor and every other type gives a ContainerDecoder. Each call
		// builds fresh instances.
		switch (type) {
		case 2: return new com.google.android.exoplayer2.extractor.Extractor[] { new ExoAdtsExtractor(0) };
		default: return new com.google.android.exoplayer2.extractor.Extractor[] { new ContainerDecoder(0) };
		}
	}

	@Override
	public final Object apply(final Object t) { return com.applovin.impl.c3.y((com.applovin.impl.n5)t); }

	/** ExoPlayer's MediaCodecSelector: the decoders that MediaCodecUtil lists for the MIME type. */
	@Override
	public final List getDecoderInfos(final String str, final boolean keepQuotes, final boolean                             trimWhitespace) throws com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException { return com.google.android.exoplayer2.mediacodec.MediaCodecUtil.getDecoderInfos(str, keepQuotes,                             trimWhitespace); }

	@Override
	public final void invoke(final Object checkNotNull) {
		// Types 3 and 4 only cast and call getClass, which fails for a non-Tag or null. Every
		// other type treats the argument as a listener and reports an unexpected ExoPlaybackException
		// (a release timeout).
		switch (type) {
		case 3: { ((Tag)checkNotNull).getClass();
			return; }
		case 4: { ((Tag)checkNotNull).getClass();
			return; }
		// An argument that is not a Player.Listener fails here with ClassCastException before
		// anything is reported.
		default: { com.google.android.exoplayer2.Player.Listener ref = (com.google.android.exoplayer2.Player.Listener)checkNotNull;
			ref.onPlayerError(com.google.android.exoplayer2.ExoPlaybackException.createForUnexpected(new com.google.android.exoplayer2.ExoTimeoutException(com.google.android.exoplayer2.ExoTimeoutException.TIMEOUT_OPERATION_RELEASE), com.google.android.exoplayer2.PlaybackException.ERROR_CODE_TIMEOUT));
			return; }
		}
	}
}
