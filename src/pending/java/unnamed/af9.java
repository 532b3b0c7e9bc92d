/*
 * Builds an xe9 from df9 parameters, the given id, and js4.c applied to parameters.a; any other
 * key data type throws ClassCastException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class af9 implements ei9 {
    @Override
    public final gz a(kd9 keyData, Integer id) throws GeneralSecurityException {
        df9 parameters = (df9) keyData;
        PrimitiveWrapper primitiveWrapper = cf9.a;
        xe9 builder = new xe9();
        builder.a = parameters;
        builder.c = id;
        builder.b = js4.c(parameters.a);
        return builder.a();
    }
}
