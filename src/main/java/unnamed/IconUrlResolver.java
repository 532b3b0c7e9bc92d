package unnamed;

/** The address of a guide channel's icon: the icon attribute's text when it is a URL, else none. */
public final class IconUrlResolver implements Action<String> {
    public final int kind;
    public final String value;

    public IconUrlResolver(int kind, String value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public String invoke() {
        return AppUtils.toUrlOrNull(value);
    }
}
