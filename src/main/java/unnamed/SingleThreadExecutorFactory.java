/*
 * Supplier for the lazily held single-thread executor. Like the cached-pool factory, invoke looks
 * up the SharedUtils.coreTag service and builds a default AttributeSet2 when it is absent. It then
 * returns an executor with TracerThreadFactory threads that runs tasks one at a time.
 */
package unnamed;

import java.util.concurrent.Executors;

public final class SingleThreadExecutorFactory extends LambdaBase implements Action {

	public static final SingleThreadExecutorFactory INSTANCE =
			new SingleThreadExecutorFactory(0);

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
		return Executors.newSingleThreadExecutor(new TracerThreadFactory());
	}

	public SingleThreadExecutorFactory(int arity) {
		super(arity);
	}

}
