package unnamed;

/** A dialog's owner that is told when the user cancels it (CancelDismissListener). */
public interface DialogOwner {
    void onCancelled();
}
