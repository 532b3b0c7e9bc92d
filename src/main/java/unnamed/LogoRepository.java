package unnamed;

import android.net.Uri;

/**
 * The channel logos that a logo pack holds. The logo picker of the channel menu lists its
 * records (SearchModel.search), ranks them against the channel's name and stores the chosen one's
 * file name as the channel's logo file, with the place it came from (path, else uri) as the
 * channel's "if" attribute.
 */
public final class LogoRepository {

    private LogoRepository() {
    }

    /** One logo: its file name (title), the name it is matched by (searchKey) and where it is. */
    public static final class ChannelRecord {
        public final String title;
        public final String searchKey;
        public final String path;
        public final Uri uri;

        public ChannelRecord(String title, String searchKey, String path, Uri uri) {
            this.title = title;
            this.searchKey = searchKey;
            this.path = path;
            this.uri = uri;
        }

        @Override
        public String toString() {
            return title;
        }
    }
}
