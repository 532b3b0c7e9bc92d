/*
 * Runs, as a privileged action, two reflective no-argument calls on a parameter spec and turns
 * their results into a GCMParameters object.
 */
package unnamed;

import java.security.PrivilegedExceptionAction;
import java.security.spec.AlgorithmParameterSpec;

public final class ParamSpecAction implements PrivilegedExceptionAction {
    public final AlgorithmParameterSpec spec;

    public ParamSpecAction(AlgorithmParameterSpec algorithmParameterSpec) {
        this.spec = algorithmParameterSpec;
    }

    @Override // java.security.PrivilegedExceptionAction
    public final Object run() throws Exception {
        byte[] keyBytes = (byte[]) CipherReflect.keyMethod.invoke(this.spec, null);
        Integer bitSize = (Integer) CipherReflect.sizeMethod.invoke(this.spec, null);
        // The second value is in bits and is passed on in bytes, for example 128 becomes 16.
        return new org.bouncycastle.internal.asn1.cms.GCMParameters(keyBytes, bitSize.intValue() / 8);
    }
}
