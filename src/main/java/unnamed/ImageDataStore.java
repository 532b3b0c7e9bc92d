/*
 * Decodes an inline data address to bytes, writes them once to the cache folder, and gives back a
 * file address. Equal addresses hash to the same name, so a repeated address reuses its file.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import studio.daldefen.ottnavigator.BaseApplication;

/**
 * Keeps pictures that a playlist gives inline ("data:image/...;base64,..." addresses, StateFunction
 * kind 3) as files in the app's cache folder "images", named by a digest of the address, and answers
 * the file's address; an address it cannot read comes back unchanged.
 */
public final class ImageDataStore {
    private ImageDataStore() {
    }

    public static String store(String dataUri) {
        try {
            int comma = dataUri.indexOf(',');
            if (comma < 0) {
                return dataUri;
            }
            // Skips the five characters of "data:". If the comma comes before index 5, substring
            // throws and the catch returns the input unchanged.
            String header = dataUri.substring(5, comma);
            String body = dataUri.substring(comma + 1);
            // A ";base64" header decodes as base64. Any other header is taken as percent-encoded
            // text and stored as its UTF-8 bytes.
            byte[] bytes = header.endsWith(";base64") ? Base64.decode(body, Base64.DEFAULT)
                    : Uri.decode(body).getBytes(StandardCharsets.UTF_8);
            String mime = header.split(";", 2)[0];
            // For example, "image/png;base64" gives the mime "image/png" and the extension "png".
            // A non-image mime gives "img".
            String extension = mime.startsWith("image/") ? mime.substring(6) : "img";
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            StringBuilder name = new StringBuilder();
            // The SHA-1 digest of the whole address, as 40 lowercase hex digits, forms the file
            // name.
            for (byte b : digest.digest(dataUri.getBytes(StandardCharsets.UTF_8))) {
                name.append(String.format("%02x", b & 0xff));
            }
            Context context = BaseApplication.context;
            File folder = new File(context.getCacheDir(), "images");
            if (!folder.isDirectory() && !folder.mkdirs()) {
                return dataUri;
            }
            // Characters other than letters and digits are stripped from the extension, so the
            // mime cannot add path separators to the name.
            File file = new File(folder, name + "." + extension.replaceAll("[^A-Za-z0-9]", ""));
            // An existing file is not rewritten, since its name already stands for the same
            // address.
            if (!file.exists()) {
                try (OutputStream out = new FileOutputStream(file)) {
                    out.write(bytes);
                }
            }
            return Uri.fromFile(file).toString();
        } catch (Exception e) {
            TaskUtils.logError(e, null);
            return dataUri;
        }
    }
}
