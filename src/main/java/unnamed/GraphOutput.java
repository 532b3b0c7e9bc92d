package unnamed;

/** Where a video graph's output goes (media3's VideoGraph.Listener); the graph factory only hands it on. */
public interface GraphOutput {
}
