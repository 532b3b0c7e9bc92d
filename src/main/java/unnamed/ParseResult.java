package unnamed;

/**
 * Why sniffing a stream as an MP4 file failed (CoroutineIntrinsics.parseIsoBoxes gives one, or
 * null when the stream fits): a box smaller than its header (UriCryptoHelper kind 5), no box that
 * declares a known file type (SharedUtils.typeEight), an ftyp box whose brands are all unknown
 * (Strings kind 20). A marker, after the extractor library's SniffFailure.
 */
public interface ParseResult {
}
