/*
 * Hands data, fields and index to ParamBinding and keeps the RegistrationMethods.Builder it
 * belongs to in owner.
 */
package unnamed;

public final class IndexedRequestSpec extends ParamBinding
{
    public final com.google.android.gms.common.api.internal.RegistrationMethods.Builder owner;

    public IndexedRequestSpec(com.google.android.gms.common.api.internal.RegistrationMethods.Builder owner, com.google.android.gms.common.api.internal.ListenerHolder data, com.google.android.gms.common.Feature[] fields, int index)
    {
        super(data, fields, index);
        this.owner = owner;
    }
}
