package unnamed;

/**
 * The failure that a JSON request's string answer stands for (JsonResponseCallback fails its
 * result with one): the answer's text as the message, or none.
 */
public final class Error2 extends Exception {

    public Error2() {
    }

    public Error2(String message) {
        super(message);
    }
}
