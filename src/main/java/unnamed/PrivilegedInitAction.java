package unnamed;

import java.security.PrivilegedExceptionAction;

// Runs UnsafeAtomics.findUnsafe() as a privileged action
public final class PrivilegedInitAction implements PrivilegedExceptionAction
{
    @Override
    public final Object run() throws Exception {
        return UnsafeAtomics.findUnsafe();
    }
}
