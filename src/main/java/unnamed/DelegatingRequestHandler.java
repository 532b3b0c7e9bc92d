/*
 * BaseProvider that forwards nearly every call to an XtreamProvider, which is created lazily on
 * first use. A few overrides only force that creation and then return fixed answers. applyFilters
 * is the one method with its own logic. It indexes the given channels by logo, builds a player API
 * URL from a lazily computed base plus the login and password in settings, and fetches it. The
 * response goes to an IndexedCallback that holds the logo map and the continuation.
 */
package unnamed;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamException;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

public final class DelegatingRequestHandler extends BaseProvider {

    /**
     * Base URL used only by applyFilters, computed once by a LambdaTask bound to this instance.
     * When it is null, applyFilters sends no request.
     */
    public final SynchronizedLazyImpl<String> primaryLazy = new SynchronizedLazyImpl<>(new LambdaTask(11, this));
    /**
     * The first delegate() call builds the provider, and every later call reuses the same
     * instance.
     */
    public final SynchronizedLazyImpl<XtreamProvider> secondaryLazy = new SynchronizedLazyImpl<>(new ActionDispatcher4(7, this));

    public final XtreamProvider delegate() {
        return secondaryLazy.getValue();
    }

    @Override
    public final BaseProvider.AccountInfo getAccountInfo() {
        return delegate().getAccountInfo();
    }

    @Override
    public final boolean isEnabled() {
        // Called only to make sure the delegate exists; the result is always true, whatever the
        // delegate's state.
        delegate();
        return true;
    }

    @Override
    public final boolean hasCredentials() {
        return delegate().hasCredentials();
    }

    @Override
    public final double getScore() {
        return delegate().getScore();
    }

    @Override
    public final String getLoginUrl() {
        return delegate().getLoginUrl();
    }

    @Override
    public final String getTitle(Channel channel) {
        return delegate().getTitle(channel);
    }

    @Override
    public final List<String> getCategoryNames(SessionState sessionState) {
        // Creates the delegate but does not consult it; category names are always an empty list.
        delegate();
        return EmptyList.INSTANCE;
    }

    @Override
    public final List<StreamInfo> buildCategoryItems(SessionState sessionState) {
        return delegate().buildCategoryItems(sessionState);
    }

    @Override
    public final String getItemUrl(Channel channel) {
        return delegate().getItemUrl(channel);
    }

    @Override
    public final String getPlaybackUrl(Channel channel, ListItem listItem, int i) {
        return delegate().getPlaybackUrl(channel, listItem, i);
    }

    @Override
    public final List<VodItem> fetchItems(VodItem item, ActivityNavigator.LoadContext context) throws IOException, InterruptedException, XMLStreamException, JSONException, XmlPullParserException {
        return delegate().fetchItems(item, context);
    }

    @Override
    public final String getDisplayName(VodItem item) {
        // Answers from the item's own subtitle instead of asking the delegate.
        delegate();
        return item.subtitle;
    }

    @Override
    public final int getConcurrency() {
        return delegate().getConcurrency();
    }

    @Override
    public final boolean handleAction(ValueStore context, ActivityNavigator.LoadContext loadContext) throws IOException, InterruptedException, XMLStreamException, XmlPullParserException {
        return delegate().handleAction(context, loadContext);
    }

    @Override
    public final boolean supportsSeeking() {
        return delegate().supportsSeeking();
    }

    @Override
    public final void onRelease() {
        delegate().onRelease();
    }

    @Override
    public final boolean hasScore() {
        return delegate().hasScore();
    }

    @Override
    public final List<Channel> loadChannels() {
        return delegate().loadChannels();
    }

    @Override
    public final void applyFilters(List channels, SessionState sessionState, EpgCallback continuation) {
        // Channels are keyed by logo in insertion order. A later channel with the same logo
        // replaces the earlier value but keeps the earlier position.
        Iterable it = channels;
        // The expected size is the collection's size, or 10 when that is unknown. mapCapacity
        // turns it into a capacity, which is then raised to at least 16.
        int capacity = CollectionUtils.mapCapacity(IterableUtils.sizeOrDefault(it, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        Map<Object, Channel> destination = new LinkedHashMap<>(capacity);
        for (Object element : it) {
            Channel item = (Channel) element;
            destination.put(item.logo, item);
        }

        HttpUtils instance = HttpUtils.instance;
        PatternHolder2 pattern = UrlBuilder.DOUBLE_SCHEME_PATTERN;
        String base = this.primaryLazy.getValue();
        // Returning here also skips continuation.onComplete, so the caller gets no completion
        // signal when the base URL is null.
        if (base == null) {
            return;
        }

        // Path segments are appended in this order: api, player, the settings login, the settings
        // password, an empty segment, full, all.
        UrlBuilder urlFactory = UrlBuilder.UrlFactory.createUrlFlagged(6, base);
        UrlBuilder.appendPath(urlFactory, "api");
        UrlBuilder.appendPath(urlFactory, "player");
        ProviderRegistry.ProviderEntry providerEntry = settings;
        UrlBuilder.appendPath(urlFactory, (providerEntry == null ? null : providerEntry).login);
        ProviderRegistry.ProviderEntry entry = settings;
        UrlBuilder.appendPath(urlFactory, (entry).pass);
        UrlBuilder.appendPath(urlFactory, "");
        UrlBuilder.appendPath(urlFactory, "full");
        UrlBuilder.appendPath(urlFactory, "all");

        // The logo map and the continuation go into the IndexedCallback that receives the fetched
        // result.
        HttpUtils.fetchWithCallbacks(instance, urlFactory.builder.toString(), null, false, null, null, null, null, new IndexedCallback(destination, 2, continuation), 126);
        // onComplete runs as soon as fetchWithCallbacks returns. Whether the fetch has finished by
        // then depends on fetchWithCallbacks.
        continuation.onComplete();

    }

    @Override
    public final void onItemPrepared(VodItem item, Action context) {
        delegate().onItemPrepared(item, context);
    }
}
