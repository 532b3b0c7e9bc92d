/*
 * Signal source whose signal is an already completed future holding a RequestIdSetter built from
 * the stored type URL and format; its signal type is the constant 0x1F.
 */
package unnamed;

public final class KeyTemplateProvider implements SignalSource {
    public final String typeUrl;
    public final int format;

    public KeyTemplateProvider(String typeUrl, int format) {
        this.typeUrl = typeUrl;
        this.format = format;
    }

    @Override
    public final ListenableFuture2 getSignal() {
        return FutureUtils.completed(new RequestIdSetter(this.typeUrl, this.format));
    }

    @Override
    public final int getSignalType() {
        return 0x1F;
    }
}
