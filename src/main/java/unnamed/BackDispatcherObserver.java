/*
 * Lifecycle callback that acts only on ON_CREATE. It fetches the activity's
 * OnBackInvokedDispatcher, stores it on the registry and re-applies the registry's current enabled
 * flag, so the registration is made against the new dispatcher.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

public final class BackDispatcherObserver implements RequestHandler {
  public final BaseActivity2 callbacks;
  public final BackCallbackRegistry owner;

  public BackDispatcherObserver(BackCallbackRegistry owner, BaseActivity2 callbacks) {
    this.owner = owner;
    this.callbacks = callbacks;
  }

  @Override
  public final void handleRequest(androidx.lifecycle.LifecycleOwner host, androidx.lifecycle.Lifecycle.Event event) {
    if (event != androidx.lifecycle.Lifecycle.Event.ON_CREATE) {
      return;
    }
    OnBackInvokedDispatcher dispatcher = BaseActivity2.BackHelper.instance.dispatcherOf(this.callbacks);
    BackCallbackRegistry registry = this.owner;
    registry.invokedDispatcher = dispatcher;
    // Must follow the assignment above so the update uses the new dispatcher.
    registry.updateRegistration(registry.enabled);
  }
}
