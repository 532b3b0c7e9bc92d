package unnamed;

public interface RequestFactory2 {
    ConfigBuilder2 create(RequestData requestData);
}
