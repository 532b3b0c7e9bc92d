package unnamed;

/** Takes the server's answer to its list request (TaskInvoker2 kind 1): the answer's text, null when the request failed. */
public interface ListHost {
    void onAnswer(String answer);
}
