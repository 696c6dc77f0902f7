package weblogic.security.internal;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

import weblogic.management.configuration.SecurityMBean;
import weblogic.security.internal.encryption.ClearOrEncryptedService;

/**
 * The boot identity file (boot.properties, or the file named by weblogic.system.BootIdentityFile):
 * the user name and password that start the server without asking, kept encrypted with the
 * domain's secret.
 */
public final class BootProperties {

    private static final String USERNAME = "username";
    private static final String PASSWORD = "password";

    private static BootProperties current = null;
    private static boolean looked = false;

    private final File file;
    private final Properties props;

    private BootProperties(File file, Properties props) {
        this.file = file;
        this.props = props;
    }

    private static File bootFile(String name) {
        if (name == null) name = System.getProperty("weblogic.system.BootIdentityFile");
        if (name == null) name = new File(System.getProperty("weblogic.RootDirectory", "."), "boot.properties").getPath();
        return new File(name);
    }

    private static ClearOrEncryptedService crypter() {
        return new ClearOrEncryptedService(SerializedSystemIni.getEncryptionService());
    }

    /** The boot identity file of this start, or null when there is none. */
    public static synchronized BootProperties getBootProperties() {
        if (!looked) {
            looked = true;
            File f = bootFile(null);
            if (f.isFile()) {
                Properties p = new Properties();
                try {
                    FileInputStream in = new FileInputStream(f);
                    try {
                        p.load(in);
                    } finally {
                        in.close();
                    }
                    current = new BootProperties(f, p);
                } catch (IOException e) {
                    current = null;
                }
            }
        }
        return current;
    }

    public String getUsername() {
        return crypter().decrypt(props.getProperty(USERNAME));
    }

    public String getPassword() {
        return crypter().decrypt(props.getProperty(PASSWORD));
    }

    /** Rewrites a boot identity file that was given in clear text in its encrypted form. */
    public static synchronized void save() {
        BootProperties b = getBootProperties();
        if (b == null) return;
        String user = b.props.getProperty(USERNAME);
        String pass = b.props.getProperty(PASSWORD);
        if (ClearOrEncryptedService.isEncrypted(user) && ClearOrEncryptedService.isEncrypted(pass)) return;
        write(b.file, user, pass);
    }

    /** Writes a new boot identity file with the user and password, encrypted. */
    public static synchronized void output(SecurityMBean security, String fileName, String user, String password) {
        write(bootFile(fileName), user, password);
    }

    /** Forgets the boot identity, and deletes its file when remove is set. */
    public static synchronized void unload(boolean remove) {
        if (remove) {
            File f = current != null ? current.file : bootFile(null);
            f.delete();
        }
        current = null;
        looked = false;
    }

    private static void write(File f, String user, String password) {
        ClearOrEncryptedService c = crypter();
        Properties p = new Properties();
        if (user != null) p.setProperty(USERNAME, c.encrypt(user));
        if (password != null) p.setProperty(PASSWORD, c.encrypt(password));
        try {
            FileOutputStream out = new FileOutputStream(f);
            try {
                p.store(out, null);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            throw new SecurityException("Cannot write the boot identity file " + f + ": " + e);
        }
        if (current != null && current.file.equals(f)) {
            current = new BootProperties(f, p);
        }
    }
}
