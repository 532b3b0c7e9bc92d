/*
 * Builds a playlist Uri from the settings token, and returns null when the token is null or blank.
 */
package unnamed;

import android.net.Uri;

public final class UriSource extends PlaylistSource {

    public UriSource(Integer index, Integer score, Action source, int item) {
        super(index, score, source, item);
    }

    @Override
    public final Uri getUri() {
        String token = this.settings.token;
        if (token == null || StringUtils.isBlank(token))
            return null;
        // Segments are appended in a fixed order, with the token as the third path segment. The
        // Uri is built from the builder that parts holds.
        UrlBuilder parts = UrlBuilder.UrlFactory.createUrlFlagged(6, StringTable.decryptString(4));
        UrlBuilder.appendPath(parts, TextTable.getString(1));
        UrlBuilder.appendPath(parts, StringPool.get(0));
        UrlBuilder.appendPath(parts, this.settings.token);
        UrlBuilder.appendPath(parts, TextPool.get(2));
        return parts.builder.build();
    }
}
