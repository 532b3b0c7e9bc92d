package unnamed;

/** A value that ProtoWriter writes as its number (an enum-like protobuf value). */
public interface IntEncodable {
    int getNumber();
}
