/*
 * Abstract base for holders that expose a request model and its overlay response, and passes 12 to
 * SerialBase on construction.
 */
package unnamed;

public abstract class BaseRequestHolder extends SerialBase{
    public abstract RequestModel getRequest();

    public abstract OverlayResponse getResponse();

    public BaseRequestHolder() {
        super(12);
    }
}
