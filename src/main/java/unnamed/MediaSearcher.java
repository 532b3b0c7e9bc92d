/*
 * Puts a search call in front of a decoder lookup: search passes its three arguments straight to
 * findDecoders. It turns an ExoPlayer DecoderQueryException into a SearchException that carries
 * the same message and a false flag. DEFAULT_PARSER is a shared ParserAdapter constant.
 */
package unnamed;

import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

import java.util.List;
import unnamed.OpenSubtitlesClient.SearchException;

public interface MediaSearcher {
    public static final ParserAdapter DEFAULT_PARSER = new ParserAdapter();

    default List search(String query, boolean letter, boolean networkFlag) throws SearchException {
        try {
            return findDecoders(query, letter, networkFlag);
        } catch (MediaCodecUtil.DecoderQueryException e) {
            throw new SearchException(e.getMessage(), false);
        }
    }

    /** The decoders for a MIME type (the player's codec selector: secure, tunneling). */
    List findDecoders(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder) throws MediaCodecUtil.DecoderQueryException;
}
