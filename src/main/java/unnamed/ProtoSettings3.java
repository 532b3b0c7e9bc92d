package unnamed;

public final class ProtoSettings3 extends BuilderParent<ProtoSettings3, ProtoSettings3Builder> implements MessageLiteOrBuilder {
    private static final ProtoSettings3 defaultInstance = new ProtoSettings3();
    private int bitField0_;
    private int mode_;
    private int timeoutMs_;
    private int count_;
    private IntValueList intValues1_ = IntValueArrayList.EMPTY;
    private IntValueList intValues2_ = intValues1_;
    private ExtendedList<String> items1_ = (ExtendedList<String>) (ExtendedList) ObjectArrayList.EMPTY_LIST;
    private ExtendedList<String> items2_ = items1_;

    static {
        BuilderParent.registerDefaultInstance(ProtoSettings3.class, defaultInstance);
    }

    // Dispatches the generated-message operations by their 1-based ordinal
    @Override
    public final Object dynamicMethod(int method, BuilderParent other) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] args = new Object[]{"", "", "", ModeValues.VERIFIER, "", "", "", "", "", TrackParser.TABLE};
                return new RawMessageInfo(defaultInstance, "", args);
            case 3:
                return new ProtoSettings3();
            case 4:
                return new ProtoSettings3Builder(defaultInstance);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }

    /**
     * The enum checks that this message's info lists for its enum fields. The code does not show
     * which numbers those enums hold, and nothing calls the checks.
     */
    static final class ModeValues {
        static final ModeValues VERIFIER = new ModeValues();
    }

    static final class TrackParser {
        static final TrackParser TABLE = new TrackParser();
    }
}
