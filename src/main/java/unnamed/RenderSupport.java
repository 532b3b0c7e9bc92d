package unnamed;

/** The one holder of lambda rendering (Kotlin's reflection factory) that a lambda's toString touches. */
public final class RenderSupport {
    public static final RenderSupport instance = new RenderSupport();
}
