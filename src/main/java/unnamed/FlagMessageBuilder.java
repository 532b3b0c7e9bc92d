package unnamed;

/** The builder of FlagMessage, made from its default instance. */
public final class FlagMessageBuilder extends BaseHolder<FlagMessage, FlagMessageBuilder> implements SessionProvider {
    public FlagMessageBuilder() {
        super(FlagMessage.getDefaultInstance());
    }
}
