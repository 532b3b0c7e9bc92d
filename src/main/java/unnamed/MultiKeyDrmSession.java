package unnamed;

import android.os.Looper;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.mp4.PsshAtomUtil;

import java.util.List;
import java.util.UUID;

/**
 * ClearKey session manager for streams whose manifest names the scheme but carries no usable
 * init data: such formats get a common-format PSSH listing the configured key ids, so one
 * license request asks for all keys at once. keysAreLocal is true when the keys came inline
 * with the playlist rather than from a license server.
 */
public final class MultiKeyDrmSession implements DrmSessionManager {
    public final DefaultDrmSessionManager delegate;
    public final List<UUID> keyIds;
    public final boolean keysAreLocal;

    public MultiKeyDrmSession(DefaultDrmSessionManager delegate, List<UUID> keyIds, boolean keysAreLocal) {
        this.delegate = delegate;
        this.keyIds = keyIds;
        this.keysAreLocal = keysAreLocal;
    }

    /** The format with ClearKey init data built from the key ids, when it has none of its own. */
    public Format withKeyIds(Format format) {
        DrmInitData initData = format.drmInitData;
        if (initData == null || keyIds.isEmpty()) {
            return format;
        }
        for (int i = 0; i < initData.schemeDataCount; i++) {
            DrmInitData.SchemeData data = initData.get(i);
            if (data.hasData() && (data.matches(C.CLEARKEY_UUID) || data.matches(C.COMMON_PSSH_UUID))) {
                return format;
            }
        }
        byte[] pssh = PsshAtomUtil.buildPsshAtom(C.COMMON_PSSH_UUID, keyIds.toArray(new UUID[0]), null);
        DrmInitData.SchemeData clearKey = new DrmInitData.SchemeData(C.CLEARKEY_UUID, "video/mp4", pssh);
        return format.buildUpon().setDrmInitData(new DrmInitData(initData.schemeType, clearKey)).build();
    }

    @Override
    public void setPlayer(Looper playbackLooper, PlayerId playerId) {
        delegate.setPlayer(playbackLooper, playerId);
    }

    @Override
    public void prepare() {
        delegate.prepare();
    }

    @Override
    public void release() {
        delegate.release();
    }

    @Override
    public int getCryptoType(Format format) {
        return delegate.getCryptoType(withKeyIds(format));
    }

    @Override
    public DrmSession acquireSession(DrmSessionEventListener.EventDispatcher eventDispatcher, Format format) {
        return delegate.acquireSession(eventDispatcher, withKeyIds(format));
    }

    @Override
    public DrmSessionReference preacquireSession(DrmSessionEventListener.EventDispatcher eventDispatcher, Format format) {
        return delegate.preacquireSession(eventDispatcher, withKeyIds(format));
    }
}
