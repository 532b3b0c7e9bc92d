/*
 * Holds a message with a bit field, two nested messages and an int timeout that defaults to 1000,
 * and registers one default instance in the static block. dynamicMethod picks its result by
 * Logger2.ordinal of the argument: the byte 1, message info that lists the kind enum check, a new
 * instance, a builder seeded with the default, the default itself, or a parser built once under
 * the class lock.
 */
package unnamed;

public final class ConfigMessage4 extends GeneratedMessageLite<ConfigMessage4, ConfigMessage4Builder> implements SessionProvider
{
	public static final int KIND_A = 1;
	public static final int KIND_B = 2;
	public static final int KIND_C = 3;
	private static final ConfigMessage4 defaultInstance;
	private static volatile MessageParser<ConfigMessage4> parser;
	private int bitField;
	private ChannelSettingsMessage config;
	private LimitsMessage limits;
	/**
	 * Set in the field initializer, so the default instance and every new instance start at 1000.
	 */
	private int timeoutMs = 1000;

	static
	{
		ConfigMessage4 instance = new ConfigMessage4();
		defaultInstance = instance;
		GeneratedMessageLite.registerDefaultInstance(ConfigMessage4.class, instance);
	}

	@Override
	public final Object dynamicMethod(int i, GeneratedMessageLite other)
	{
		int o = Logger2.ordinal(i);
		if (o != 0)
		{
			if (o != 2)
			{
				if (o != 3)
				{
					if (o != 4)
					{
						if (o != 5)
						{
							if (o != 6)
							{
								// Any ordinal other than 0 and 2 to 6 ends here, and throw null
								// raises a NullPointerException.
								throw null;
							}
							else
							{
								MessageParser<ConfigMessage4> parser = ConfigMessage4.parser;
								if (parser == null)
								{
									// The field is read again under the class lock, so two first
									// callers can't each publish their own parser; the volatile
									// field makes the stored parser visible to other threads.
									synchronized (ConfigMessage4.class)
									{
										parser = ConfigMessage4.parser;
										if (parser == null) {
											parser = new ReferenceLoader();
											ConfigMessage4.parser = parser;
										}
									}
								}
								return parser;
							}
						}
						else
						{
							return ConfigMessage4.defaultInstance;
						}
					}
					else
					{
						return new ConfigMessage4Builder(ConfigMessage4.defaultInstance);
					}
				}
				else
				{
					return new ConfigMessage4();
				}
			}
			else
			{
				// The verifier sits among the info objects so the kind field can be checked
				// against KIND_A to KIND_C.
				Object[] os = new Object[]{"", "", ConfigEnums.kindVerifier, "", ""};
				return new ProtoMessageInfo(ConfigMessage4.defaultInstance, "", os);
			}
		}
		else
		{
			return (byte) 1;
		}
	}

	/**
	 * The enum check that this message's info lists for its kind field (KIND_A to KIND_C); nothing
	 * calls the check.
	 */
	static final class ConfigEnums {
		/**
		 * One shared instance; the message info refers to this object.
		 */
		static final ConfigEnums kindVerifier = new ConfigEnums();
	}
}
