package unnamed;

/**
 * The module that hands the ad graphs the ad they are built around (the loaded AdVideoHolder or
 * NativeAdHost): it only holds it (MultiRoleWrapper's kind 11 role).
 */
public final class AdHolderModule {
    public final Object payload;

    public AdHolderModule(Object payload) {
        this.payload = payload;
    }
}
