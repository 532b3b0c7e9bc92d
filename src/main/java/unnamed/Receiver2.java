package unnamed;

/** Takes the result of a dialog activity (the billing proxy's alternative billing dialog). */
public interface Receiver2 {
    void onDialogResult(Object value);
}
