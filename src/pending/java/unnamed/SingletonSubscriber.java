/*
 * Provides one shared DEFAULT subscriber built from ThreadHolder.instance and 0. All of its
 * behaviour comes from BaseSubscriber.
 */
package unnamed;

public final class SingletonSubscriber extends BaseSubscriber<Object, Object> {
	public static final SingletonSubscriber DEFAULT;
	static {
	    DEFAULT = new SingletonSubscriber(ThreadHolder.instance, 0);
	}

	public SingletonSubscriber(final Source source, final int n) {
	    super(source, n);
	}
}
