package unnamed;

/**
 * Creates a new {@link Log3} when invoked.
 */
public final class LazyInitializer extends kotlin.jvm.internal.Lambda implements Action {
  public final SessionOwner owner;

  public LazyInitializer(SessionOwner owner) {
    super(0);
    this.owner = owner;
  }

  @Override
  public final Object invoke() {
    // Every call builds a new instance; nothing is cached.
    Log3 log = new Log3();
    LogOptions options = owner.settings.logOptions;
    return log;
  }
}
