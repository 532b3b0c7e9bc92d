package unnamed;

/** The JsonResult used when no result was gathered; none is set, so it is null. */
public final class JsonResults {
    public static JsonResult defaultResult;

    private JsonResults() {
    }
}
