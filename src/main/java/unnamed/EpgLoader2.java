/*
 * Adapts three two-argument operations to one callable, chosen by kind. They are: loading a
 * channel's EPG entries from a portal API for a time window; forwarding an integer code, an owner
 * and a string to a binder delegate; and loading EPG entries from an Xtream-style API with a
 * short-EPG fallback. Callers build it with a kind and the object that branch casts target to,
 * then call invoke with the arguments that branch expects. The EPG branches return null instead of
 * an empty list.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

public final class EpgLoader2 implements BiAction {
    /**
     * 0 selects the portal EPG branch, 1 the binder dispatch, and any other value the Xtream
     * branch.
     */
    public final int kind;
    /**
     * Cast to StreamCatalogProvider, BinderHolder or XtreamProvider according to kind; a
     * mismatched type throws ClassCastException out of invoke.
     */
    public final Object target;

    public EpgLoader2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        try {
            switch (this.kind) {
                case 0: {
                    StreamCatalogProvider streamCatalogProvider = (StreamCatalogProvider) this.target;
                    Channel channel = (Channel) obj;
                    long longValue = (Long) obj2;
                    SynchronizedLazyImpl lazyValue2 = TaskUtils.mainHandler;
                    // If the caller passes 0 or less, the window end becomes now plus
                    // TaskUtils.retryDelay plus daysToMillis(1). The start is the later of the
                    // channel's expiry time and end minus daysToMillis(2), so the window is never
                    // wider than daysToMillis(2).
                    long currentTimeMillis = System.currentTimeMillis() + TaskUtils.retryDelay;
                    if (longValue <= 0) {
                        longValue = currentTimeMillis + AppUtils.daysToMillis(1);
                    }
                    long max = Math.max(channel.getExpiryTime(), longValue - AppUtils.daysToMillis(2));
                    ArrayList arrayList = null;
                    // A start at or after the end means nothing is requested and null is returned;
                    // a failing request is logged and also yields null.
                    if (max < longValue) {
                        try {
                            SynchronizedLazyImpl lazyValue22 = PlaylistFetcher.startTimeKey;
                            ArrayList arrayList2 = ((PlaylistFetcher.EntryParser) null).fetchDailyEntries((PortalApiClient) streamCatalogProvider.lazyApi.getValue(), channel, max, longValue);
                            if (!arrayList2.isEmpty()) {
                                arrayList = arrayList2;
                            }
                        } catch (Exception e) {
                            SynchronizedLazyImpl lazyValue23 = TaskUtils.mainHandler;
                            TaskUtils.logError(e, null);
                        }
                    }
                    return arrayList;
                }
                case 1: {
                    BinderHolder binderHolder = (BinderHolder) this.target;
                    return binderHolder.delegate.dispatch(((Integer) obj).intValue(), binderHolder.owner, (String) obj2);
                }
                default: {
                    XtreamProvider xtreamProvider = (XtreamProvider) this.target;
                    Channel channel2 = (Channel) obj;
                    long longValue2 = (Long) obj2;
                    XtreamProvider.ApiHelper apiHelper = null;
                    // The first attempt uses the configured EPG action. An empty list is final and
                    // yields null, while a null list means the request failed and may lead to the
                    // fallback.
                    String buildApiUrl = apiHelper.buildApiUrl(xtreamProvider, channel2, Base64Util.epgAction.getValue());
                    if (buildApiUrl == null) {
                        return null;
                    }
                    SynchronizedLazyImpl lazyValue24 = TaskUtils.mainHandler;
                    ArrayList fetchJsonList = apiHelper.fetchJsonList(xtreamProvider, buildApiUrl, channel2, longValue2);
                    if (fetchJsonList != null) {
                        if (!fetchJsonList.isEmpty()) {
                            return fetchJsonList;
                        }
                        return null;
                    }
                    // An active skip policy ends a failure here, without the fallback and without
                    // marking EPG unsupported.
                    ChannelSession skipPolicy = xtreamProvider.getSkipPolicy();
                    if (skipPolicy != null && skipPolicy.isActive()) {
                        return null;
                    }
                    // fall back to the short EPG request
                    String buildApiUrl2 = apiHelper.buildApiUrl(xtreamProvider, channel2, "get_short_epg", new KotlinPair("limit", "10"));
                    if (buildApiUrl2 != null) {
                        ArrayList fetchJsonList2 = apiHelper.fetchJsonList(xtreamProvider, buildApiUrl2, channel2, longValue2);
                        if (fetchJsonList2 != null) {
                            if (!fetchJsonList2.isEmpty()) {
                                return fetchJsonList2;
                            }
                            return null;
                        }
                        ChannelSession skipPolicy2 = xtreamProvider.getSkipPolicy();
                        if (skipPolicy2 != null && skipPolicy2.isActive()) {
                            return null;
                        }
                        // Both requests failed while no skip policy was active, so the provider
                        // state records that EPG is unsupported.
                        xtreamProvider.state.epgUnsupported = true;
                        return null;
                    }
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // Any Throwable leaves invoke unchanged; the unchecked cast in sneakyThrow lets
            // checked exceptions pass through this signature, which declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
