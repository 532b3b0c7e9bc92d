package unnamed;

/** One argument of a UPnP action (an SCPD &lt;argument&gt;): its name, its direction and the state variable it relates to. */
public final class UpnpArgument {
    public final String name;
    public final boolean isInput;
    public final String relatedStateVariable;

    public UpnpArgument(String name, boolean isInput, String relatedStateVariable) {
        this.name = name;
        this.isInput = isInput;
        this.relatedStateVariable = relatedStateVariable;
    }

    @Override
    public String toString() {
        return (isInput ? "in " : "out ") + name + " (" + relatedStateVariable + ")";
    }

    /** Collects an &lt;argument&gt; element's fields while the SCPD is parsed. */
    public static final class Builder {
        public String name;
        public boolean isInput;
        public String relatedStateVariable;

        public UpnpArgument build() {
            return new UpnpArgument(name, isInput, relatedStateVariable);
        }
    }
}
