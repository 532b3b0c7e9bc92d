package unnamed;

/**
 * A message or its builder as the messages of the ad SDK's shaded protobuf runtime name it
 * (protobuf's MessageLiteOrBuilder): each gives the default instance of its message type.
 */
public interface LiteMessageOrBuilder extends SessionProvider {
}
