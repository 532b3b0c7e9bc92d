/*
 * Value object pairing a session token with an app id, which TitledItem sees as subtitle and
 * title. equals accepts any TitledItem whose two getters match both fields, treating two nulls as
 * equal. hashCode combines both fields with the multiplier 1000003, so equal pairs hash alike.
 */
package unnamed;

public final class OverlayDismissRequest extends TitledItem {
    public final String sessionToken;
    public final String appId;

    public OverlayDismissRequest(String sessionToken, String appId) {
        this.sessionToken = sessionToken;
        this.appId = appId;
    }

    @Override
    public final String getTitle() {
        return appId;
    }

    @Override
    public final String getSubtitle() {
        return sessionToken;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TitledItem) {
            TitledItem t = (TitledItem) obj;
            return (sessionToken == null ? t.getSubtitle() == null : sessionToken.equals(t.getSubtitle())) &&
                    (appId == null ? t.getTitle() == null : appId.equals(t.getTitle()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The token hash is mixed in before the id hash, so swapping the two strings usually
        // changes the result; a null field counts as 0.
        return (((sessionToken == null ? 0 : sessionToken.hashCode()) ^ 1000003) * 1000003) ^ (appId == null ? 0 : appId.hashCode());
    }

    @Override
    public final String toString() {
        return new StringBuilder("OverlayDisplayDismissRequest{sessionToken=").append(sessionToken).append(", appId=").append(appId).append("}").toString();
    }
}
