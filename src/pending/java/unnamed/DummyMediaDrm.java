/*
 * MediaDrmProxy with no DRM behind it. Listener registration, closeSession and release do nothing,
 * openSession fails with MediaDrmException, and each key, provisioning and status method throws
 * IllegalStateException. The reported crypto type is MediaCryptoType.
 */
package unnamed;

import android.media.MediaDrmException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DummyMediaDrm implements MediaDrmProxy {
    @Override // MediaDrmProxy
    public final Class<MediaCryptoType> getExoMediaCryptoType() {
        return MediaCryptoType.class;
    }

    @Override // MediaDrmProxy
    public final void setOnEventListener(DrmEventSource.OnEventListener listener) {
    }

    @Override // MediaDrmProxy
    public final void closeSession(byte[] bArr) {
    }

    @Override // MediaDrmProxy
    public final Map<String, String> queryKeyStatus(byte[] bArr) {
        throw new IllegalStateException();
    }

    @Override // MediaDrmProxy
    public final DrmProvisionRequest getProvisionRequest(byte[] scope) {
        throw new IllegalStateException();
    }

    @Override // MediaDrmProxy
    public final MediaDrmProxy.KeyRequestType getKeyRequestType() {
        throw new IllegalStateException();
    }

    @Override // MediaDrmProxy
    public final byte[] openSession() throws MediaDrmException {
        // This is the only checked failure here; callers opening a session must handle
        // MediaDrmException, whereas the key methods fail with an unchecked IllegalStateException.
        throw new MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.");
    }

    @Override // MediaDrmProxy
    public final void restoreKeys(byte[] scope, byte[] mimeType) {
        throw new IllegalStateException();
    }

    @Override // MediaDrmProxy
    public final void release() {
    }

    @Override // MediaDrmProxy
    public final byte[] provideKeyResponse(byte[] bArr, byte[] bArr2) {
        throw new IllegalStateException();
    }

    @Override // MediaDrmProxy
    public final void removeKeys(byte[] keySetId) {
        throw new IllegalStateException();
    }

    @Override // MediaDrmProxy
    public final MediaDrmProxy.KeyRequest getKeyRequest(byte[] bArr, List<DrmInitInfo.SchemeEntry> list, int i, HashMap<String, String> hashMap) {
        throw new IllegalStateException();
    }
}
