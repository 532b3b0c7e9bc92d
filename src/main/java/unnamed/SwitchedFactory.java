package unnamed;

import android.net.Uri;

/**
 * The address supplier of a playlist source (SwitchLambda2 kind 21 hands it to PlaylistSource).
 * Kind 14 captures no provider entry and the tree gives no address for it: it supplies none, and
 * the source then loads nothing.
 */
public final class SwitchedFactory implements Action<Uri> {
    public final int kind;

    public SwitchedFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Uri invoke() {
        switch (kind) {
            case 14:
                return null;
            default:
                throw new IllegalStateException("no lambda for kind " + kind);
        }
    }
}
