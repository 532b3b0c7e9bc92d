package unnamed;

public final class FileUrlInterceptor implements Fetcher3 {

  @Override
  public final Object intercept(InterceptorChain chain, Continuation2 continuation) {
    ImageRequest data = chain.request;
    Object obj = data.data;
    String str = obj instanceof String ? (String) obj : null;
    if (str != null && kotlin.text.StringsKt.startsWith(str, "file://", false) &&
        StringUtils.contains((CharSequence) str, "", false)) {
      TaskUtils.runOnMainThread(new DispatchTask10(7, str));
    }
    return chain.proceed(data, (ContinuationFrame) continuation);
  }
}
