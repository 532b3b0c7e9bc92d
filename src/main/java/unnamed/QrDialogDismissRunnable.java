/*
 * Dismisses a QR code dialog when run, logging any exception the dismissal throws.
 */
package unnamed;

public final class QrDialogDismissRunnable implements Runnable {
    public final QrCodeDialog dialog;

    public QrDialogDismissRunnable(QrCodeDialog qrCodeDialog) {
        this.dialog = qrCodeDialog;
    }

    @Override
    public final void run(){
        try {
            this.dialog.dismissDialog();
        }
        catch (Exception e){
            SynchronizedLazyImpl holder = TaskUtils.mainHandler;
            // Logging here keeps the exception from escaping run into the thread that runs this
            // task.
            TaskUtils.logError(e, null);
        }
    }
}
