/*
 * Passes a string result on to a wrapped one-argument callback. The constructor that ran fixes the
 * mode. In mode 0 the string is trimmed to null and handed straight on. In any other mode the
 * string is parsed as a JSON object, and the callback gets a ReportSender.SendResult built from
 * one string field and one boolean field.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class CallbackAdapter4 implements KtFunction1 {
	public final int mode;
	public final KtFunction1 callback;

	public CallbackAdapter4(KtFunction1 callback) {
		mode = 1;
		this.callback = callback;
	}


	@Override
	public final Object invoke(Object obj) {
		switch (this.mode) {
			case 0:
				KtFunction1 listener = this.callback;
				String value = (String) obj;
				SynchronizedLazyImpl lazyInstance = TaskUtils.mainHandler;
				Logging.trace(1);
				listener.invoke(AppUtils.trimToNull(value));
				return UnitObject.instance;
			default:
				KtFunction1 target = this.callback;
				String raw = (String) obj;
				try {
					// Only the JSON mode checks for a null callback; mode 0 invokes its listener
					// without a check.
					if (target != null) {
						String trimToNull = AppUtils.trimToNull(raw);
						// If trimming leaves null, a value from DefaultValues is parsed instead,
						// so JSONObject always gets a string.
						if (trimToNull == null) {
							trimToNull = DefaultValues.get(1);
						}
						JSONObject jSONObject = new JSONObject(trimToNull);
						target.invoke(new ReportSender.SendResult(jSONObject.optString(StringDecoderA4.decode(4)), jSONObject.optBoolean(KeyDecoder.decode(4))));
					}
				} catch (JSONException e) {
					// JSONException is a checked exception, so sneakyThrow rethrows it unchanged
					// instead of wrapping it.
					throw sneakyThrow(e);
				}
				return UnitObject.instance;
		}
	}


	/**
	 * The HttpRequest argument is not stored; only the callback is kept, with mode 0.
	 */
	public CallbackAdapter4(KtFunction1 function1, HttpRequest httpRequest) {
		mode = 0;
		callback = function1;
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
