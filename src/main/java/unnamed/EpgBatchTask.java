package unnamed;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;

/**
 * One day of programmes for a chunk of PlaylistProvider's channels (applyFilters runs it for each
 * day offset of its range). The request is the provider's own (its address, the auth token) with
 * the channels' keys and the day under the names that the provider's other requests give a channel
 * and a time; the answer's sections (SwitchedTask kind 6: one per channel, titled with its key) go
 * as programmes to the callback.
 */
public final class EpgBatchTask implements Function1<Object, UnitObject> {
    public final PlaylistProvider provider;
    public final String epgKeys;
    public final SessionState sessionState;
    public final LinkedHashMap channels;
    public final EpgCallback callback;

    public EpgBatchTask(PlaylistProvider provider, String epgKeys, SessionState sessionState, LinkedHashMap channels, EpgCallback callback) {
        this.provider = provider;
        this.epgKeys = epgKeys;
        this.sessionState = sessionState;
        this.channels = channels;
        this.callback = callback;
    }

    @Override
    public final UnitObject invoke(Object day) {
        UrlBuilder request = PlaylistProvider.createRequestBuilder();
        request.addParam(provider.getAuthToken(), StringDecoder16.decode(4));
        request.addParam(epgKeys, ChannelParamStrings.decode(2));
        request.addParam(day, EncodedStringLookup.decode(1));
        ArrayList sections = new ArrayList();
        HttpUtils.fetchWithCallbacks(HttpUtils.instance, request.builder.toString(), null, false, null, null, null, null, answer -> {
            JsonReader reader = JsonUtils.createLenientReader((Reader) answer);
            JsonUtils.forEachField(reader, new SwitchedTask(reader, 6, sections));
            try {
                reader.close();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return UnitObject.instance;
        }, 126);
        for (Object item : sections) {
            PlaylistProvider.Section section = (PlaylistProvider.Section) item;
            Channel channel = (Channel) channels.get(section.title);
            if (channel == null) {
                continue;
            }
            ArrayList<ProgramEntry> programmes = new ArrayList<>();
            for (PlaylistProvider.ProgramRecord record : section.records) {
                // Times arrive in seconds, as in the portal's listings (PlaylistFetcher.EntryParser).
                ProgramEntry entry = new ProgramEntry(record.startTime * 1000L, record.endTime * 1000L, channel.channelKey);
                entry.title = record.title;
                entry.summary = AppUtils.trimToNull(record.description);
                programmes.add(entry);
            }
            if (!programmes.isEmpty()) {
                callback.deliver(channel, programmes);
            }
        }
        return UnitObject.instance;
    }
}
