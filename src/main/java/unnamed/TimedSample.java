/*
 * Pairs a sample list with the long timestamp it belongs to.
 */
package unnamed;

public final class TimedSample {

    public final RegularArrayList sample;
    public final long timeUs;

    public TimedSample(long timeUs, RegularArrayList sample) {
        this.timeUs = timeUs;
        this.sample = sample;
    }
}
