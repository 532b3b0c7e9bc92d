package unnamed;

/**
 * Stand-in for the ad SDK's internals: the holder whose field c DeeplinkUrlConsumer reads (only to
 * load the class; it uses no value of it), as ServiceSupplier reads l79.c.
 */
public final class b49 {
    public static final i49 c = new i49();
}
