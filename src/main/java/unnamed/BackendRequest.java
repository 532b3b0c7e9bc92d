/*
 * Value holder pairing a list of events with an optional byte array: two requests are equal when
 * the lists are equal and the arrays hold the same bytes, and hashCode and toString use the same
 * two fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class BackendRequest {
    public final ArrayList events;
    public final byte[] extras;

    /**
     * Stores both references as given, so later changes to the list or the array change equality
     * and hash.
     */
    public BackendRequest(ArrayList events, byte[] extras) {
        this.events = events;
        this.extras = extras;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof BackendRequest) {
            BackendRequest backendRequest = (BackendRequest) obj;
            if (this.events.equals(backendRequest.events)) {
                byte[] ownExtras = this.extras;
                byte[] otherExtras = backendRequest instanceof BackendRequest ? backendRequest.extras : backendRequest.extras;
                if (Arrays.equals(ownExtras, otherExtras)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ((this.events.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(this.extras);
    }

    @Override
    public final String toString() {
        return "BackendRequest{events=" + this.events + ", extras=" + Arrays.toString(this.extras) + "}";
    }
}
