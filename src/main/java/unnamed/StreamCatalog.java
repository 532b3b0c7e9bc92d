package unnamed;

/** The catalogue of a portal's live streams, as its stream list reads them. */
public final class StreamCatalog {

    /**
     * One live stream of the list (StreamJsonHandler's default kind fills it field by field). It is
     * the record that SwitchTask2 reads as XtreamProvider.AccountInfo.
     */
    public static class AccountInfo {
        public String name;
        public int streamId;
        public String streamIcon;
        public String epgChannelId;
        public String categoryId;
        public int tvArchive;
        public int tvArchiveDuration;
        public boolean isAdult;
        public String directSource;
        public String streamType;
        /** What SwitchTask2 checks besides the flag; nothing in the tree records one. */
        public String lastError;
    }
}
