package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** The image types whose EXIF orientation the decoder reads in its SUPPORTED_TYPES mode. */
public final class MimeTypes {
    public static final Set<String> supported =
            new HashSet<>(Arrays.asList("image/jpeg", "image/webp", "image/heic", "image/heif"));

    private MimeTypes() {
    }
}
