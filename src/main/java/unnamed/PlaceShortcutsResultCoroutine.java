/*
 * Runs as a Kotlin suspend-lambda state machine that asks the app's image loader to create a
 * listener for one ImageRequest and returns its result. label records progress through the steps.
 * invoke builds a fresh instance through create, so every call starts at label 0 with the same app
 * and request.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import studio.daldefen.ottnavigator.BaseApplication;

@DebugMetadata(c = "studio.daldefen.ottnavigator.model.PostProcessChannelsTask$placeShortcutsApi25$result$1", f = "PostProcessChannelsTask.kt", l = {82}, m = "invokeSuspend", v = 2)
public final class PlaceShortcutsResultCoroutine extends SuspendLambda implements Function2 {
	public int label;
	public final BaseApplication app;
	public final ImageRequest task;

	public PlaceShortcutsResultCoroutine(BaseApplication baseApplication, ImageRequest imageRequest, KtContinuation<? super PlaceShortcutsResultCoroutine> continuation) {
		super(continuation);
		this.app = baseApplication;
		this.task = imageRequest;
	}

	public KtContinuation<UnitObject> create(Object obj, KtContinuation<?> continuation) {
		return (KtContinuation<UnitObject>) (KtContinuation) new PlaceShortcutsResultCoroutine(this.app, this.task, (KtContinuation) continuation);
	}

	public Object invoke(Object obj, Object obj2) {
		return ((PlaceShortcutsResultCoroutine) (Object) create((CoroutineScope) obj, (KtContinuation) obj2)).invokeSuspend(UnitObject.instance);
	}

	public final Object invokeSuspend(Object result) {
		Object coroutineSingletons = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
		switch (label) {
			case 0:
				ResultKt.throwOnFailure(result);
				AdComponentFactory loader = ImageLoaders.forApp(this.app);
				// label is set before the call, so that if createListener suspends, the resumed
				// call lands in case 1.
				this.label = 1;
				result = loader.createListener(this.task, this);
				// The suspension marker is passed back up unchanged. Any other value is the
				// finished result, returned directly without a second pass.
				return result == coroutineSingletons ? coroutineSingletons : result;
			case 1:
				// The resumed value is either a failure, which is thrown, or the listener, which
				// is returned.
				ResultKt.throwOnFailure(result);
				return result;
			default:
				// A label outside 0 and 1 is never produced by this machine's own steps, so it is
				// reported as a failure.
				Diagnostics.fail(ErrorStringDecoder.decode(4));
				return null;
		}
	}
}
