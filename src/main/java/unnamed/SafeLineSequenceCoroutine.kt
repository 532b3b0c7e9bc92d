package unnamed

import java.io.BufferedReader

// Yields the reader's lines one by one until none are left.
internal suspend fun SequenceScope<String>.yieldLines(reader: BufferedReader) {
    while (true) {
        // A null line ends the sequence, and lines are read only as the consumer pulls them.
        val line: String = ChannelTextParser.Companion.getLine(reader) ?: return
        yield(line)
    }
}
