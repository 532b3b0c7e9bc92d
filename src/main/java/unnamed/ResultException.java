package unnamed;

/** The failure of a message target while it handles a message that was delivered to it. */
public class ResultException extends Exception {
}
