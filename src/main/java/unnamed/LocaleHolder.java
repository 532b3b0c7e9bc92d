package unnamed;

/**
 * The locale tag as the analytics and the add-provider code take it (LambdaTask kinds 1 and 7):
 * the tag as it is, an empty text when there is none.
 */
public final class LocaleHolder {
    private LocaleHolder() {
    }

    public static String format(String locale) {
        return locale == null ? "" : locale;
    }
}
