package unnamed;

public final class VersionCode implements org.bouncycastle.crypto.CipherParameters {
    public static final VersionCode CODE_897 = new VersionCode(897);
    public static final VersionCode CODE_1039 = new VersionCode(1039);
    public static final VersionCode CODE_1184 = new VersionCode(1184);
    public static final VersionCode CODE_1349 = new VersionCode(1349);
    public static final VersionCode CODE_1455 = new VersionCode(1455);
    public static final VersionCode CODE_1847 = new VersionCode(1847);
    public final int code;

    public VersionCode(int i) {
        this.code = i;
    }
}
