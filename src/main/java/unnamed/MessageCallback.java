package unnamed;

import android.os.IInterface;

/**
 * The binder callback that RemoteMessenger.sendMessage hands to the other process (CallbackProxy3
 * writes it into the parcel as an interface); the answers come back through it there.
 */
public interface MessageCallback extends IInterface {
}
