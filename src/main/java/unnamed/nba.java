package unnamed;

/**
 * The lite message's own interface under its shaded name (what ProtoListMessage and StatusMessage
 * declare beside their base): the MessageLiteOrBuilder the base already gives.
 */
public interface nba extends MessageLiteOrBuilder {
}
