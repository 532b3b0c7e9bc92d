package unnamed;

/** The builder of ProtoMessage7. */
public final class FlagsBuilder extends BaseHolder<ProtoMessage7, FlagsBuilder> implements SessionProvider {
    public FlagsBuilder(ProtoMessage7 defaultInstance) {
        super(defaultInstance);
    }
}
