package unnamed;

/**
 * The app's default web API server (the first of ActionRunner2's list). Its address is a setting,
 * "default_endpoint" (the class's name, snake case); unset, the server is not usable and the
 * dispatcher goes on to the next one.
 */
public final class DefaultEndpoint extends UrlEndpoint {
    public static final Prefs.Setting<String> address = new Prefs.Setting<>("default_endpoint", "");

    public DefaultEndpoint() {
        super(null);
    }

    @Override
    public String baseUrl() {
        return address.getString();
    }
}
