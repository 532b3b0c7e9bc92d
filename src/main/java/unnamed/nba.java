package unnamed;

/**
 * The lite message's own interface under its shaded name (what ProtoListMessage and StatusMessage
 * declare beside their base): the MessageLite2 the base already gives.
 */
public interface nba extends MessageLite2 {
}
