/*
 * Playlist source whose URLs all start from an access token fetched from a fixed configuration
 * endpoint. canHandle and loadChannels refresh that token first, while fetchItems, handleAction
 * and getUri use whatever token is current. canHandle uses the token to look up a login and
 * password for an input line and stores them in settings. getUri and buildRequest then put those
 * credentials into the stream and playlist addresses. Network and parsing failures are logged
 * rather than thrown, except IOException from the loaders.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.List;

import org.json.JSONObject;

public final class TokenSource extends PlaylistSource {
    /**
     * Base of every URL built here except the token request. It is null until fetchToken succeeds
     * and keeps its old value when a response lacks the key.
     */
    public String accessToken;

    public TokenSource(Integer position, Integer process, Action action, int settings) {
        super(position, process, action, settings);
    }

    @Override
    public boolean canHandle(String line) {
        // The token is refreshed first, so the credential request below is built on the current
        // base.
        fetchToken();
        try {
            UrlBuilder urlFlagged = UrlBuilder.UrlFactory.createUrlFlagged(6, accessToken);
            UrlBuilder.appendPath(urlFlagged, ApiPathStrings.decode(3));
            UrlBuilder.appendPath(urlFlagged, AuthPathStrings.decode(1));
            urlFlagged.addParam(ParamKeyStrings.decode(3), ParamValueStrings.decode(1));
            // The input line is added as a parameter name, not as a value, and is paired with a
            // fixed decoded value.
            urlFlagged.addParam(line, InputParamStrings.decode(4));
            urlFlagged.addParam(ExtraParamStrings.decode(4), PackedStringsAlt.get(1));
            String fetchString = HttpUtils.fetchString(HttpUtils.instance, urlFlagged.builder.toString(), null, null, 62);
            // Only a non-blank body that starts with '{' is parsed as JSON; any other body means
            // no credentials.
            if (fetchString == null || StringUtils.isBlank(fetchString) || !StringUtils.startsWith(fetchString, '{')) {
                return false;
            }
            JSONObject jsonObject = new JSONObject(fetchString);
            String optString = jsonObject.optString(LoginKeyStrings.decode(0));

            String trimToNull = AppUtils.trimToNull(optString);
            optString = jsonObject.optString(PasswordKeyStrings.decode(0));
            String trimToNull2 = AppUtils.trimToNull(optString);
            // If trimToNull gives null for either field, settings are left untouched and false is
            // returned.
            if (trimToNull == null || trimToNull2 == null) {
                return false;
            }
            // On success the credentials go into settings, where getUri and buildRequest later
            // read them.
            ProviderRegistry.ProviderEntry provider = this.settings;
            provider.login = trimToNull;
            provider.pass = trimToNull2;
            return true;
        } catch (Exception e) {
            Exception th2 = e;
            SynchronizedLazyImpl lazyValue2 = TaskUtils.mainHandler;
            TaskUtils.logError(th2, null);
            return false;
        }
    }

    @Override
    public List<Channel> loadChannels() {
        fetchToken();
        return super.loadChannels();
    }

    @Override
    public List<VodItem> fetchItems(VodItem item, ActivityNavigator.LoadContext loadContext) throws IOException {
        OtvLoader playlistBuilder = new OtvLoader(
                this.settings == null ? null : this.settings,
                loadContext,
                null,
                12);
        // The list comes from loading the playlist request that buildRequest forms with the
        // current token and credentials.
        return playlistBuilder.load(buildRequest(), null);
    }

    @Override
    public int getSourceType() {
        return 1;
    }

    @Override
    public Uri getUri() {
        // A URI is offered only when both login and pass are set; otherwise null is returned.
        if (this.settings.login != null) {
            if (this.settings.pass != null) {
                UrlBuilder urlFlagged = UrlBuilder.UrlFactory.createUrlFlagged(6, accessToken);
                UrlBuilder.appendPath(urlFlagged, PackedStringsAlt.get(4));
                ProviderRegistry.ProviderEntry current = this.settings;
                // Login and password are joined by one separator string into a single path
                // segment.
                UrlBuilder.appendPath(urlFlagged, StringBuilders.builderOf(current.login).append(StringTable16.getString(3)).append(current.pass).toString());
                return urlFlagged.builder.build();
            }
        }
        return null;
    }

    @Override
    public boolean handleAction(ValueStore taskContext, ActivityNavigator.LoadContext loadContext) throws IOException {
        OtvLoader playlistBuilder = new OtvLoader(
                this.settings == null ? null : this.settings,
                loadContext,
                taskContext,
                8);
        // The loader's result is discarded. handleAction returns true whenever load finishes
        // without throwing, and an IOException from load propagates to the caller.
        playlistBuilder.load(buildRequest(), null);
        return true;
    }

    public final void fetchToken() {
        try {
            // Unlike the other URLs, this one starts from a fixed decoded host with flag 4, since
            // the token request cannot depend on the token.
            UrlBuilder urlFlagged = UrlBuilder.UrlFactory.createUrlFlagged(4, TagStrings.decode(4));
            UrlBuilder.appendPath(urlFlagged, ApiPathStrings.decode(3));
            UrlBuilder.appendPath(urlFlagged, ConfigPathStrings.decode(1));
            urlFlagged.addParam(ConfigParamStrings.decode(1), PackedStringsAlt.get(1));
            String fetchString = HttpUtils.fetchString(HttpUtils.instance, urlFlagged.builder.toString(), null, null, 62);
            if (fetchString != null && !StringUtils.isBlank(fetchString) && StringUtils.startsWith(fetchString, '{')) {
                JSONObject jsonObject = new JSONObject(fetchString);
                // optString falls back to the current accessToken when the key is absent, so such
                // a response does not clear a token fetched earlier.
                this.accessToken = jsonObject.optString(TextResources.lookup(0), this.accessToken);
            }
        } catch (Exception e) {
            // Failures are only logged; callers go on with the previous token, which may still be
            // null.
            Exception th2 = e;
            SynchronizedLazyImpl lazyValue2 = TaskUtils.mainHandler;
            TaskUtils.logError(th2, null);
        }
    }

    /**
     * Reads login and pass without the null checks that getUri makes, so it relies on canHandle or
     * the settings having filled them in.
     */
    public final UrlBuilder buildRequest() {
        UrlBuilder urlFlagged = UrlBuilder.UrlFactory.createUrlFlagged(6, accessToken);
        UrlBuilder.appendPath(urlFlagged, PlaylistPathStrings.decode(4));
        ProviderRegistry.ProviderEntry current = this.settings;
        UrlBuilder.appendPath(urlFlagged, StringBuilders.builderOf(current.login).append(StringTable16.getString(3)).append(current.pass).toString());
        return urlFlagged;
    }
}
