/*
 * Builder for EventProto; it only forwards its parent to AbstractBuilder.
 */
package unnamed;

public final class RequestBuilder3 extends AbstractBuilder<EventProto, RequestBuilder3>
    implements MessageLiteOrBuilder {
  public RequestBuilder3(BuilderParent parent) {
    super(parent);
  }
}
