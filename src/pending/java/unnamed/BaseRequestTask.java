/*
 * Base for request tasks: it passes its kind to SerialBase, and each subclass builds the
 * NativeAdRenderer that serves as its request.
 */
package unnamed;

public abstract class BaseRequestTask extends SerialBase
{
	public BaseRequestTask(int kind)
	{
		super(kind);
	}

	public abstract NativeAdRenderer buildRequest();
}
