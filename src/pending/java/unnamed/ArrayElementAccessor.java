/*
 * Gives index access to an ArrayContainer's elements: each lookup calls toArray on the source and
 * returns the element at i.
 */
package unnamed;

public final class ArrayElementAccessor extends ArrayContainer<Object, Object>.Base<Object> {
	public final ArrayContainer source;

	public ArrayElementAccessor(ArrayContainer source) {
		source.super();
		this.source = source;
	}

	@Override // unnamed.ArrayContainer.Base
	public final Object getElement(int i) {
		return this.source.toArray()[i];
	}
}
