package unnamed;

/** The ad request component's ad loader manager entry (adLoaderManager()); the graph gives it, asked once and kept. */
public class AdLoaderManager {
}
