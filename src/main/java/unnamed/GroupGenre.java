package unnamed;

/** The genre that a playlist gives a group, as the kind of channel category it makes. */
public enum GroupGenre {
    ADULT(ChannelCategory.Adult),
    CHILDREN(ChannelCategory.Children),
    SPORTS(ChannelCategory.Sports),
    NEWS(ChannelCategory.News),
    MOVIES(ChannelCategory.Movies),
    RADIO(ChannelCategory.Radio),
    MUSIC(ChannelCategory.Music),
    /** genres with no category kind of their own: their groups stay generic */
    FOREIGN(null),
    EDUCATIONAL(null),
    GAMES(null);

    public static final Companion COMPANION = new Companion();

    public final ChannelCategory channelCategory;

    GroupGenre(ChannelCategory channelCategory) {
        this.channelCategory = channelCategory;
    }

    public static final class Companion {
        /** The genre that a group title names outright ("Sports", "radio"), or null. */
        public static GroupGenre fromName(Companion companion, String name) {
            ChannelCategory kind = ChannelCategory.forGroupName(name);
            if (kind == null) {
                return null;
            }
            for (GroupGenre genre : values()) {
                if (genre.channelCategory == kind) {
                    return genre;
                }
            }
            return null;
        }
    }
}
