package unnamed;

import java.util.List;

/**
 * Receives the guide that a provider fetched for the channels it was given (BaseProvider.applyFilters):
 * one delivery per channel, then, where the provider tells it, the end of the batch.
 */
public interface EpgCallback {

    void deliver(Channel channel, List<ProgramEntry> programmes);

    void onComplete();
}
