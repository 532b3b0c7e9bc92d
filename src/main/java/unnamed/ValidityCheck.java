/*
 * Int acceptor with two shared instances, modes 0 and 1. In every mode it accepts exactly the
 * values 0 and 1.
 */
package unnamed;

public final class ValidityCheck implements IntAcceptor {

    public static final ValidityCheck zeroInstance = new ValidityCheck(0);
    public static final ValidityCheck oneInstance = new ValidityCheck(1);

    public final int mode;

    public ValidityCheck(int i) {
        this.mode = i;
    }

    /**
     * Both branches give the same answer: for example, 1 is accepted while 2 and -1 are rejected,
     * whatever the mode.
     */
    @Override public final boolean accepts(int i) {
      switch (mode) {
         case 0:
             byte acceptedFlag;
             if (i != 0 && i != 1) {
                 acceptedFlag = 0;
             } else {
                 acceptedFlag = 1;
             }
             return acceptedFlag != 0;
         default:
             boolean accepted;
             if (i != 0 && i != 1) {
                 accepted = false;
             } else {
                 accepted = true;
             }
             return accepted;
     }
    }
}
