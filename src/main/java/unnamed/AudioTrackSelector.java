/*
 * Listens to a Cast remote media client and, once the media has two or more audio tracks, makes
 * the first audio track matching a preferred language active. onStatusUpdated reads the status and
 * media info, filters the audio tracks and removes itself from the client's listener list. It then
 * picks a track by language order and sends an active-tracks request that keeps the non-audio
 * selections and adds the chosen track. trackLanguages is read in order, so earlier entries take
 * priority.
 */
package unnamed;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AudioTrackSelector extends RemoteMediaClient.Callback {
    public final RemoteMediaClient session;
    public final List<String> trackLanguages;

    public AudioTrackSelector(RemoteMediaClient remoteClient, List<String> list) {
        this.session = remoteClient;
        this.trackLanguages = list;
    }

    @Override
    public final void onStatusUpdated() {
        MediaTrack mediaTrack;
        RemoteMediaClient client = this.session;
        CopyOnWriteArrayList<RemoteMediaClient.Callback> copyOnWriteArrayList = client.listeners;
        MediaStatus status = client.getStatus();
        // With no status yet, the listener stays registered and waits for a later update.
        if (status == null) {
            return;
        }
        MediaInfo mediaInfo = client.getMediaInfo();
        List<MediaTrack> tracks = mediaInfo != null ? mediaInfo.getMediaTracks() : null;
        Iterable mediaTracks = (Iterable) (tracks == null ? EmptyList.INSTANCE : tracks);
        ArrayList audioTracks = new ArrayList();
        Iterator it = mediaTracks.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((MediaTrack) next).getType() == MediaTrack.TYPE_AUDIO) {
                audioTracks.add(next);
            }
        }
        // With fewer than two audio tracks there is nothing to choose. The listener stays
        // registered for later updates unless the player state is 2, in which case it stops
        // listening.
        if (audioTracks.size() < 2) {
            if (status.getPlayerState() == 2) {
                Preconditions3.checkMainThread("Must be called from the main thread.");
                copyOnWriteArrayList.remove(this);
                return;
            }
            return;
        }
        // From here the listener unregisters before choosing, so it won't run again even when no
        // language matches.
        Preconditions3.checkMainThread("Must be called from the main thread.");
        copyOnWriteArrayList.remove(this);
        // The outer loop walks the preferred languages in order, and the inner loop takes the
        // first audio track whose normalized language equals the normalized preference. For
        // example, preferences [de, en] with tracks [en, de] pick the de track.
        Iterator it2 = this.trackLanguages.iterator();
        while (true) {
            if (!it2.hasNext()) {
                mediaTrack = null;
                break;
            }
            String language = (String) it2.next();
            int size = audioTracks.size();
            int i = 0;
            Object match;
            while (true) {
                if (i >= size) {
                    match = null;
                    break;
                }
                match = audioTracks.get(i);
                i++;
                MediaTrack mediaTrack2 = (MediaTrack) match;
                Map<String, String> map = LocaleMatcher.LANGUAGE_ALIASES;
                if (Objects2.areEqual(LocaleMatcher.normalizeLanguage(mediaTrack2.getLanguage()), LocaleMatcher.normalizeLanguage(language))) {
                    break;
                }
            }
            mediaTrack = (MediaTrack) match;
            if (mediaTrack != null) {
                break;
            }
        }
        if (mediaTrack == null) {
            return;
        }
        long j = mediaTrack.getId();
        long[] selectedTrackIds = status.getActiveTrackIds();
        if (selectedTrackIds == null) {
            selectedTrackIds = new long[0];
        }
        // Index of the chosen track among the active ones, or -1
        int index = 0;
        while (true) {
            if (index >= selectedTrackIds.length) {
                index = -1;
                break;
            }
            if (j == selectedTrackIds[index]) {
                break;
            }
            index++;
        }
        // If the chosen track is already active, no request is sent.
        if (index >= 0) {
            return;
        }
        // Keeps each active id that is not one of the audio tracks, so other audio selections are
        // dropped. For example, active [1, 3] where 3 is audio and the chosen id is 4 gives [1],
        // then [1, 4].
        ArrayList arrayList = new ArrayList();
        for (long j2 : selectedTrackIds) {
            boolean z = false;
            if (!audioTracks.isEmpty()) {
                Iterator it3 = audioTracks.iterator();
                while (true) {
                    if (!it3.hasNext()) {
                        break;
                    } else if (((MediaTrack) it3.next()).getId() == j2) {
                        z = true;
                        break;
                    }
                }
                if (!z) {
                    arrayList.add(Long.valueOf(j2));
                }
            } else {
                arrayList.add(Long.valueOf(j2));
            }
        }
        List withChosen = ListUtils.plus(arrayList, j);
        // Copies the boxed ids into a long array for the request.
        long[] jArr = new long[withChosen.size()];
        Iterator it4 = withChosen.iterator();
        int i2 = 0;
        while (it4.hasNext()) {
            jArr[i2] = ((Number) it4.next()).longValue();
            i2++;
        }
        RemoteMediaClient client2 = this.session;
        Preconditions3.checkMainThread("Must be called from the main thread.");
        // Without a session the request is not sent; reportNoSession is called instead.
        if (!client2.hasSession()) {
            RemoteMediaClient.reportNoSession();
            return;
        }
        RemoteMediaClient.enqueue(new ActiveTracksRequest(client2, jArr));
    }
}
