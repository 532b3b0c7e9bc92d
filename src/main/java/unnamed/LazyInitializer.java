package unnamed;

/**
 * Creates a new {@link Log3} when invoked. Built by kind instead (no owner): kind 25 gives the set
 * of file extensions that are played as MPEG-TS (MediaSourceFactory.lazyCache).
 */
public final class LazyInitializer extends kotlin.jvm.internal.Lambda implements Action {
  public final SessionOwner owner;
  public final int kind;

  public LazyInitializer(int kind) {
    super(0);
    this.owner = null;
    this.kind = kind;
  }

  public LazyInitializer(SessionOwner owner) {
    super(0);
    this.owner = owner;
    this.kind = -1;
  }

  @Override
  public final Object invoke() {
    if (owner == null) {
      return new java.util.HashSet<>(java.util.Arrays.asList("ts", "mts", "m2ts"));
    }
    // Every call builds a new instance; nothing is cached.
    Log3 log = new Log3();
    LogOptions options = owner.settings.logOptions;
    return log;
  }
}
