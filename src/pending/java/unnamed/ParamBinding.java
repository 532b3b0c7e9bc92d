package unnamed;

public abstract class ParamBinding<A, L> {
    public final BindingDescriptor descriptor;
    public final BindingTransform[] transforms;

    public ParamBinding(BindingDescriptor descriptor, BindingTransform[] transforms, int key) {
        this.descriptor = descriptor;
        this.transforms = transforms;
    }
}
