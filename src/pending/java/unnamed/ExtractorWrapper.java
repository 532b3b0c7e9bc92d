/*
 * Picks the extractor for a media stream and starts it reading from a buffered input. init wraps
 * the data source at the given position. The first call chooses an extractor by sniffing and
 * initializes it with the track output provider, while later calls only replace the input.
 * getPosition reports the input's position, or -1 before init.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import android.net.Uri;

import java.io.EOFException;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

public final class ExtractorWrapper implements SampleQueueOwner {
    public final ExtractorsFactory extractorFactory;
    public BufferedExtractorInput inputReader;
    public Extractor sniffedExtractor;

    public ExtractorWrapper(ExtractorsFactory extractorFactory) {
        this.extractorFactory = extractorFactory;
    }

    public final long getPosition() {
        BufferedExtractorInput input = inputReader;
        if (input != null) {
            return input.position;
        }
        return -1L;
    }

    public final void init(DataSource3 dataSource, Uri uri, Map map, long position, long streamLength, TrackOutputProvider trackOutputProvider) throws IOException {
        inputReader = new BufferedExtractorInput(dataSource, position, streamLength);
        // An extractor chosen by an earlier call is kept and is not initialized again.
        if (sniffedExtractor != null) {
            return;
        }
        Extractor[] create = extractorFactory.createExtractors(uri, map);
        int length = create.length;
        ImmutableListIterator empty = ImmutableList.EMPTY;
        CollectPreconditions.checkNonNegative(length, "expectedSize");
        ListBuilder builder = new ListBuilder(length);

        // A single candidate is used without sniffing.
        if (length == 1) {
            sniffedExtractor = create[0];
        } else {
            for (Extractor extractor : create) {
                try {
                    boolean sniff = extractor.sniff(inputReader);
                    if (sniff) {
                        sniffedExtractor = extractor;
                        break;
                    }
                    // Failure details are gathered only from extractors that sniffed and declined;
                    // reaching the end of input while sniffing adds none.
                    builder.addAll(extractor.getSniffFailureDetails());
                } catch (EOFException e) {
                    // Input ended while sniffing; move on to the next extractor
                } finally {
                    // After each attempt, either a match was found or the reader must be back at
                    // the start position. skipBuffer is then reset to 0 before the next candidate
                    // sniffs.
                    boolean success = sniffedExtractor != null || inputReader.position == position;
                    Checks.checkValid(success);
                    inputReader.skipBuffer = 0;
                }
            }
            // When no candidate matched, the error message lists every candidate, joined by ", ".
            if (sniffedExtractor == null) {
                Iterator iterator = GeneralUtil.lazyView(ImmutableList.ofArray(create), new TransformFunction(1)).iterator();
                StringBuilder builder2 = new StringBuilder();
                Log3.appendJoined(builder2, iterator, ", ");
                String str = Texts.concat("None of the available extractors (", builder2.toString(), ") could read the stream.");
                RegularArrayList failures = builder.build();
                UnreadableStreamException error = new UnreadableStreamException(str, null, false, 1);
                ImmutableList.copyOf(failures);
                throw error;
            }
        }
        sniffedExtractor.init(trackOutputProvider);
    }
}
