/*
 * Protobuf-lite-style message whose payload is a one-of: each static setter stores its object in
 * zzf and the case number in zze (2 billing event, 3 request, 4 preview, 5 billing action, 7
 * event, 8 session event), so the latest setter replaces any earlier payload. setPart keeps a
 * LogContext in zzg and marks it with bit 1 of zzd. dynamicMethod answers the message runtime from
 * the shared default instance.
 */
package unnamed;

public final class Envelope extends GeneratedMessageBase implements SessionEventProtoOrBuilder {
  private static final Envelope DEFAULT_INSTANCE = new Envelope();

  // field names are resolved reflectively by the message schema
  private int zzd;
  private Object zzf;
  private LogContext zzg;
  private Extra zzh;
  /**
   * 0 means no payload case is set.
   */
  private int zze = 0;

  static {
    GeneratedMessageBase.registerDefaultInstance(Envelope.class, DEFAULT_INSTANCE);
  }

  public static void setDetails(Envelope envelope, SessionEventProto eventProto) {
    envelope.zzf = eventProto;
    envelope.zze = 8;
  }

  public static void setPreview(Envelope envelope, PreviewEvent preview) {
    envelope.zzf = preview;
    envelope.zze = 4;
  }

  public static ManagedSink newBuilder() {
    return (ManagedSink) DEFAULT_INSTANCE.createBuilder();
  }

  public static void setPayload(Envelope envelope, BillingEvent payload) {
    envelope.zzf = payload;
    envelope.zze = 2;
  }

  public static void setRequest(Envelope envelope, RequestEvent request) {
    envelope.zzf = request;
    envelope.zze = 3;
  }

  public static void setEvent(Envelope envelope, EventProto event) {
    if (event == null) {
      // throw null raises a NullPointerException, so setEvent and setPart reject null while the
      // other setters store it.
      throw null;
    }
    envelope.zzf = event;
    envelope.zze = 7;
  }

  public static void setBlob(Envelope envelope, BillingAction blob) {
    envelope.zzf = blob;
    envelope.zze = 5;
  }

  public static void setPart(Envelope envelope, LogContext part) {
    if (part == null) {
      throw null;
    }
    envelope.zzg = part;
    envelope.zzd |= 1;
  }

  @Override
  public final Object dynamicMethod(int method) {
    // Method 1 returns 1 as a byte, 3 the schema with the one-of payload classes, 4 a new empty
    // message, 5 a builder over the default, 6 the default itself; method 2 and any other value
    // throw a NullPointerException.
    int index = method - 1;
    if (index != 0) {
      if (index != 2) {
        if (index != 3) {
          if (index != 4) {
            if (index != 5) {
              throw null;
            }
            return DEFAULT_INSTANCE;
          }
          return new ManagedSink(DEFAULT_INSTANCE);
        }
        return new Envelope();
      }
      Object[] objects = {"", "", "", "", BillingEvent.class, RequestEvent.class, PreviewEvent.class, BillingAction.class, "", EventProto.class,
          SessionEventProto.class};
      return new ProtoMessageInfo(DEFAULT_INSTANCE, "", objects);
    }
    return (byte) 1;
  }
}
