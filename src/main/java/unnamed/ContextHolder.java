package unnamed;

public class ContextHolder extends BaseHolder implements SessionProvider {
    public ContextHolder(ProtoMessage15 messageSource) {
        super(messageSource);
    }
}
