package unnamed;

public final class RequestBuilder2 extends BaseHolder<SeriesList, RequestBuilder2> implements SessionProvider {
    public RequestBuilder2() {
        super(SeriesList.getDefaultInstance());
    }
}
