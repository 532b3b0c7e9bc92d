package unnamed;

/** Hears of a data source's transfers: when one starts and each run of bytes it moves. */
public interface TransferListener2 {
    void onTransferStart(DataSpec3 dataSpec, boolean isNetwork);

    void onBytesTransferred(DataSpec3 dataSpec, boolean isNetwork, int bytesTransferred);
}
