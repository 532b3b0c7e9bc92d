package unnamed;

/** A lite message of the GeneratedMessageBase runtime, or a builder of one. */
public interface SessionEventProtoOrBuilder {
}
