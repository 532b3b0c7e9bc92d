package unnamed;

/** When the decoder reads EXIF orientation: never, only for the types that carry it, or always. */
public enum OrientationMode {
    IGNORE,
    SUPPORTED_TYPES,
    ALWAYS
}
