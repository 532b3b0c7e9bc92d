package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A singleton registry that creates and caches a {@link ListHandler} for each message class.
 */
public final class SerializerRegistry {

  /** The singleton instance of the SerializerRegistry. */
  public static final SerializerRegistry instance = new SerializerRegistry();

  public final ConcurrentHashMap cache = new ConcurrentHashMap<>();
  public final ItemCallback factory = new ItemCallback(0);

  /**
   * Returns the {@link ListHandler} for the requested type, creating and caching it on first use.
   *
   * @param messageType The message type corresponding to the serializer to be retrieved.
   * @return The serializer for this message type, or {@code null} if it could not be created.
   */
  public final <T> ListHandler<T> getSerializer(Class<T> messageType) {
    // A null type is reported and yields null.
    if (messageType == null) {
      DispatchAdapter.nullArgument("messageType");
      return null;
    }
    // The lock-free read serves every type after it has been cached once.
    ListHandler serializer = (ListHandler) cache.get(messageType);
    if (serializer != null) {
      return serializer;
    }
    ItemCallback factory = this.factory;
    if (!GeneratedMessageLite.class.isAssignableFrom(messageType)) {
      Class generatedMessageClass = SchemaHelpers.generatedMessageClass;
      // When generatedMessageClass is null, this check is skipped and any non-lite class is
      // accepted.
      if (generatedMessageClass != null && !generatedMessageClass.isAssignableFrom(messageType)) {
        Preconditions4.reportInvalid("Message classes must extend GeneratedMessage or GeneratedMessageLite");
        return null;
      }
    }
    MessageInfo info = ((MessageInfoFactory) factory.infoSource).messageInfoFor(messageType);
    ListHandler created;
    if (info.isMessageSet()) {
      if (GeneratedMessageLite.class.isAssignableFrom(messageType)) {
        created = new MessageSetHandler<>(
            SchemaHelpers.liteUnknownFields, ExtensionSchemas.lite, info.getDefaultInstance());
      } else {
        FullExtensionSchema fullExtensions = ExtensionSchemas.full;
        // Returning null here caches nothing, so a later call tries again.
        if (fullExtensions == null) {
          Diagnostics.reportFailure("Protobuf runtime is not correctly loaded.");
          return null;
        }
        created = new MessageSetHandler<>(
            SchemaHelpers.fullUnknownFields, fullExtensions, info.getDefaultInstance());
      }
    } else if (GeneratedMessageLite.class.isAssignableFrom(messageType)) {
      // Only syntax 1 messages get an extension schema.
      if (info.getSyntax() == 1) {
        created = MessageSchemaImpl.create(info, NewInstanceSchemas.lite,
            SchemaHelpers.liteUnknownFields, ExtensionSchemas.lite, MapFieldSchemas.lite);
      } else {
        created = MessageSchemaImpl.create(info, NewInstanceSchemas.lite,
            SchemaHelpers.liteUnknownFields, null, MapFieldSchemas.lite);
      }
    } else if (info.getSyntax() == 1) {
      FullExtensionSchema fullExtensions = ExtensionSchemas.full;
      if (fullExtensions == null) {
        Diagnostics.reportFailure("Protobuf runtime is not correctly loaded.");
        return null;
      }
      created = MessageSchemaImpl.create(info, NewInstanceSchemas.full,
          SchemaHelpers.fullUnknownFields, fullExtensions, MapFieldSchemas.full);
    } else {
      // Non-lite messages with other syntax use the proto3 unknown-field schema and no extensions.
      created = MessageSchemaImpl.create(info, NewInstanceSchemas.full,
          SchemaHelpers.proto3UnknownFields, null, MapFieldSchemas.full);
    }
    // Two threads may build a serializer at the same time. The first one stored wins and both
    // return it, so each type maps to one instance.
    ListHandler existingSerializer = (ListHandler) cache.putIfAbsent(messageType, created);
    if (existingSerializer == null) {
      return created;
    }
    return existingSerializer;
  }
}
