package unnamed;

/** Takes the log lines that the HTTP helpers write, such as a refused download. */
public interface LogCallback {
    void invoke(String message);
}
