package unnamed;

public final class IdentityTransformer2 extends kq6 {

    @Override
    public final String a(String sql, String columns) {
        return columns;
    }
}
