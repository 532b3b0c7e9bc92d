package unnamed;

/** Takes the exceptions that a task's executor could not leave to the task's caller. */
public interface ErrorHandler {
    void handleException(Exception e);
}
