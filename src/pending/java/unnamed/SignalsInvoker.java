/*
 * Turns a JsMessageHost into a future for one call. A fresh random UUID is registered in the
 * owner's callback registry with a callback around a new ResultFuture. The method name is then
 * sent with a JSON object holding that id and the arguments. The future completes through the
 * registered callback; if building or sending the message throws, the exception is set on the
 * future instead.
 */
package unnamed;

import java.util.UUID;

import org.json.JSONObject;

public final class SignalsInvoker implements Converter3 {
    public final JSONObject args;
    public final String methodName;
    public final RequestContext2 owner;

    public SignalsInvoker(RequestContext2 requestContext2, String str, JSONObject jSONObject) {
        this.owner = requestContext2;
        this.methodName = str;
        this.args = jSONObject;
    }

    @Override
    public final ListenableFuture2 convert(Object obj) {
        String str = this.methodName;
        JSONObject jSONObject = this.args;
        MessageListener messageListener = (JsMessageHost) obj;
        CallbackRegistry callbackRegistry = this.owner.callbacks;
        ResultFuture resultFuture = new ResultFuture();
        SdkLogger logger = App.instance.logger;
        String uuid = UUID.randomUUID().toString();
        // Registering before dispatch means the callback is already in the registry when the
        // message carrying its id goes out.
        callbackRegistry.register(uuid, new FutureResultCallback(resultFuture));
        try {
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("id", uuid);
            jSONObject2.put("args", jSONObject);
            messageListener.dispatchJson(str, jSONObject2);
        } catch (Exception e) {
            resultFuture.setException(e);
        }
        return resultFuture;
    }
}
