package unnamed;

/** Stand-in for the ad SDK's internals: a loaded ad's request result, holding the side its overlay reports to. */
public final class AdRequestHolder {
    public final OverlayResponse response;

    public AdRequestHolder(OverlayResponse response) {
        this.response = response;
    }

    public OverlayResponse getResponse() {
        return response;
    }
}
