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
            StaticHolder holder = TaskUtils.holder;
            TaskUtils.logError(e, null);
        }
    }
}
