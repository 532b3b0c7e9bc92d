package unnamed;

/**
 * Where archive playback goes on when the programme it plays has ended: the guide's next programme
 * on the programme's own channel, with that channel; null when the channel or its next programme
 * is not known (the player then looks the guide up itself).
 */
public final class PlaybackSourceFinder {
    private PlaybackSourceFinder() {
    }

    public static ValuePair<Channel, ListItem> find(ListItem item) {
        if (item == null || item.channelKey == null) {
            return null;
        }
        Channel channel = ProgrammeCache.programmeByKey(item.channelKey);
        if (channel == null) {
            return null;
        }
        ProgramEntry next = TeleguideManager.findEntry(channel, item.getEndTime(), true);
        if (next == null || next.startTime < item.getEndTime()) {
            return null;
        }
        return new ValuePair<>(channel, new ListItem(next, false));
    }
}
