/*
 * Gives out the shared default tracer held in BitOps as the transport.
 */
package unnamed;

public final class DefaultProvider implements TransportProvider {
  @Override
  public final TracerFeature getTransport() {
    return BitOps.defaultTracer;
  }
}
