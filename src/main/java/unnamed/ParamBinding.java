/*
 * Base type that holds a listener holder and a feature array given at construction.
 */
package unnamed;

public abstract class ParamBinding<A, L> {
    public final com.google.android.gms.common.api.internal.ListenerHolder descriptor;
    public final com.google.android.gms.common.Feature[] transforms;

    public ParamBinding(com.google.android.gms.common.api.internal.ListenerHolder descriptor, com.google.android.gms.common.Feature[] transforms, int key) {
        this.descriptor = descriptor;
        this.transforms = transforms;
    }
}
