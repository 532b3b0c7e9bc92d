package unnamed;

/** Told when a data source starts and ends a transfer and how many bytes it read in between. */
public interface TransferListener {
    void onTransferStart();

    void onBytesTransferred(int bytes);

    void onTransferEnd();
}
