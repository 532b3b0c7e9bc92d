package unnamed;

import java.io.OutputStream;

import org.msgpack.core.MessagePack;
import org.msgpack.core.buffer.OutputStreamBufferOutput;

import kotlin.jvm.functions.Function1;

/**
 * Hands a stream's writer on to a block. Kind 2 (CacheStore.saveToCache): the block writes the
 * cache's MessagePack values through a ProtoWriter over the (compressed) stream, which
 * MessageUnpacker reads back in the same order; the packer is flushed once the block returns.
 */
public final class ConsumerAdapter implements Function1<Object, Object> {
    public final int kind;
    public final Function1 block;

    public ConsumerAdapter(int kind, Function1 block) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            MessagePack.PackerConfig config = MessagePack.DEFAULT_PACKER_CONFIG;
            ByteArrayPacker packer = new ByteArrayPacker(new OutputStreamBufferOutput((OutputStream) obj, config.getBufferSize()), config);
            block.invoke(new ProtoWriter(packer));
            packer.flush();
            return UnitObject.instance;
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }
}
