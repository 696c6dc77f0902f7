package weblogic.nodemanager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;
import java.util.TreeSet;
import java.util.Iterator;

import weblogic.security.internal.encryption.ClearOrEncryptedService;

/**
 * The node manager's settings file, nodemanager.properties in the directory it runs in. Each
 * setting in the file that the command line does not set (-D) becomes a system property, where
 * the node manager reads its settings. The key password may be kept encrypted; it is decrypted
 * with the encryption service once that is set.
 */
public final class NodeManagerProperties {

    static final String FILE_NAME = "nodemanager.properties";

    private final Properties fileProps = new Properties();
    private ClearOrEncryptedService encrypter;

    NodeManagerProperties() {
        File f = new File(System.getProperty("user.dir"), FILE_NAME);
        if (f.exists()) {
            try {
                FileInputStream in = new FileInputStream(f);
                try {
                    fileProps.load(in);
                } finally {
                    in.close();
                }
            } catch (IOException e) {
                System.out.println(NodeManagerHelper.formatMessage("Could not read "
                    + f.getAbsolutePath() + ": " + e, "Error"));
            }
        }
        for (Enumeration e = fileProps.propertyNames(); e.hasMoreElements(); ) {
            String name = (String) e.nextElement();
            if (System.getProperty(name) == null) {
                System.setProperty(name, fileProps.getProperty(name));
            }
        }
    }

    /** Prints the node manager settings in effect (the key password hidden). */
    void dumpAllProperties() {
        TreeSet names = new TreeSet();
        for (Enumeration e = System.getProperties().propertyNames(); e.hasMoreElements(); ) {
            String name = (String) e.nextElement();
            if (name.startsWith("weblogic.")) names.add(name);
        }
        for (Iterator it = names.iterator(); it.hasNext(); ) {
            String name = (String) it.next();
            String value = name.equals(NodeManager.KEY_PASSWORD_PROP) ? "********"
                : System.getProperty(name);
            System.out.println(NodeManagerHelper.formatMessage(name + " = " + value, "Info"));
        }
    }

    void setEncryptionService(ClearOrEncryptedService encrypter) {
        this.encrypter = encrypter;
    }

    /** The key password, decrypted where it is kept encrypted; the default when none is set. */
    String getKeyPassword() {
        String pw = System.getProperty(NodeManager.KEY_PASSWORD_PROP);
        if (pw == null || pw.length() == 0) return NodeManager.DEFAULT_KEY_PASSWORD;
        if (encrypter != null && ClearOrEncryptedService.isEncrypted(pw)) {
            return encrypter.decrypt(pw);
        }
        return pw;
    }
}
