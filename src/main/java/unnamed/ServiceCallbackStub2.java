/*
 * Forwards callback outcomes to a ServiceHelper, tagged with the client name. Errors are first
 * turned into a string by ServiceHelper.extractError, and results are passed on together with the
 * package name.
 */
package unnamed;

public final class ServiceCallbackStub2 extends FieldArithmetic {
    public final String clientName;
    public final String packageName;
    public final ServiceHelper serviceHelper;

    public ServiceCallbackStub2(ServiceHelper serviceHelper, String packageName, String clientName) {
        super(0);
        this.packageName = packageName;
        this.clientName = clientName;
        this.serviceHelper = serviceHelper;
    }

    @Override
    public final void onError(ResponseInfoRecord errorInfo) {
        final String error = ServiceHelper.extractError(errorInfo);
        serviceHelper.reportError(error, clientName);
    }

    @Override
    public final void onResult(Object obj) {
        // The result must be a ResultEnvelope, or the cast throws.
        ResultEnvelope envelope = (ResultEnvelope)obj;
        serviceHelper.reportResult(packageName, envelope, clientName);
    }
}
