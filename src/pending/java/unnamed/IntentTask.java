/*
 * Deferred task that passes its intent to the handler with 2 as the first argument when executed;
 * a null intent makes execute do nothing.
 */
package unnamed;

import android.content.Intent;

public final class IntentTask extends DeferredTask {

	public final Intent intent;
	public final IntentHandler listener;

	public IntentTask(Intent intent, IntentHandler listener) {
		this.intent = intent;
		this.listener = listener;
	}

	@Override
	public final void execute() {
		if(this.intent != null) {
			this.listener.handle(2, this.intent);
		}
	}
}
