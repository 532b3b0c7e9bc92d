/*
 * Callback receiving a position in microseconds together with a ParsableByteArray3 argument.
 */
package unnamed;

public interface TimedCallback {
    void accept(long positionUs, ParsableByteArray3 sampleHolder);
}
