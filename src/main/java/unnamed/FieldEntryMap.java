package unnamed;

/** The fields of a message's field set, by their descriptors, in field order. */
public final class FieldEntryMap extends SortedArrayMap {
}
