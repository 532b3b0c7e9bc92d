package unnamed;

/** Builds a {@link ProtoSettings4} from a copy of the message it starts from. */
public final class ProtoSettings4Builder extends BaseHolder implements SessionProvider {
    public ProtoSettings4Builder(GeneratedMessageLite message) {
        super(message);
    }
}
