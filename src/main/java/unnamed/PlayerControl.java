/*
 * Contract for a component that consumes byte data (may throw ParserException), toggles,
 * positions, binds and releases.
 */
package unnamed;

public interface PlayerControl {
   void handle(ParsableByteArray3 data) throws ParserException;

   void setEnabled(boolean enabled);

   void setPosition(int flags, long timeUs);

   void dispatch(ChannelHost host, TrackIdGenerator idGenerator);

   void release();
}
