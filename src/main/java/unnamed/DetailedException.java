package unnamed;

/** An exception with a message and a detail (such as the name it is about). */
public class DetailedException extends Exception {
    public final String detail;

    public DetailedException(String message, String detail) {
        super(message);
        this.detail = detail;
    }

    @Override
    public String getMessage() {
        String message = super.getMessage();
        return this.detail == null ? message : message + ": " + this.detail;
    }
}
