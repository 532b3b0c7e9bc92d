/*
 * Supplies a value together with a descriptor of its source.
 */
package unnamed;

public interface ValueProvider3 {
    Object getValue();

    SourceDescriptor getSource();
}
