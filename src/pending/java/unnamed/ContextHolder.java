package unnamed;

public final class ContextHolder extends BaseHolder implements SessionProvider {
    public ContextHolder(MessageSource messageSource) {
        super(messageSource);
    }
}
