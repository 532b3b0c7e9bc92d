package unnamed;

import java.util.List;

/**
 * Receives the streams read for one channel: LambdaTask3 mode 1 looks the channel up by the JSON
 * field's name, reads that field's array into a list and hands over the channel with a non-empty
 * list.
 */
public interface ChannelStreamsConsumer {
    void accept(Channel channel, List streams);
}
