/*
 * Logs in to a JSON playlist service, caches the named groups it returns and turns them into
 * browsable items and stream addresses. loadChannels fetches the account document and fills
 * entries, the token in settings, retentionDays and label, then hands over to the base class.
 * fetchItems later lists entries as groups and loads a chosen group through OtvLoader, while
 * getUri and getDisplayName build addresses from the same login, pass and token. Every URL here
 * starts from getBaseUrl, which picks one of two roots by the secure flag. getDisplayName can
 * return a value only after loadChannels has stored a token.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonPlaylistSource extends PlaylistSource {
    /**
     * Maps group title to group address in the order the service listed them; it starts as the
     * shared empty map and in this class is only ever replaced whole, never edited in place.
     */
    public Map<String, String> entries;
    public final boolean secure;

    /**
     * The nulls and the number go to the base constructor unchanged; entries stays empty until
     * loadChannels succeeds.
     */
    public JsonPlaylistSource(boolean secure) {
        super(null, null, null, 15);
        this.secure = secure;
        this.entries = EmptyAttributes.INSTANCE;
    }

    @Override
    public final List<Channel> loadChannels() {
        // Any failure below, whether network, JSON or number parsing, is only logged, so the base
        // channel list is still returned; fields already set before the failure keep their new
        // values.
        try {
            final HttpUtils httpClient = HttpUtils.instance;
            // The request address is the root followed by login, pass and a fixed table segment,
            // each added as a path part.
            final UrlBuilder urlBuilder = UrlBuilder.UrlFactory.createUrlFlagged(6, getBaseUrl());
            String login = settings.login;
            UrlBuilder.appendPath(urlBuilder, login);
            String pass = settings.pass;
            UrlBuilder.appendPath(urlBuilder, pass);
            String lookup = StringTableReader.lookup(1);

            UrlBuilder.appendPath(urlBuilder, lookup);
            String string = HttpUtils.fetchString(httpClient, urlBuilder.builder.toString(), null, null, 62);
            final String trimmedString = AppUtils.trimToNull(string);
            // Only a body that begins with an opening brace is parsed; anything else leaves all
            // state untouched.
            if (trimmedString != null && kotlin.text.StringsKt.startsWith(trimmedString, '{', false)) {
                final JSONObject jsonObject = new JSONObject(trimmedString);
                JSONArray jsonArray = jsonObject.optJSONArray(StringTableB.decodeString(1));
                if (jsonArray != null) {
                    // A LinkedHashMap keeps the service order; a repeated title keeps its first
                    // position but takes the last address. The map is assigned only after the
                    // loop, so an element that fails getString leaves the old entries in place.
                    final Map<String, String> map = new LinkedHashMap<>();
                    int i = 0;
                    int i2 = jsonArray.length();
                    while (i < i2) {
                        final JSONObject jsonObject2 = jsonArray.getJSONObject(i++);
                        final String string2 = jsonObject2.getString(StringTable33.decodeString(1));
                        final String string3 = jsonObject2.getString(StringTable12.str(4));
                        map.put(string2, string3);
                    }
                    this.entries = map;
                }
                // optString yields an empty string, not null, when the key is missing, so the
                // token is overwritten on every parsed response.
                settings.token = jsonObject.optString(StringTable14.decodeString(4));
                final String optString = StringUtils.trimToNull(jsonObject.optString(StringTable15.decode(4)));
                if (optString != null) {
                    // Year, month and day are read from fixed positions and stored as epoch seconds
                    final Calendar calendar = Calendar.getInstance();
                    // The end index is the range's last value plus one, so characters 0 to 3 give
                    // the year, 5 to 6 the month and 8 to 9 the day.
                    calendar.set(Calendar.YEAR, Integer.parseInt(optString.substring(0, new RangeHolder(0, 3, 1).last + 1)));
                    // Calendar months count from zero, so a month text of 03 becomes 2.
                    calendar.set(Calendar.MONTH, Integer.parseInt(optString.substring(5, new RangeHolder(5, 6, 1).last + 1)) - 1);
                    calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(optString.substring(8, new RangeHolder(8, 9, 1).last + 1)));
                    // The hour, minute and second are not reset and keep the current clock time;
                    // milliseconds divided by 1000 give epoch seconds, narrowed to int.
                    retentionDays = (int)(calendar.getTimeInMillis() / 1000);
                }
                final String optString2 = StringUtils.trimToNull(jsonObject.optString(StringTable16.getString(4)));
                if (optString2 != null) {
                    // label is set only when the value is non-blank, wrapped between two fixed
                    // table strings.
                    label = StringDecoder30.decode(3) + optString2 + SuffixStrings.decode(0);
                }
            }
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
        return super.loadChannels();
    }
    @Override
    public final List<VodItem> fetchItems(VodItem vodItem, ActivityNavigator.LoadContext loadContext) throws IOException {
        OtvLoader loader2;
        // A null item asks for the top level: one deferred group per entries pair, titled by the
        // key and carrying the address in subtitle.
        if (vodItem == null) {
            final ArrayList<VodItem> list = new ArrayList<>();
            for (Map.Entry<String, String> entry : entries.entrySet()) {
                String key = entry.getKey();
                final String value = entry.getValue();
                final VodItem group = new VodItem(null, ContentGroup.DeferredGroup);
                group.setTitle(key);
                group.subtitle = value;
                list.add(group);
            }
            return list;
        } else {
            String str7 = vodItem.subtitle;
            // A group is opened by loading its subtitle address; an item without one gives an
            // empty list.
            if (str7 != null) {
                loader2 = new OtvLoader(settings, loadContext, null, 12);
                return loader2.load(UrlBuilder.UrlFactory.createUrlFlagged(6, vodItem.subtitle), null);
            }
        }

        return EmptyList.INSTANCE;
    }

    @Override
    public final Uri getUri() {
        String login = settings.login;
        // Both login and pass must be non-blank, otherwise no URI is built and null is returned.
        if (login != null && !kotlin.text.StringsKt.isBlank(login)) {
            String pass = settings.pass;
            if (pass != null && !kotlin.text.StringsKt.isBlank(pass)) {
                String server = AppUtils.trimToNull(settings.server);
                // A server value is used only if it contains a fixed marker; otherwise the plain
                // root is used.
                if (server == null || !kotlin.text.StringsKt.contains(server, StringTable17.lookupString(0), false)) {
                    server = null;
                }
                String baseUrl;
                if (server == null) {
                    baseUrl = getBaseUrl();
                } else {
                    // The value must hold an underscore: the first two pieces split on it become
                    // extra path parts after the root, each followed by the same join string, and
                    // any further pieces are ignored.
                    List parts = kotlin.text.StringsKt.split(server, new char[] { '_' }, false, 0);
                    String serverName = (String) parts.get(0);
                    String serverSuffix = (String) parts.get(1);
                    final StringBuilder sb = StringBuilders.of(getBaseUrl()).append(StringTable18.decodeString(2)).append(serverName);
                    sb.append(StringTable18.decodeString(2));
                    sb.append(serverSuffix);
                    sb.append(StringTable18.decodeString(2));
                    baseUrl = sb.toString();
                }
                UrlBuilder urlBuilder = UrlBuilder.UrlFactory.createUrlFlagged(6, baseUrl);
                String login2 = settings.login;
                UrlBuilder.appendPath(urlBuilder, login2);
                String pass2 = settings.pass;
                UrlBuilder.appendPath(urlBuilder, pass2);
                String lookup;
                // The last path part depends on whether the stored preference equals a fixed
                // value.
                if (Objects2.areEqual(Prefs.flagPref.get(true), StringTable25.getString(4))) {
                    lookup = StringTable8.decode(0);
                } else {
                    lookup = StringTable26.getString(3);
                }
                UrlBuilder.appendPath(urlBuilder, lookup);
                String queryValue = StringTable19.decodeString(3);
                // Two fixed query parameters are added after the path.
                urlBuilder.addParam(StringTable20.getString(2), queryValue);
                String queryValue2 = StringTable22.getString(4);
                urlBuilder.addParam(StringTable21.decodeString(3), queryValue2);
                return urlBuilder.builder.build();
            }
        }
        return null;
    }

    public final String getBaseUrl() {
        // Chooses between two fixed roots by the secure flag given at construction.
        if (secure) {
            return StringTable23.decode(4);
        }
        return StringTable24.decodeString(0);
    }

    @Override
    public final String getDisplayName(VodItem vodItem) {
        String subtitle2 = vodItem.subtitle;
        // Needs both a subtitle and the token stored by loadChannels; if either is missing the
        // result is null.
        if (subtitle2 != null) {
            String serverName = settings.token;
            if (serverName != null) {

                String subtitleFinal;
                // The first case holds when the subtitle contains the marker and the separator
                // occurs at least twice, since substringAfter returns the whole text, which then
                // has no separator, when the separator is absent.
                if (kotlin.text.StringsKt.contains(subtitle2, LookupTableText.lookup(4), false)
                        && kotlin.text.StringsKt.contains(kotlin.text.StringsKt.substringAfter(subtitle2, StringDecoder12.decodeString(0), subtitle2), StringDecoder12.decodeString(0), false)) {

                    // With parts A, B and C joined by the separator, beforeAt is A, separator, B
                    // and afterProtocol is C, so the result is that prefix, the join string, the
                    // token, the join string and C: the token is spliced in before the last part.
                    String beforeAt = kotlin.text.StringsKt.substringBeforeLast(subtitle2, StringDecoder12.decodeString(0), subtitle2);
                    final String urlPrefix;
                    String afterProtocol;
                    urlPrefix = StringDecoder12.decodeString(0);
                    final int index = kotlin.text.StringsKt.lastIndexOf(subtitle2, urlPrefix, kotlin.text.StringsKt.getLastIndex(subtitle2), false);
                    if (index != -1) {
                        afterProtocol = subtitle2.substring(index + urlPrefix.length(), subtitle2.length());
                    } else {

                        afterProtocol = subtitle2;
                    }


                    final StringBuilder sb = StringBuilders.of(beforeAt).append(StringTable18.decodeString(2)).append(serverName).append(StringTable18.decodeString(2));
                    sb.append(afterProtocol);
                    subtitleFinal = sb.toString();

                } else if (kotlin.text.StringsKt.contains(subtitle2, LookupTableText.lookup(4), false)) {
                    // A subtitle with the marker but fewer than two separators is returned
                    // unchanged.
                    subtitleFinal = subtitle2;
                } else {
                    // Without the marker the subtitle is treated as a path under the root, placed
                    // after the token.
                    UrlBuilder urlBuilder = UrlBuilder.UrlFactory.createUrlFlagged(6, getBaseUrl());
                    UrlBuilder.appendPath(urlBuilder, serverName);
                    UrlBuilder.appendPath(urlBuilder, vodItem.subtitle);
                    subtitleFinal = urlBuilder.builder.toString();
                }
                return subtitleFinal;
            }
        }
        return null;
    }
}
