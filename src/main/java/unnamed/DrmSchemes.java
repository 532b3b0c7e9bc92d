package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.util.Util;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

/** The DRM schemes the player knows, and time conversions shared with them. */
public final class DrmSchemes {
    public static final UUID CLEARKEY = C.CLEARKEY_UUID;
    public static final UUID WIDEVINE = C.WIDEVINE_UUID;
    public static final UUID PLAYREADY = C.PLAYREADY_UUID;

    private DrmSchemes() {
    }

    public static long usToMs(long timeUs) {
        return Util.usToMs(timeUs);
    }

    /** The scheme ids that {@code drmInitData} carries; empty without DRM data. */
    public static Set<UUID> schemeUuids(DrmInitData drmInitData) {
        Set<UUID> uuids = new LinkedHashSet<>();
        if (drmInitData != null) {
            for (int i = 0; i < drmInitData.schemeDataCount; i++) {
                uuids.add(drmInitData.get(i).uuid);
            }
        }
        return uuids;
    }
}
