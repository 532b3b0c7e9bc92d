/*
 * When called, passes the stored Context to whatever handler the Session holds at that moment and
 * returns its result.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class ContextCallable implements Callable {
  public final Session provider;
  public final Context context;
  
  public ContextCallable(Session provider, Context context) {
    this.provider = provider;
    this.context = context;
  }
  
  @Override
  public Object call() {
    ComplexHandler handler = provider.handler;
    return handler.handle(context);
  }
}
