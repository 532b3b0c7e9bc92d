package unnamed;

public final class IndexedRequestSpec extends ParamBinding
{
    public final SpecOwner owner;

    public IndexedRequestSpec(SpecOwner owner, SpecData data, SpecField[] fields, int index)
    {
        super(data, fields, index);
        this.owner = owner;
    }
}
