/*
 * Adapts WstxInputData.a to the IntConsumer interface, passing each accepted value straight
 * through.
 */
package unnamed;

import com.ctc.wstx.io.WstxInputData;

import java.util.function.IntConsumer;

public final class WstxIntConsumer implements IntConsumer {

	@Override
	public final void accept(int value) {
	    WstxInputData.a(value);
	}

}
