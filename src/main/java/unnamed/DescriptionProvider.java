/*
 * Maps an ExoFormat to a descriptive string.
 */
package unnamed;

public interface DescriptionProvider {
	String describe(ExoFormat format);
}
