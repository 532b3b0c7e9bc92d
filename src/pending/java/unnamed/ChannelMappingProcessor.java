package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ChannelMappingProcessor extends yr {
    public int[] outputMap;
    public int[] activeMap;

    @Override
    public final void b(ByteBuffer inputBuffer) {
        int[] channelMap = this.activeMap;
        channelMap.getClass();
        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        ByteBuffer outputBuffer = i((limit - position) / b.d * this.c.d);
        while (position < limit) {
            for (int channel : channelMap) {
                outputBuffer.putShort(inputBuffer.getShort((channel * 2) + position));
            }
            position += b.d;
        }
        ((Buffer) inputBuffer).position(limit);
        ((Buffer) outputBuffer).flip();
    }

    @Override
    public final cm.a e(cm.a inputFormat) throws cm.b {
        int[] channelMap = this.outputMap;
        if (channelMap == null) {
            return cm.a.e;
        }
        int encoding = inputFormat.c;
        int channelCount = inputFormat.b;
        // only 16-bit samples are supported
        if (encoding != 2) {
            throw new cm.b(inputFormat);
        }
        boolean changed = channelCount != channelMap.length;
        int index = 0;
        while (index < channelMap.length) {
            int channel = channelMap[index];
            if (channel >= channelCount) {
                throw new cm.b(inputFormat);
            }
            changed |= channel != index;
            index++;
        }
        return changed ? new cm.a(inputFormat.a, channelMap.length, 2) : cm.a.e;
    }

    @Override
    public final void f() {
        this.activeMap = this.outputMap;
    }

    @Override
    public final void h() {
        this.activeMap = null;
        this.outputMap = null;
    }
}
