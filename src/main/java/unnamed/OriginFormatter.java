package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The origin line of a show's description (ShowDescriptionView's air-time field): its countries
 * of production followed by its year.
 */
public final class OriginFormatter {
    private OriginFormatter() {
    }

    /** The non-blank countries, then the year when known (above 0), comma separated; null when neither is known. */
    public static String format(List<String> countries, int year) {
        ArrayList<String> parts = new ArrayList<>();
        if (countries != null) {
            for (String country : countries) {
                if (country != null && !country.trim().isEmpty()) {
                    parts.add(country.trim());
                }
            }
        }
        if (year > 0) {
            parts.add(String.valueOf(year));
        }
        return parts.isEmpty() ? null : String.join(", ", parts);
    }
}
