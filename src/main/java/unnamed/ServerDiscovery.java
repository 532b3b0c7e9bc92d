package unnamed;

import java.net.Inet4Address;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import jcifs.Address;
import jcifs.CIFSContext;
import jcifs.config.PropertyConfiguration;
import jcifs.context.BaseContext;
import jcifs.smb.SmbFile;

/**
 * Finds SMB servers on the local network beside the DNS-SD search (DeferredTask2 kind 2): the
 * servers that the network's browse list names, each resolved to its IPv4 address (the address
 * keys the found servers, as the DNS-SD search's do). A found server is one Server.
 */
public final class ServerDiscovery {

    /** A found server: its name (title) and address (url; the folder a share path starts from). */
    public static final class Server {
        public final String title;
        public final String url;
        public final String folder;

        public Server(String title, String host) {
            this.title = title;
            this.url = host;
            this.folder = host;
        }
    }

    private ServerDiscovery() {
    }

    /** A guest context with the client settings that SMB sources use (SwitchTask5 kind 16). */
    private static CIFSContext context() throws Exception {
        Properties properties = new Properties();
        properties.setProperty("jcifs.smb.client.minVersion", "SMB1");
        properties.setProperty("jcifs.smb.client.maxVersion", "SMB311");
        properties.setProperty("jcifs.smb.client.responseTimeout", "30000");
        properties.setProperty("jcifs.smb.client.soTimeout", "35000");
        properties.setProperty("jcifs.smb.client.connTimeout", "5000");
        properties.setProperty("jcifs.resolveOrder", "DNS,BCAST");
        return new BaseContext(new PropertyConfiguration(properties)).withGuestCrendentials();
    }

    /** The server names of every workgroup that the network's browse list holds; none on failure. */
    public static List<String> discoverNames() {
        ArrayList<String> names = new ArrayList<>();
        try {
            CIFSContext context = context();
            for (SmbFile workgroup : new SmbFile("smb://", context).listFiles()) {
                try {
                    for (SmbFile server : workgroup.listFiles()) {
                        String name = StringUtils.trimEnd(server.getName(), '/');
                        if (!name.isEmpty() && !names.contains(name)) {
                            names.add(name);
                        }
                    }
                } catch (Exception e) {
                    // a workgroup whose list can't be read is left out
                }
            }
        } catch (Exception e) {
            // no browse list on this network
        }
        return names;
    }

    /** Each name that resolves to an IPv4 address, keyed by the address; the first name wins. */
    public static Map<String, String> resolveAll(List<String> names) {
        LinkedHashMap<String, String> found = new LinkedHashMap<>();
        CIFSContext context;
        try {
            context = context();
        } catch (Exception e) {
            return found;
        }
        for (String name : names) {
            try {
                Address address = context.getNameServiceClient().getByName(name);
                if (address.toInetAddress() instanceof Inet4Address) {
                    found.putIfAbsent(address.getHostAddress(), name);
                }
            } catch (Exception e) {
                // a name that does not resolve is left out
            }
        }
        return found;
    }
}
