package unnamed;

public interface SessionProvider {
    GeneratedMessage2 getSession();
}
