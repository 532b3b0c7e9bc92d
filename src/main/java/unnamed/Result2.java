package unnamed;

/** A result code with an optional value and message (DispatchRunnable9 kind 11 answers code 6). */
public final class Result2 {
    public final int code;
    public final Object value;
    public final String message;

    private Result2(int code, Object value, String message) {
        this.code = code;
        this.value = value;
        this.message = message;
    }

    public static Result2 of(int code, Object value, String message) {
        return new Result2(code, value, message);
    }
}
