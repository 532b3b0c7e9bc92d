package unnamed;

public final class RequestBuilder3 extends AbstractBuilder<EventProto, RequestBuilder3>
    implements MessageLite2 {
  public RequestBuilder3(BuilderParent parent) {
    super(parent);
  }
}
