/*
 * Sends app events to a server. sendEvent packs an event into a binary buffer, then compresses and
 * encodes it and posts it as a single query value. The packed fields are a timestamp, the event
 * name, an install identifier, the server URL, the user agent, a fixed number, support and
 * license-source markers, and the event properties. The static helpers hand a request to the
 * service locator with success and failure callbacks.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import java.util.Collections;
import java.util.Map;

import studio.daldefen.ottnavigator.BaseApplication;

public final class ReportSender {

	public static void sendRequest(HttpRequest request, Function2 block, KtFunction1 lambda) {
		ServiceLocator.getInstance().dispatch(request, new SuccessCallback(4, block), new CallbackAdapter4(lambda));
	}

	public static void sendRequestDefault(HttpRequest request, KtFunction1 lambda, int mask) {
		// When the mask has bit value 4 set, the lambda is dropped and null is passed. The block
		// is always null on this path.
		sendRequest(request, null, (mask & 4) != 0 ? null : lambda);
	}

	public final void sendEvent(String event, Map<String, String> props, Function1<? super Map<String, String>, UnitObject> callback) {
		try {
			SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
			EncodedStrings.decode(2);
			ByteArrayPacker pack = StreamFactory.create();
			String line;
			try {
				// The retry delay in milliseconds is added to the current time before converting
				// to whole seconds and casting to int.
				pack.packInt((int) ((System.currentTimeMillis() + TaskUtils.retryDelay) / 1000L));
				pack.packString(event);
				pack.packString(Constants.getInstallId());
				BaseApplication app = BaseApplication.instance;
				pack.packString((app == null ? null : app).getServerUrl());
				BaseApplication app1 = BaseApplication.instance;
				pack.packString((app1 == null ? null : app1).getUserAgent());
				BaseApplication app2 = BaseApplication.instance;
				(app2 == null ? null : app2).getClass();
				pack.packInt(26111101);
				BaseApplication app3 = BaseApplication.instance;
				// A single raw byte records whether the app reports itself supported, using one
				// value for true and another for false.
				pack.writeRawByte((app3 == null ? null : app3).isSupported() ? (byte) -61 : (byte) -62);
				BaseApplication app4 = BaseApplication.instance;
				PremiumManager manager = (app4 == null ? null : app4).manager;
				// Zero is written when there is no premium manager.
				pack.packByte(manager != null ? (byte) manager.getSourceType() : (byte) 0);
				// The map header gives the entry count before the key and value strings that
				// follow, in the map's iteration order.
				pack.packMapHeader(props.size());

				for (Map.Entry<String, String> prop : props.entrySet()) {
					String key = prop.getKey();
					String value = prop.getValue();
					pack.packString(key);
					pack.packString(value);
				}

				line = GzipEncoder.compressAndEncode(pack.toByteArray2());
			} catch (Throwable e) {
				// On failure the buffer is closed with the error attached and the error is
				// rethrown. On success it is closed after encoding.
				try {
					throw e;
				} finally {
					kotlin.io.CloseableKt.closeFinally(pack, e);
				}
			}
			pack.close();

			String url = StringTable11.decode(2);
			Map query = Collections.singletonMap(EncodedStrings5.decode(4), line);
			sendRequestDefault(new HttpRequest(null, url, query, false), new ResponseForwarder(callback, 3, this), 2);
		} catch (Throwable thrown) {
			// Rethrows any throwable unchanged without declaring it, so checked exceptions escape
			// this method.
			throw sneakyThrow(thrown);
		}
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	public static final class SendResult {
		public final boolean success;
		public final String message;

		public SendResult(String message, boolean success) {
			this.success = success;
			this.message = message;
		}
	}
}
