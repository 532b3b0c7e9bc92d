package unnamed;

import android.os.ParcelFileDescriptor;

/** The binder end that receives a file descriptor from the remote side and hands it to callback. */
public final class FileDescriptorReceiver extends FileDescriptorStub {
    public final Callback callback;

    public FileDescriptorReceiver(String descriptor, Callback callback) {
        super(descriptor);
        this.callback = callback;
    }

    /** Takes the file descriptor that arrived. */
    public interface Callback {
        void onFileDescriptor(ParcelFileDescriptor descriptor);
    }
}
