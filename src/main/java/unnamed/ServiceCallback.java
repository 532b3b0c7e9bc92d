/*
 * A listener with hooks called on start, on each ServiceRequest result, and on stop.
 */
package unnamed;

public interface ServiceCallback {

    void onStart();

    void onResult(ServiceRequest serviceRequest);

    void onStop();
}
