package unnamed;

import java.io.IOException;

/**
 * Seeks in an Ogg stream (ExoPlayer's OggSeeker role; OggPageReader is the page-bisecting one the
 * Ogg extractor makes): the seek map it offers, the granule to seek to, and, read by read, the
 * byte position to go to next (-1 to go on, below -1 a found granule g as -(g + 2)).
 */
public interface OggStreamSeeker {
    SeekMap3 createSeekMap();

    void startSeek(long targetGranule);

    long readSeekPosition(BinaryStreamIo input) throws IOException;
}
