package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class CachedThreadPoolFactory extends BaseLambda implements Action {

	public static final CachedThreadPoolFactory INSTANCE =
			new CachedThreadPoolFactory(0);

	@Override
	public final Object invoke() {
		GlobalContext globalContext =
				GlobalContext.INSTANCE;
		Object object = GlobalContext.services().get(
				Assertions.coreTag);
		AttributeSet5 attrSet =
				object instanceof AttributeSet5 ? (AttributeSet5) object : null;
		if(attrSet == null) {
			AttributeSet5.Builder builder =
					new AttributeSet5.Builder();
			builder.build();
		}
		AtomicInteger count =
				new AtomicInteger(0);
		ThreadFactory factory =
				new TracerThreadFactory2(count);
		return Executors.newCachedThreadPool(factory);
	}

	public CachedThreadPoolFactory(int arity) {
		super(arity);
	}

}
