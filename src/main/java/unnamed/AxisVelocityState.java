package unnamed;

/**
 * The samples of one velocity tracker's rotary-scroll axis below API 34, as FlingVelocityTracker
 * keeps them in VelocityTrackerCompat.velocityStates: a ring of the last 20 axis deltas and their
 * event times, how many are held, the slot written last, and the velocity last computed from them.
 */
public final class AxisVelocityState {
    public final float[] deltas = new float[20];
    public final long[] eventTimes = new long[20];
    public int sampleCount;
    public int lastIndex;
    public float velocity;
}
