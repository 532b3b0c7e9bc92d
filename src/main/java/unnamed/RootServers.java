/*
 * Builds fixed tables of IPv4 and IPv6 addresses for the lettered root-servers.net hosts during
 * class initialisation. Each address carries its host name, so no lookup is made. The create
 * methods also fill the name maps as a side effect, which is why those maps are declared above the
 * static blocks.
 */
package unnamed;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;

public final class RootServers {

    /**
     * Java runs static initialisers in text order, so these maps must stay above the static
     * blocks; placed below them, the create methods would find the maps still null. Keys are boxed
     * Character letters such as 'a', not Strings.
     */
    public static final HashMap ipv4ByName = new HashMap();
    public static final HashMap ipv6ByName = new HashMap();
    public static final Inet4Address[] ipv4Roots;
    /**
     * Holds ten entries, one for each letter passed in the second static block.
     */
    public static final Inet6Address[] ipv6Roots;
    static {
        // The ints are cast to bytes, so 198 becomes -58 as a Java byte. getByAddress keeps the
        // bit pattern, so the address still reads 198.41.0.4.
        Inet4Address aRoot = createIpv4Root('a', 198, 41, 0, 4);
        Inet4Address bRoot = createIpv4Root('b', 192, 228, 79, 201);
        Inet4Address cRoot = createIpv4Root('c', 192, 33, 4, 12);
        Inet4Address dRoot = createIpv4Root('d', 199, 7, 91, 13);
        Inet4Address eRoot = createIpv4Root('e', 192, 203, 230, 10);
        Inet4Address fRoot = createIpv4Root('f', 192, 5, 5, 241);
        Inet4Address gRoot = createIpv4Root('g', 192, 112, 36, 4);
        Inet4Address hRoot = createIpv4Root('h', 198, 97, 190, 53);
        Inet4Address iRoot = createIpv4Root('i', 192, 36, 148, 17);
        Inet4Address jRoot = createIpv4Root('j', 192, 58, 128, 30);
        Inet4Address kRoot = createIpv4Root('k', 193, 0, 14, 129);
        Inet4Address lRoot = createIpv4Root('l', 199, 7, 83, 42);
        Inet4Address mRoot = createIpv4Root('m', 202, 12, 27, 33);
        // Thirteen entries, letters a through m in order. A failed create leaves null in its slot.
        ipv4Roots = new Inet4Address[]{aRoot,bRoot,cRoot,dRoot,eRoot,fRoot,gRoot,hRoot,iRoot,jRoot,kRoot,lRoot,mRoot};
    }
    static {ipv6Roots = new Inet6Address[]{
            createIpv6Root('a', 0x503, 0xba3e, 0x2, 0x30),
            createIpv6Root('b', 0x500, 0x84,   0x0, 0xb),
            createIpv6Root('c', 0x500, 0x2,    0x0, 0xc),
            createIpv6Root('d', 0x500, 0x2d,   0x0, 0xd),
            createIpv6Root('f', 0x500, 0x2f,   0x0, 0xf),
            createIpv6Root('h', 0x500, 0x1,    0x0, 0x53),
            createIpv6Root('i', 0x7fe, 0x0,    0x0, 0x53),
            createIpv6Root('j', 0x503, 0xc27,  0x2, 0x30),
            createIpv6Root('l', 0x500, 0x3,    0x0, 0x42),
            createIpv6Root('m', 0xdc3, 0x0,    0x0, 0x35),
    };}

    public static Inet4Address createIpv4Root(char c, int a0, int a1, int a2, int a3) {
        try {
            final String name = c + ".root-servers.net";
            byte[] ip = new byte[] {(byte)a0, (byte)a1, (byte)a2, (byte)a3};
            // Given four bytes, getByAddress returns an Inet4Address and attaches the given name
            // without resolving anything.
            Inet4Address addr = (Inet4Address)InetAddress.getByAddress(name, ip);
            ipv4ByName.put(c, addr);
            return addr;
        } catch (UnknownHostException e) {
            LogSink.instance.log("RootServers", String.valueOf(e));
            return (Inet4Address) null;
        }
    }

    // builds an address of the form 2001:a0:a1::a2:a3 (a2 and a3 are single bytes)
    public static Inet6Address createIpv6Root(char c, int a0, int a1,int a2, int a3) {
        try {
            final String name = c + ".root-servers.net";
            // Trace for 'a': 0x503 and 0xba3e fill bytes 2 to 5 as 05 03 ba 3e, bytes 6 to 12 stay
            // zero, byte 13 is 0x02 and byte 15 is 0x30, giving 2001:503:ba3e::2:30. The byte
            // casts keep only the low eight bits of a2 and a3.
            byte[] ip = new byte[] {
                    (byte)(0x20), (byte)(0x01),
                    (byte)(a0 >> 8), (byte)(a0),
                    (byte)(a1 >> 8), (byte)(a1),
                    (byte)(0x00), (byte)(0x00),
                    (byte)(0x00), (byte)(0x00),
                    (byte)(0x00), (byte)(0x00),
                    (byte)(0x00), (byte)(a2),
                    (byte)(0x00), (byte)(a3)
            };
            // Given sixteen bytes, getByAddress returns an Inet6Address and attaches the name
            // without a lookup.
            Inet6Address addr = (Inet6Address)InetAddress.getByAddress(name, ip);
            ipv6ByName.put(c, addr);
            return addr;
        } catch (UnknownHostException e) {
            LogSink.instance.log("RootServers", String.valueOf(e));
            return (Inet6Address) null;
        }
    }
}
