package unnamed;

public final class IdentityTransformer implements Transformer {
	@Override
	public final Element transform(Element element) {
		return element;
	}
}
