package unnamed;

import kotlin.jvm.internal.Lambda;

public final class RequestResponseDump extends Lambda implements Action {
  public final HttpResponse response;
  public final HttpRequest request;

  public RequestResponseDump(HttpResponse response, HttpRequest request) {
    super(0);
    this.response = response;
    this.request = request;
  }

  @Override
  public final Object invoke() {
    return "request:\n" + String.valueOf(this.request) + "\nresponse:\n" + String.valueOf(this.response);
  }
}
