/*
 * Defines a lite generated session message whose dynamicMethod answers the base class's requests
 * by index: initialization state, message info, new instances, builders, the default instance and
 * a lazily built parser.
 */
package unnamed;

public final class SessionMessage extends GeneratedMessageLite<SessionMessage, SessionMessageBuilder> implements SessionProvider {
	private static volatile MessageParser<SessionMessage> parser;
	public static final int MODE_ONE = 1;
	public static final int MODE_TWO = 2;
	private static final SessionMessage defaultInstance;
	private int bitField0;
	private SessionConfig config;
	private int flags;

	static {
		// The default instance is created once at class load and registered so the base class can
		// find it.
		SessionMessage instance = new SessionMessage();
		defaultInstance = instance;
		GeneratedMessageLite.registerDefaultInstance(SessionMessage.class, instance);
	}    

	@Override
	public final Object dynamicMethod(int method, GeneratedMessageLite message) {
		int index = Logger2.toIndex(method);
		if (index != 0) {
			if (index != 2) {
				if (index != 3) {
					if (index != 4) {
						if (index != 5) {
							if (index != 6) {
								throw null;
							}
							// Double-checked locking on the volatile field creates the parser at
							// most once across threads.
							MessageParser<SessionMessage> parser = SessionMessage.parser;
							if (parser == null) {
								MessageParser localParser;
								synchronized (SessionMessage.class) {
									localParser = SessionMessage.parser;
									if (localParser == null) {
										localParser = new ReferenceLoader();
										SessionMessage.parser = localParser;
									}
								}
								return localParser;
							}
							return parser;
						}
						return SessionMessage.defaultInstance;
					}
					return new SessionMessageBuilder(SessionMessage.defaultInstance);
				}
				return new SessionMessage();
			}
			Object[] objects = {"", "", FieldVerifiers.verifier, ""};
			SessionMessage instance = SessionMessage.defaultInstance;
			return new ProtoMessageInfo(instance, "", objects);
		}
		// Index 0 reports the message as initialized with value 1.
		return (byte) 1;
	}
}
