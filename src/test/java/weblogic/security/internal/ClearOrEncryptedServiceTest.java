/*
 * Checks ClearOrEncryptedService over the encryption service that SerializedSystemIni builds from
 * a domain directory. Values are encrypted and decrypted with one domain's secret, and the results
 * are then tried against a second domain and against a damaged value.
 */
package weblogic.security.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import weblogic.security.internal.encryption.ClearOrEncryptedService;
import weblogic.security.internal.encryption.EncryptionServiceException;

/** Passwords in a domain's configuration, encrypted with the domain's SerializedSystemIni.dat. */
public class ClearOrEncryptedServiceTest {

    @Test
    public void encryptedValuesDecryptOnlyWithTheirDomainsSecret() throws Exception {
        File d1 = Files.createTempDirectory("domain1").toFile();
        File d2 = Files.createTempDirectory("domain2").toFile();
        // Passing d1 makes SerializedSystemIni write its file into that directory, as the isFile
        // check below confirms.
        ClearOrEncryptedService s1 = new ClearOrEncryptedService(SerializedSystemIni.getEncryptionService(d1.getPath()));
        String enc = s1.encrypt("password");
        assertTrue(enc.startsWith("{3DES}"));
        // The same clear text encrypts to a different string each time, so tests may compare
        // decrypted values but never encrypted ones.
        assertNotEquals(enc, s1.encrypt("password"));
        // A value that already carries the "{3DES}" prefix is returned unchanged, so encrypting
        // twice is harmless.
        assertEquals(enc, s1.encrypt(enc));
        assertTrue(new File(d1, SerializedSystemIni.FILE_NAME).isFile());
        assertEquals("password", s1.decrypt(enc));
        // A value without the prefix is returned as it stands.
        assertEquals("clear text", s1.decrypt("clear text"));

        ClearOrEncryptedService s2 = new ClearOrEncryptedService(SerializedSystemIni.getEncryptionService(d2.getPath()));
        // A second domain's secret must not recover the password; it may throw or return other
        // text, and either outcome passes.
        try {
            String other = s2.decrypt(enc);
            assertNotEquals("password", other);
        } catch (EncryptionServiceException expected) {
        }
        try {
            // A prefixed value whose body cannot be decoded must throw rather than return
            // anything.
            s1.decrypt("{3DES}not base64!");
            fail("decrypted a damaged value");
        } catch (EncryptionServiceException expected) {
        }
    }
}
