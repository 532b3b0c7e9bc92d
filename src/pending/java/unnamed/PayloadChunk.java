package unnamed;

import java.io.IOException;

public final class PayloadChunk extends FieldOps {
    public final int offset;
    public final byte[] payload;
    public final BodyMediaType owner;

    @Override
    public long getOffset() {
        return this.offset;
    }

    @Override
    public BodyMediaType getOwner() {
        return this.owner;
    }

    @Override
    public void writeTo(ByteSink sink) throws IOException {
        sink.writeBytes(this.offset, this.payload);
    }

    public PayloadChunk(BodyMediaType owner, int offset, byte[] payload) {
        this.owner = owner;
        this.offset = offset;
        this.payload = payload;
    }
}
