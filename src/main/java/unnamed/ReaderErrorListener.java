package unnamed;

import java.util.List;

/** DeferredValueTask kind 3's name for ChannelCollector: adds each channel it is handed to the list. */
public final class ReaderErrorListener extends ChannelCollector {
    public ReaderErrorListener(int kind, List list) {
        super(kind, list);
    }
}
