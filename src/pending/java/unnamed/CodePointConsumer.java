/*
 * Hands each code point it receives to the static WstxInputData.d method.
 */
package unnamed;

import com.ctc.wstx.io.WstxInputData;

import java.util.function.IntConsumer;

public final class CodePointConsumer implements IntConsumer {

    @Override
    public final void accept(int codepoint) {
        WstxInputData.d(codepoint);
    }
}
