/*
 * Holds a message made of an int version and a list of BatchItem entries, and registers one
 * default instance in the static block. Static helpers change a given instance directly, and
 * addItem copies the shared empty list before the first add. dynamicMethod picks its result by
 * Logger2.ordinal of the argument: the byte 1, the message info, a new instance, a builder seeded
 * with the default, the default itself, or a parser built once and then shared.
 */
package unnamed;

public final class BatchMessage extends GeneratedMessageLite implements SessionProvider
{
	private static final BatchMessage defaultInstance;
	private static volatile MessageParser parser;
	private int version;
	private RandomAccessList items = ObjectArrayList.EMPTY_LIST;

	static
	{
		BatchMessage message = new BatchMessage();
		defaultInstance = message;
		GeneratedMessageLite.registerDefaultInstance(BatchMessage.class, message);
	}

	public static BatchMessageBuilder newBuilder()
	{
		return (BatchMessageBuilder) defaultInstance.createBuilder();
	}

	public static void setVersion(BatchMessage message, int value)
	{
		message.version = value;
	}

	public static void addItem(BatchMessage message, BatchItem item)
	{
		RandomAccessList experimentTokens = message.items;
		// Every message starts with the shared EMPTY_LIST, so an unmodifiable list is first
		// swapped for a mutable copy of twice its size (size 0 gives capacity 0, size 4 gives 8),
		// and the item never lands in the shared list.
		if (!experimentTokens.isModifiable())
		{
			int size = experimentTokens.size();
			message.items = experimentTokens.mutableCopyWithCapacity(size + size);
		}
		message.items.add(item);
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
								// Double-checked locking: the volatile field is read once without
								// the lock and read again inside it, so threads that race on the
								// first call all return the same ReferenceLoader.
								MessageParser parser = BatchMessage.parser;
								if (parser == null)
								{
									MessageParser parser1;
									synchronized (BatchMessage.class)
									{
										parser1 = BatchMessage.parser;
										if (parser1 == null)
										{
											parser1 = new ReferenceLoader();
											BatchMessage.parser = parser1;
										}
									}
									parser = parser1;
								}
								return parser;
							}
						}
						else
						{
							return BatchMessage.defaultInstance;
						}
					}
					else
					{
						return new BatchMessageBuilder(BatchMessage.defaultInstance);
					}
				}
				else
				{
					return new BatchMessage();
				}
			}
			else
			{
				// The message info gets the default instance and an object array that names
				// BatchItem as the element type of the list.
				Object[] os = {"", "", BatchItem.class};
				BatchMessage message = BatchMessage.defaultInstance;
				return new ProtoMessageInfo(message, "", os);
			}
		}
		else
		{
			return (byte) 1;
		}
	}
}
