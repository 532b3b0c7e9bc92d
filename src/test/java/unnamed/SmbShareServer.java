/*
 * Starts an in-process SMB server for tests and stops it on close. The constructor reserves a free
 * port and builds the server configuration section by section: core pools, security with the
 * single account, the disk share backed by dir, SMB networking and dialects, then the
 * authenticator. It starts the server and waits until the port accepts connections. Callers read
 * port to connect and must close the object to shut the server down.
 */
package unnamed;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.EnumSet;

import org.filesys.server.auth.EnterpriseSMBAuthenticator;
import org.filesys.server.auth.UserAccount;
import org.filesys.server.auth.UserAccountList;
import org.filesys.server.config.CoreServerConfigSection;
import org.filesys.server.config.GlobalConfigSection;
import org.filesys.server.config.SecurityConfigSection;
import org.filesys.server.config.ServerConfiguration;
import org.filesys.server.filesys.DiskDeviceContext;
import org.filesys.server.filesys.DiskSharedDevice;
import org.filesys.server.filesys.FilesystemsConfigSection;
import org.filesys.server.filesys.SrvDiskInfo;
import org.filesys.smb.DialectSelector;
import org.filesys.smb.server.SMBConfigSection;
import org.filesys.smb.server.SMBServer;
import org.filesys.smb.server.SMBSrvSession;
import org.filesys.smb.server.disk.JavaNIODiskDriver;
import org.springframework.extensions.config.element.GenericConfigElement;

/**
 * An SMB1 server (jfileserver) on 127.0.0.1 at a free port: it shares dir as "share" to one user
 * (NTLMSSP with NTLMv2, which jcifs-ng sends: the enterprise authenticator checks it, the local one
 * only 24-byte answers; the MD4 hash comes from BouncyCastle).
 */
public final class SmbShareServer implements AutoCloseable {
    public final int port;
    private final SMBServer server;

    public SmbShareServer(File dir, String user, String password) throws Exception {
        // Binding port 0 lets the OS choose an unused port; the socket is closed at once so the
        // server can bind the same number.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        ServerConfiguration config = new ServerConfiguration("TEST");
        CoreServerConfigSection core = new CoreServerConfigSection(config);
        core.setThreadPool(4, 8);
        // Three parallel arrays: the first gives buffer sizes in bytes, and the second and third
        // give per-size counts in the same order.
        core.setMemoryPool(new int[] {256, 4096, 16384, 66000}, new int[] {20, 20, 5, 5}, new int[] {100, 50, 50, 50});
        // The section is created only to be attached to config; no reference to it is kept.
        new GlobalConfigSection(config);
        SecurityConfigSection security = new SecurityConfigSection(config);
        UserAccountList users = new UserAccountList();
        users.addUser(new UserAccount(user, password));
        security.setUserAccounts(users);
        security.setJCEProvider("org.bouncycastle.jce.provider.BouncyCastleProvider");
        JavaNIODiskDriver driver = new JavaNIODiskDriver();
        GenericConfigElement args = new GenericConfigElement("driver");
        GenericConfigElement localPath = new GenericConfigElement("LocalPath");
        localPath.setValue(dir.getAbsolutePath());
        args.addChild(localPath);
        // createContext reads the LocalPath child of args, so the share's root is dir's absolute
        // path.
        DiskDeviceContext context = (DiskDeviceContext) driver.createContext("share", args);
        context.setShareName("share");
        // the driver reports no disk size of its own: 1 GiB free of 2 (units of 64 blocks of 512 bytes)
        context.setDiskInformation(new SrvDiskInfo(65536L, 64L, 512L, 32768L));
        DiskSharedDevice share = new DiskSharedDevice("share", driver, context);
        share.setConfiguration(config);
        // The filesystem is started on the context before the share is added to the filesystems
        // section and before the server starts.
        context.startFilesystem(share);
        new FilesystemsConfigSection(config).addShare(share);
        SMBConfigSection smb = new SMBConfigSection(config);
        smb.setServerName("TEST");
        smb.setDomainName("WORKGROUP");
        // Bound to loopback only, so the share is reachable only from this machine.
        smb.setSMBBindAddress(InetAddress.getByName("127.0.0.1"));
        smb.setTcpipSMB(true);
        smb.setTcpipSMBPort(port);
        DialectSelector dialects = new DialectSelector();
        // Only the SMBv1 dialect group is enabled.
        dialects.enableGroup(DialectSelector.DialectGroup.SMBv1);
        smb.setEnabledDialects(dialects);
        smb.setSessionDebugFlags(EnumSet.noneOf(SMBSrvSession.Dbg.class));
        EnterpriseSMBAuthenticator authenticator = new EnterpriseSMBAuthenticator();
        authenticator.setDebug(false);
        // initialize runs after the security section holds the account list, so that list is
        // already part of config when the authenticator reads it.
        authenticator.initialize(config, new GenericConfigElement("authenticator"));
        smb.setAuthenticator(authenticator);
        server = new SMBServer(config);
        config.addServer(server);
        server.startServer();
        // Polls up to 50 times, 100 ms apart (about 5 seconds), and returns as soon as a probe
        // connection succeeds; if none does, the constructor still returns normally without an
        // error.
        for (int i = 0; i < 50; i++) {
            try (Socket probe = new Socket("127.0.0.1", port)) {
                return;
            } catch (java.io.IOException notYet) {
                Thread.sleep(100);
            }
        }
    }

    @Override
    public void close() {
        // Stops the server started in the constructor.
        server.shutdownServer(true);
    }
}
