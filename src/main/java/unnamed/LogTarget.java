package unnamed;

/** Where a result's two strings are recorded (ResultHandler.onResult hands them on). */
public interface LogTarget {
    void record(String first, String second);
}
