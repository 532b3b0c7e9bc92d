package unnamed;

/**
 * What a FlingVelocityTracker flings (a view scrolled by a rotary encoder or other axis): it starts
 * a fling at a velocity (false when it cannot), stops the running one, and gives the factor that
 * scales the axis velocity into its scroll velocity.
 */
public interface FlingTarget {
    boolean startFling(float velocity);

    void stopFling();

    float getScaleFactor();
}
