package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

/**
 * The background job that SignatureChecker starts (kind 1, its one caller): resolves the package's
 * identifying string through SignatureChecker.resolveSignature.
 */
public final class SignatureCallable implements Callable {
    public final SignatureChecker checker;
    public final int kind;
    public final Context context;

    public SignatureCallable(SignatureChecker checker, int kind, Context context) {
        this.checker = checker;
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object call() {
        return SignatureChecker.resolveSignature(this.checker, this.context);
    }
}
