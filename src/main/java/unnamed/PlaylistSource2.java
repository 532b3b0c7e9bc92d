/*
 * A playlist source that reports type 1 and builds its addresses from the login and pass of its
 * provider entry. getUri gives an address only when the login is set and not blank. handleAction
 * and fetchItems both build the request URL and pass it to a Library loader with the same
 * arguments, 1 and 12. For a given item, fetchItems hands loading to FormatDetector instead of
 * that loader.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.stream.XMLStreamException;

import org.xmlpull.v1.XmlPullParserException;

public final class PlaylistSource2 extends PlaylistSource {
    public PlaylistSource2(Integer id, Integer order, Action onChanged, int i) {
        super(id, order, onChanged, i);
    }

    @Override
    public final int getSourceType() {
        return 1;
    }

    @Override
    public final Uri getUri() {
        ProviderRegistry.ProviderEntry providerEntry = this.settings;
        String login = providerEntry.login;
        // A null or blank login makes getUri return null, so callers must cope with a missing
        // address.
        if (login != null && !StringUtils.isBlank(login)) {
            // Segments follow the order login, pass, then one final fixed segment. This address
            // uses flag 4, while buildRequestUrl uses 6 with the same base argument and a
            // different final segment.
            UrlBuilder urlBuilder = UrlBuilder.UrlFactory.createUrlFlagged(4, StringDecryptor3.decryptString(2));
            UrlBuilder.appendPath(urlBuilder, this.settings.login);
            UrlBuilder.appendPath(urlBuilder, this.settings.pass);
            UrlBuilder.appendPath(urlBuilder, StringDecryptor4.decode(3));
            // Returns the built Uri, while buildRequestUrl returns the builder's string form.
            return urlBuilder.builder.build();
        }
        return null;
    }

    @Override
    public final boolean handleAction(ValueStore taskContext, ActivityNavigator.LoadContext loadContext) throws IOException, XMLStreamException, XmlPullParserException {
        CopyOnWriteArrayList<KotlinPair<String, Integer>> pairs = PlaylistSource.Library.typeCache;
        String url = buildRequestUrl();
        return new PlaylistSource.Library(url, 1, null, 12, null).loadEntries(taskContext, loadContext);
    }

    @Override
    public final List<VodItem> fetchItems(VodItem currentItem, ActivityNavigator.LoadContext loadContext) throws IOException, XMLStreamException, XmlPullParserException {
        CopyOnWriteArrayList<KotlinPair<String, Integer>> pairs = PlaylistSource.Library.typeCache;
        String url = buildRequestUrl();
        if (currentItem == null) {
            // Without a current item, the top-level children come from the Library loader for the
            // request URL.
            return new PlaylistSource.Library(url, 1, null, 12, null).loadChildren(loadContext);
        }
        // With a current item, its entries come from FormatDetector with type 1, and the URL built
        // above plays no part.
        return PlaylistSource.Library.FormatDetector.loadFor(currentItem, loadContext, 1);
    }

    /**
     * Unlike getUri, this method does not check the login for blank, so settings must be set when
     * it is called.
     */
    public final String buildRequestUrl() {
        ProviderRegistry.ProviderEntry providerEntry = this.settings;
        if (providerEntry == null) {
            providerEntry = null;
        }

        UrlBuilder urlBuilder = UrlBuilder.UrlFactory.createUrlFlagged(6, StringDecryptor3.decryptString(2));
        UrlBuilder.appendPath(urlBuilder, providerEntry.login);

        providerEntry = this.settings;
        if (providerEntry == null) {
            providerEntry = null;
        }
        UrlBuilder.appendPath(urlBuilder, providerEntry.pass);

        int pathEncryptedTag = 1;
        UrlBuilder.appendPath(urlBuilder, StringDecryptor2.decode(pathEncryptedTag));
        return urlBuilder.builder.toString();
    }
}
