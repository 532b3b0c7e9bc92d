/*
 * Implements every value-source method with throw null, so each call ends in a
 * NullPointerException.
 */
package unnamed;

public final class StubValue implements ValueSource
{
    @Override
    public final int compareTo(final Object o) {
        throw null;
    }
    
    @Override
    public final Metadata getMetadata() {
        throw null;
    }
    
    @Override
    public final boolean isValid() {
        throw null;
    }
    
    @Override
    public final Payload get() {
        throw null;
    }
}
