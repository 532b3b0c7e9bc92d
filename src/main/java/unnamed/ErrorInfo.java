package unnamed;

/** What went wrong, in words: the text of the failure that it was made from. */
public final class ErrorInfo {
    public final String message;

    public ErrorInfo(String message) {
        this.message = message;
    }

    public static final class Factory {
        private Factory() {
        }

        /** The failure's class and message, as Throwable.toString gives them. */
        public static ErrorInfo fromException(Throwable failure) {
            return new ErrorInfo(failure.toString());
        }
    }
}
