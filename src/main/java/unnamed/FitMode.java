package unnamed;

/** How a picture is scaled into a box: FILL covers the box (larger scale), FIT stays inside it. */
public enum FitMode {
    FILL,
    FIT
}
