package weblogic.security.internal;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;

import weblogic.security.Salt;
import weblogic.security.internal.encryption.EncryptionService;
import weblogic.security.internal.encryption.JSafeEncryptionServiceFactory;

/**
 * The secret of a domain, kept in SerializedSystemIni.dat in the domain's root directory: a salt
 * and the domain's encrypted secret key. The file is made the first time a domain's encryption
 * service is asked for. The passwords of the domain's configuration are encrypted with it.
 */
public final class SerializedSystemIni {

    public static final String FILE_NAME = "SerializedSystemIni.dat";

    private static final String KEY_PASSWORD = "SerializedSystemIni.dat";
    private static final Hashtable services = new Hashtable();

    private SerializedSystemIni() {
    }

    /** The service of the domain that the server runs in (its weblogic.RootDirectory). */
    public static EncryptionService getEncryptionService() {
        return getEncryptionService(System.getProperty("weblogic.RootDirectory", "."));
    }

    public static synchronized EncryptionService getEncryptionService(String domainDirectory) {
        File file = new File(domainDirectory, FILE_NAME).getAbsoluteFile();
        EncryptionService service = (EncryptionService) services.get(file.getPath());
        if (service == null) {
            JSafeEncryptionServiceFactory factory = new JSafeEncryptionServiceFactory();
            try {
                byte[] salt;
                byte[] key;
                if (file.exists()) {
                    DataInputStream in = new DataInputStream(new FileInputStream(file));
                    try {
                        salt = new byte[in.readUnsignedByte()];
                        in.readFully(salt);
                        key = new byte[in.readUnsignedByte()];
                        in.readFully(key);
                    } finally {
                        in.close();
                    }
                } else {
                    salt = Salt.getRandomBytes(4);
                    key = factory.createEncryptedSecretKey(salt, KEY_PASSWORD);
                    DataOutputStream out = new DataOutputStream(new FileOutputStream(file));
                    try {
                        out.writeByte(salt.length);
                        out.write(salt);
                        out.writeByte(key.length);
                        out.write(key);
                    } finally {
                        out.close();
                    }
                }
                service = factory.getEncryptionService(salt, KEY_PASSWORD, key);
            } catch (IOException e) {
                throw new SecurityException("Cannot read or write " + file + ": " + e);
            }
            services.put(file.getPath(), service);
        }
        return service;
    }
}
