package unnamed;

import java.util.concurrent.Executors;

public final class SingleThreadExecutorFactory extends BaseLambda implements Action {

	public static final SingleThreadExecutorFactory INSTANCE =
			new SingleThreadExecutorFactory(0);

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
		return Executors.newSingleThreadExecutor(new TracerThreadFactory());
	}

	public SingleThreadExecutorFactory(int arity) {
		super(arity);
	}

}
