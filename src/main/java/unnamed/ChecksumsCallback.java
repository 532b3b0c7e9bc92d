/*
 * Completes the result sink with the lowercase hex of the first reported checksum whose type code
 * is 8, or with an empty string when the list is null, nothing matches or scanning throws.
 */
package unnamed;

import android.content.pm.ApkChecksum;
import android.content.pm.PackageManager;

import java.util.List;

public final class ChecksumsCallback implements PackageManager.OnChecksumsReadyListener {
    public final NoOpItem result = new NoOpItem();

    @Override // android.content.pm.PackageManager.OnChecksumsReadyListener
    public final void onChecksumsReady(List<ApkChecksum> list) {
        NoOpItem sink = this.result;
        if (list == null) {
            sink.complete("");
            return;
        }
        try {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ApkChecksum apkChecksum = FormatUtil.toApkChecksum(list.get(i));
                // The return stops at the first match, so later ones are ignored; value bytes
                // {0x0A, 0xFF} complete the sink with "0aff".
                if (apkChecksum.getType() == 8) {
                    com.google.common.io.BaseEncoding encoder = com.google.common.io.BaseEncoding.base16().lowerCase();
                    byte[] value = apkChecksum.getValue();
                    sink.complete(encoder.encode(value));
                    return;
                }
            }
        } catch (Throwable unused) {
        }
        sink.complete("");
    }
}
