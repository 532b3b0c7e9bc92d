/*
 * Wraps a message together with its default instance, and delegates equals, hashCode and toString
 * to the message. The constructor rejects null, starts with no serialized cache, and uses the
 * shared empty source holder. cache and message are volatile, so a write on one thread is seen by
 * reads on other threads.
 */
package unnamed;

public final class MessageWrapper
{

	public volatile SerializedData cache;

	public volatile ProtoMessage message;

	public final EmptyMapHolder source;

	public final ProtoMessage messageType;

	public MessageWrapper(ProtoMessage messageLite)
	{
		if(messageLite == null)
		{
			Preconditions4.throwNullPointer("message cannot be null");
			throw null;
		}
		this.message = messageLite;
		this.messageType = messageLite.defaultInstance();
		int flags = ProtoRuntime.flags;
		this.source = EmptyMapHolder.INSTANCE;
		this.cache = null;
	}

	// Falls back to the default instance when the message cannot be produced.
	public final ProtoMessage getMessage()
	{
		try
		{
			if(false)
			{
				throw (InvalidProtocolBufferException)null;
			}
			return this.message;
		}
		catch(InvalidProtocolBufferException e)
		{
			return this.messageType;
		}
	}

	@Override
	public final boolean equals(Object o)
	{
		if(o == null)
		{
			return false;
		}
		if(this == o)
		{
			return true;
		}
		if(o instanceof MessageWrapper)
		{
			MessageWrapper other;

			other = (MessageWrapper)o;
			// Equal caches from the same source decide equality without comparing the messages. If
			// either cache is null, the check falls through to message equality.
			if(this.cache != null && other.cache != null && this.source == other.source && this.cache.equals(other.cache))
			{
				return true;
			}
			return getMessage().equals(other.getMessage());
		}
		// A non-wrapper argument is compared with the wrapped message itself, so a wrapper can
		// equal a bare message.
		return getMessage().equals(o);
	}

	@Override
	public final int hashCode()
	{
		return getMessage().hashCode();
	}

	@Override
	public final String toString()
	{
		return getMessage().toString();
	}

}
