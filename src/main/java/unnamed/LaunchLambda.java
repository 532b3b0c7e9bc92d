/*
 * Deferred start of a channel-management task. invoke() builds a ChannelMenuTask from the stored
 * channel, activity and three callbacks, then hands it with the activity to
 * EditGuard.runIfEditable. The selector only chooses the ChannelMenuTask constructor: 0 passes the
 * activity before the channel, and any other value passes the channel first.
 */
package unnamed;

import android.app.Activity;

public final class LaunchLambda implements Action {
	public final int selector;
	public final Activity activity;
	public final Channel params;
	public final Action onDone;
	public final kotlin.jvm.functions.Function1 onFail;
	public final kotlin.jvm.functions.Function1 onCancel;

	public LaunchLambda(int i, Channel channel, Action onDone, kotlin.jvm.functions.Function1 onFail, kotlin.jvm.functions.Function1 onCancel, Activity activity) {
		selector = i;
		this.activity = activity;
		this.params = channel;
		this.onDone = onDone;
		this.onFail = onFail;
		this.onCancel = onCancel;
	}

	@Override
	public final Object invoke() {
		switch (selector) {
			case 0:
				ChannelManageDialog.EditGuard.runIfEditable(new ChannelMenuTask(this.activity, this.params, this.onDone, this.onFail, this.onCancel), this.activity);
				return UnitObject.INSTANCE;
			default:
				ChannelManageDialog.EditGuard.runIfEditable(new ChannelMenuTask(this.params, this.activity, this.onDone, this.onFail, this.onCancel), this.activity);
				return UnitObject.INSTANCE;
		}
	}
}
