/*
 * Builds a log text for one exchange: "request:" and the request's start line and headers, then
 * "response:" and the response's. A null side prints as "null". HttpClient.get logs it for answers
 * it rejects.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class RequestResponseDump extends Lambda implements Action {
  public final HttpClient.HttpResponse response;
  public final HttpClient.HttpRequest request;

  public RequestResponseDump(HttpClient.HttpResponse response, HttpClient.HttpRequest request) {
    super(0);
    this.response = response;
    this.request = request;
  }

  @Override
  public final Object invoke() {
    return "request:\n" + String.valueOf(this.request) + "\nresponse:\n" + String.valueOf(this.response);
  }
}
