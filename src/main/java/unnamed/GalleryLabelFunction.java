package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * The options (AppLifecycle slot 8) of the VOD screen's verticalGallery entry (SortOrderMenu): the
 * setting's default and its stored value, as the settings tree's option functions offer them; on a
 * TV, where the entry's subtitle gives the gallery's label (ConditionalValueFunction), the stored
 * value shows under that label too.
 */
public final class GalleryLabelFunction implements Function1 {
    public final String label;
    public final boolean isTv;

    public GalleryLabelFunction(String label, boolean isTv) {
        this.label = label;
        this.isTv = isTv;
    }

    @Override
    public final Object invoke(Object context) {
        Map<String, String> options = new LinkedHashMap<>();
        String fallback = Prefs.verticalGallery.defaultText();
        String stored = Prefs.readStringNow(Prefs.verticalGallery);
        if (fallback != null) {
            options.put(fallback, fallback);
        }
        if (stored != null) {
            options.put(stored, isTv ? label : stored);
        }
        return options;
    }
}
