package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** One action a UPnP service offers (an SCPD &lt;action&gt;): its name and its arguments in order. */
public final class UpnpAction {
    public final String name;
    public final List<UpnpArgument> arguments;

    public UpnpAction(String name, List<UpnpArgument> arguments) {
        this.name = name;
        this.arguments = Collections.unmodifiableList(arguments);
    }

    @Override
    public String toString() {
        return name + arguments;
    }

    /** Collects an &lt;action&gt; element's name and argument builders while the SCPD is parsed. */
    public static final class Builder {
        public String name;
        public final ArrayList<UpnpArgument.Builder> argumentBuilderList = new ArrayList<>();

        public UpnpAction build() {
            ArrayList<UpnpArgument> arguments = new ArrayList<>(argumentBuilderList.size());
            for (UpnpArgument.Builder argument : argumentBuilderList) {
                arguments.add(argument.build());
            }
            return new UpnpAction(name, arguments);
        }
    }
}
