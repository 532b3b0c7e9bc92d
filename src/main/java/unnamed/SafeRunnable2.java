package unnamed;

public final class SafeRunnable2 implements Runnable {
    public final QrCodeDialog dialog;

    public SafeRunnable2(QrCodeDialog qrCodeDialog) {
        this.dialog = qrCodeDialog;
    }

    @Override
    public final void run(){
        try {
            this.dialog.dismissDialog();
        }
        catch (Exception e){
            SynchronizedLazyImpl holder = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
        }
    }
}
