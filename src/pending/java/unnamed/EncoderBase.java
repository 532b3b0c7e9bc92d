package unnamed;

/** The protobuf output writers' base under the name the writers use; see {@link ProtoSizeComputer}. */
public abstract class EncoderBase extends ProtoSizeComputer {
    public static final boolean HAS_UNSAFE_ARRAY_OPERATIONS = useUnsafe;
}
