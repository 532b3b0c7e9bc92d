package unnamed;

import java.io.Serializable;

public abstract class Evaluable implements Serializable {

    public abstract Object getValue();

    public abstract Evaluable resolve(Transformer function);

}
