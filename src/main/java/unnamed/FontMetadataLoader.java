package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;
import androidx.emoji2.text.EmojiCompat;

/**
 * Loads the emoji font that a font request names (DispatchTask7 kind 1 builds the metadata from it),
 * in the place of emoji2's font-request loader, whose members are not public: a the context, c the
 * request, d the lock, h the callback told of the result (cleared once told, b()).
 */
public final class FontMetadataLoader {
    public final Context a;
    public final FontRequest c;
    public final Object d = new Object();
    public EmojiCompat.MetadataRepoLoaderCallback h;

    public FontMetadataLoader(Context context, FontRequest request, EmojiCompat.MetadataRepoLoaderCallback callback) {
        this.a = context.getApplicationContext();
        this.c = request;
        this.h = callback;
    }

    /** Fetches the request's font: the first one the provider answers with. */
    public FontsContractCompat.FontInfo c() {
        FontsContractCompat.FontFamilyResult result;
        try {
            result = FontsContractCompat.fetchFonts(a, null, c);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("provider not found", e);
        }
        if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        return fonts[0];
    }

    /** Done: the callback is told no more. */
    public void b() {
        synchronized (d) {
            h = null;
        }
    }
}
