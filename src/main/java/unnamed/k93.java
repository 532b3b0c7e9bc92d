package unnamed;

public abstract class k93 extends kw {
    public abstract void d();

    public int c;
    public long b;
}
