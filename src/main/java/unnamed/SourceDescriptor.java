package unnamed;

/** What a ValueProvider3 says its value came from (getSource); it asks nothing beyond being one. */
public interface SourceDescriptor {
}
