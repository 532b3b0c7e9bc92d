package unnamed;

import java.util.List;
import java.util.Map;

/**
 * The channel sink of a guide feed read for matching (MultiAction's peek of a guide source): each
 * channel of the feed becomes a candidate for the matched channel, under its id, with its display
 * names. Its label is set later from the programme on air (TimedLabelUpdater); the icon is not
 * kept.
 */
public final class ChannelMatchHandler implements TripleHandler<String, List<String>, String, UnitObject> {
    public final Map<String, ProviderMatcher.Candidate> candidates;
    public final ProviderMatcher matcher;

    public ChannelMatchHandler(Map candidates, ProviderMatcher matcher) {
        this.candidates = candidates;
        this.matcher = matcher;
    }

    @Override
    public UnitObject invoke(String channelId, List<String> names, String iconUrl) {
        candidates.put(channelId, new ProviderMatcher.Candidate(matcher, channelId, names, null));
        return UnitObject.instance;
    }
}
