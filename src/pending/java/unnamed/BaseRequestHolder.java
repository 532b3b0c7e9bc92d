package unnamed;

public abstract class BaseRequestHolder extends SerialBase{
    public abstract RequestModel getRequest();

    public abstract ResponseModel getResponse();

    public BaseRequestHolder() {
        super(12);
    }
}
