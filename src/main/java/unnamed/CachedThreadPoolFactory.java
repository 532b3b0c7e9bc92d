/*
 * Supplier for the lazily held cached thread pool. invoke looks up the service registered under
 * SharedUtils.coreTag and builds a default AttributeSet2 when none is there. It then returns an
 * Executors cached pool whose threads come from a TracerIoThreadFactory sharing a fresh counter
 * starting at 0.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class CachedThreadPoolFactory extends kotlin.jvm.internal.Lambda implements Action {

	public static final CachedThreadPoolFactory INSTANCE =
			new CachedThreadPoolFactory(0);

	@Override
	public final Object invoke() {
		GlobalContext globalContext =
				GlobalContext.INSTANCE;
		Object object = GlobalContext.services().get(
				SharedUtils.coreTag);
		AttributeSet2 attrSet =
				object instanceof AttributeSet2 ? (AttributeSet2) object : null;
		if(attrSet == null) {
			AttributeSet2.Builder builder =
					new AttributeSet2.Builder();
			builder.build();
		}
		AtomicInteger count =
				new AtomicInteger(0);
		ThreadFactory factory =
				new TracerIoThreadFactory(count);
		return Executors.newCachedThreadPool(factory);
	}

	public CachedThreadPoolFactory(int arity) {
		super(arity);
	}

}
