package unnamed;

/** A stand-in for the ad SDK's internals: a page's config as its graph hands it to MetadataService. */
public class PageConfig {
}
