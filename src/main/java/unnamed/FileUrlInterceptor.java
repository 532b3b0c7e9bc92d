package unnamed;

public final class FileUrlInterceptor implements Fetcher3 {

  @Override
  public final Object intercept(Fetcher3.Chain chain, kotlin.coroutines.Continuation continuation) {
    ImageRequest data = chain.getRequest();
    Object obj = data.data;
    String str = obj instanceof String ? (String) obj : null;
    if (str != null && kotlin.text.StringsKt.startsWith(str, "file://", false) &&
        StringUtils.contains((CharSequence) str, "", false)) {
      TaskUtils.runOnMainThread(new DispatchTask10(7, str));
    }
    return chain.proceed(data, continuation);
  }
}
