/*
 * Declares one long setting keyed "gads:rendering:timeout_ms", with a default of 60000.
 */
package unnamed;

public final class RenderingConfig
{
    public static final WireBuffer renderingTimeoutMs;
    
    public RenderingConfig()
    {
    }
    
    static {
        renderingTimeoutMs = WireBuffer.ofLong(60000L, "gads:rendering:timeout_ms");
    }
}
