/*
 * Carries five optional analytics values and copies them into Android Bundles held by a
 * BundleHolder. writeExtras fills the holder's extras bundle with the string values through
 * putStringIfNotNull, and adds sai_timeout as a long only when it is set. writeBundle puts only
 * the session id into the holder's separate bundle. Both methods cast the target, so passing
 * anything but a BundleHolder throws ClassCastException.
 */
package unnamed;

import android.os.Bundle;

public final class AnalyticsParams implements BundleWriter {

    public final String appInstanceId;
    public final String userId;
    public final String sessionId;
    public final String apmIdOrigin;
    /**
     * Boxed so that null can mean no timeout, in which case writeExtras leaves the sai_timeout key
     * out.
     */
    public final Long saiTimeout;

    public AnalyticsParams(
            String appInstanceId,
            String userId,
            String sessionId,
            String apmIdOrigin,
            Long saiTimeout) {
        this.appInstanceId = appInstanceId;
        this.userId = userId;
        this.sessionId = sessionId;
        this.apmIdOrigin = apmIdOrigin;
        this.saiTimeout = saiTimeout;
    }

    @Override
    public final void writeExtras(Object target) {
        Bundle b = ((BundleHolder) target).extras;
        BundleUtils.putStringIfNotNull("", this.appInstanceId, b);
        BundleUtils.putStringIfNotNull("", this.userId, b);
        BundleUtils.putStringIfNotNull("", this.sessionId, b);
        BundleUtils.putStringIfNotNull("apm_id_origin", this.apmIdOrigin, b);
        Long saiTimeout = this.saiTimeout;
        if (saiTimeout != null) {
            b.putLong("sai_timeout", saiTimeout.longValue());
        }
    }

    @Override
    public final void writeBundle(Object target) {
        Bundle p = ((BundleHolder) target).bundle;
        BundleUtils.putStringIfNotNull("", this.sessionId, p);
    }
}
