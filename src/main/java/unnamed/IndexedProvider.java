package unnamed;

/**
 * Each case casts the source's value to the type it expects, so a source of any other type fails
 * with ClassCastException on get. Indexes 3 and up all take the default case.
 * Made with an index and an owner instead (PlayerHudUpdater, index 3) it is run as an Action: the
 * alternate vertical HUD margin (edgeb2/edget2 with the menu shown); the tree names no dimension
 * for it, so it is 0 (the HUD is not moved).
 */
public final class IndexedProvider implements Provider2, Action {
   public final int index;
   public final EventProvider source;
   public IndexedProvider(EventProvider source, int index) {
      this.index = index;
      this.source = source;
   }

   public IndexedProvider(int index, Object owner) {
      this.index = index;
      this.source = null;
   }

   @Override
   public final Object invoke() {
      return 0;
   }
   @Override
   public final Object get() {
      int index = this.index;
      EventProvider source = this.source;
      Object result = null;
      switch (index) {
         case 0:
            Request request = (Request)source.get();
            result = new RequestSession(request);
            break;
         case 1:
            Session session = (Session)source.get();
            result = new Adapter(session, DefaultAuthority.secondary);
            break;
         case 2:
            Validator validator = (Validator)source.get();
            NullChecks.require(validator);
            // Index 2 returns the source's validator itself, once it has been verified, instead of
            // wrapping it.
            return validator;
         default:
            Backend backend = (Backend)source.get();
            ListeningExecutor authority = DefaultAuthority.primary;
            NullChecks.require(authority);
            result = new RateLimiter(backend, authority);
      }
      return result;
   }

   /** Stand-in for the ad SDK's internals: a request the SDK's graph hands in (index 0). */
   public static final class Request {
   }

   /** Stand-in for the ad SDK's internals: the session of a request (index 0); it only holds it. No ad is ever really loaded. */
   public static final class RequestSession {
      public final Request request;

      public RequestSession(Request request) {
         this.request = request;
      }
   }
}
