package unnamed;

/**
 * Takes the server's answer to its list request (TaskInvoker2 kind 1): the answer's text, null when
 * the request failed; its request callback is TaskUtils4 kind 1, as for TaskRunner2 0's listener.
 */
public interface ListHost extends ResultListener {
}
