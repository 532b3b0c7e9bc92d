/*
 * jc3 subtype built with false and a kc3 source, holding xk.a applied to the given bytes.
 */
package unnamed;

public final  class BytesPayload2 extends  jc3{
    public final byte[] data;
     public BytesPayload2(kc3 src, byte[] data){
        super(false,src);
        this.data=xk.a(data);
    }
}
