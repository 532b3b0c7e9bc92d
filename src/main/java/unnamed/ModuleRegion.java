package unnamed;

/** Where a module of a QR code lies; UNKNOWN where the code does not tell. */
public enum ModuleRegion {
    UNKNOWN
}
