/*
 * A generated-style message whose dynamicMethod supplies its metadata, factories and default
 * instance. The static block creates the default instance and registers it with the base class.
 */
package unnamed;

public final class ProtoMessage21 extends GeneratedMessageBase implements SessionEventProtoOrBuilder {
	private static final ProtoMessage21 DEFAULT_INSTANCE;

	private int bitField;
	private ProtoPayload first;
	private ProtoPayload second;
	private int count;

	@Override
	public final Object dynamicMethod(final int what)
		{
			// The switch is on what minus one. So what 1 yields byte 1, what 3 yields the message
			// info, what 4 a new message, what 5 a builder over the default, and what 6 the
			// default. Any other value reaches throw null and raises NullPointerException.
			switch (what - 1) {
				case 5: {
				    return ProtoMessage21.DEFAULT_INSTANCE;
				}
				case 4: {
				    return new BaseEmpty(ProtoMessage21.DEFAULT_INSTANCE);
				}
				case 3: {
				    return new ProtoMessage21();
				}
				case 2: {
					return new ProtoMessageInfo(DEFAULT_INSTANCE
						, ""
						, new Object[] { ""
							, ""
							, ""
							, ""
							, FieldVerifiers.DEFAULT });
				}
				case 0: {
					return (byte)1;
				}
				default: {
				    break;
				}
			}
			throw null;
		}

	static {
    	DEFAULT_INSTANCE = new ProtoMessage21();
	    GeneratedMessageBase.registerDefaultInstance(ProtoMessage21.class, ProtoMessage21.DEFAULT_INSTANCE); 
	}
}
