package unnamed;

public final class ReferenceLoader implements MessageParser {
   // Loads the referenced classes when this class is initialised.
   static {
      ConfigRegistry cfg = ConfigRegistry.instance;
      ParserHelper parser = ParserHelper.DEFAULT;
   }
}
