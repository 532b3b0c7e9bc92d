/*
 * Message type with two int fields and one string field whose default instance is registered with
 * BuilderParent when the class loads. dynamicMethod answers numbered requests by returning the
 * byte 1, message info built from the default instance, a fresh message, a new ItemPresenter
 * builder, or the default instance.
 */
package unnamed;

public final class DataMessage extends BuilderParent<DataMessage, ItemPresenter> implements MessageLiteOrBuilder {
    private static final DataMessage DEFAULT_INSTANCE = new DataMessage();
    private int zze;
    private int zzf;
    private String zzg = "";

    static {
        BuilderParent.registerDefaultInstance(DataMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, BuilderParent parent) {
        // Requests are numbered from 1, so case 0 answers request 1; request 2 and any number
        // without a case give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new DataMessage();
            case 4:
                return new ItemPresenter(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
