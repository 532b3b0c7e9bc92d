package unnamed;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The programme filter of an EPG parse: tells ProgrammeInputStream which programme elements it may
 * drop before they are parsed, by the same rules as EpgXmlParser.parseProgramme. A programme of a
 * channel that matches none of the playlist's channels is dropped (1); one of a matched channel is
 * dropped only when it ended before every matched channel keeps it (2, with that day as the
 * bound). A dropped programme still counts in the parser's start range.
 */
public final class DecodeErrorHandler implements ProgrammeInputStream.TagHandler {
    private static final long WINDOW_MS = 7776000000L;
    private static final long DAY_MS = 86400000L;

    public final EpgXmlParser parser;
    private final ArrayList<Channel> matched = new ArrayList<>();
    private int lastDay;

    public DecodeErrorHandler(EpgXmlParser parser) {
        this.parser = parser;
    }

    @Override
    public int classify(String channelId) {
        parser.collectChannels(channelId, matched);
        if (matched.isEmpty()) {
            // The parser reads ahead of its channel elements: a programme whose id names one of the
            // playlist's channels is kept for parseProgramme to match once that channel is read.
            return parser.channelIndex.byCategory.containsKey(parser.caseSensitive ? channelId : channelId.toLowerCase(Locale.ROOT)) ? 0 : 1;
        }
        long now = System.currentTimeMillis();
        long cutoff = Long.MAX_VALUE;
        for (Channel channel : matched) {
            long[] offsets = parser.getTimeOffsets(channel);
            cutoff = Math.min(cutoff, Math.min(offsets[0], now) - offsets[1]);
        }
        cutoff = Math.max(cutoff, parser.context.startTime - WINDOW_MS);
        // A day earlier than the bound, so that the zone of the element's times can't move it past.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        lastDay = Integer.parseInt(format.format(new Date(cutoff - DAY_MS)));
        return 2;
    }

    @Override
    public void handleTag(String start, boolean block) {
        parser.hasProgrammes = true;
        String text = CoroutineIntrinsics.trimToNull(start);
        if (text == null) {
            return;
        }
        long time;
        try {
            time = EpgXmlParser.parseDateTime(text);
        } catch (IllegalArgumentException e) {
            return;
        }
        if (parser.minStart < 0L || parser.minStart > time) {
            parser.minStart = time;
        }
        if (parser.maxStart < 0L || parser.maxStart < time) {
            parser.maxStart = time;
        }
        if (block) {
            if (parser.matchStart < 0L || parser.matchStart > time) {
                parser.matchStart = time;
            }
            if (parser.matchEnd < 0L || parser.matchEnd < time) {
                parser.matchEnd = time;
            }
        }
    }

    /** The channels known to the parse change only when a new channel element is read. */
    @Override
    public int getVersion() {
        return parser.channelCount;
    }

    @Override
    public int getChildCount() {
        return lastDay;
    }
}
