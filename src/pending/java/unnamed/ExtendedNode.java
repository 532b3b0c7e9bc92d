/*
 * An OutputNode whose accept methods turn each item into its primitive form and encode it into
 * this node with the flag set to true. Arrays are encoded in order. asSelf returns this node typed
 * as ExtendedNode.
 */
package unnamed;

import java.io.IOException;

public final class ExtendedNode extends OutputNode {
	@Override
	public final void acceptAll(final AsnEncodable[] ts) throws IOException { for (final AsnEncodable encodable : ts) encodable.toAsnObject().toPrimitive().encodeTo(this, true); }
	@Override
	public final void accept(final AsnObject primitive) throws IOException { primitive.toPrimitive().encodeTo(this, true); }
	@Override
	public final void acceptEach(final AsnObject[] ts) throws IOException { for (final AsnObject primitive : ts) primitive.toPrimitive().encodeTo(this, true); }

	public ExtendedNode(final int slot, final Object value) { super(slot, value); }

	@Override
	public final ExtendedNode asSelf() { return this; }
}
