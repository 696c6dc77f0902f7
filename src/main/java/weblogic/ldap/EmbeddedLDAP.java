package weblogic.ldap;

import java.io.File;
import java.io.IOException;

import weblogic.management.internal.BootStrap;
import weblogic.server.Server;

/**
 * Stand-in for the server's embedded directory server (an engine this build does not have): it
 * prepares the directory's data folder, <root>/<server>/ldap, and reports at start that no
 * directory is served, so the security providers keep their data in their own stores.
 */
public final class EmbeddedLDAP {

    private File dataDir;

    public EmbeddedLDAP() {
    }

    /** Creates the data folder of the directory. */
    public void initialize() throws IOException {
        dataDir = new File(new File(BootStrap.getRootDirectory(), Server.getConfig().getName()), "ldap");
        if (!dataDir.isDirectory() && !dataDir.mkdirs()) {
            throw new IOException("Could not create the embedded LDAP folder " + dataDir);
        }
    }

    public void start() {
        System.out.println("Embedded LDAP: no directory server in this build; data folder "
            + dataDir.getAbsolutePath());
    }
}
