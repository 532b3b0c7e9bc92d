/*
 * Transformer that hands back its input unchanged, null included.
 */
package unnamed;

public final class IdentityTransformer implements Transformer {
	@Override
	public final Object apply(Object input) {
		return input;
	}
}
