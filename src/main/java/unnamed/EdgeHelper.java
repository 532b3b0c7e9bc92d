package unnamed;

/** The pivot layout's helper for the layout's edges, that the scroll offset calculator keeps. */
public class EdgeHelper {
}
