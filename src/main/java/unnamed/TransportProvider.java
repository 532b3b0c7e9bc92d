/*
 * Interface that supplies a TracerFeature through its single getTransport method.
 */
package unnamed;

public interface TransportProvider {
    TracerFeature getTransport();
}
