package weblogic.management.internal;

import java.io.File;
import java.io.IOException;
import java.util.Hashtable;

import weblogic.security.internal.SerializedSystemIni;
import weblogic.security.internal.encryption.ClearOrEncryptedService;
import weblogic.security.internal.encryption.EncryptionService;

/**
 * A helper class used by WebLogic MBeans for encryption of sensitive data.
 *
 *
 */
public final class EncryptedData {
	public static final String KEY_PREFIX = "weblogic.key.";
	public static final String KEY_APPL = "weblogic.oam";
	
	private static final boolean debug = false;
	/**
	 * Holds one service per domain name; entries are never removed.
	 */
	private static Hashtable domainEncryptionServices = new Hashtable();

	private static ClearOrEncryptedService getEncryptionService(
			String domainName) {
		// retrieve the cached EncryptionService
		ClearOrEncryptedService service = (ClearOrEncryptedService) domainEncryptionServices
				.get(domainName);
		if (service == null) {
			// if domain specific EncryptionService is not in cache
			// yet, then create one and cache it.
			try {
				// The service is always built from the current domain directory, whatever
				// domainName is; the name only keys the cache.
				EncryptionService es = SerializedSystemIni
						.getEncryptionService(new File(BootStrap
								.getDomainDirectory()).getCanonicalPath());
				service = new ClearOrEncryptedService(es);
				domainEncryptionServices.put(domainName, service);
			} catch (IOException ioe) {
				// A directory that cannot be resolved raises an error and nothing is cached, so the
				// next call tries again.
				throw new RuntimeException(
						"Unable to resolve the domain directory for the encryption service", ioe);
			}
		}
		return service;
	}

	/**
	 * Decrypt a string 
	 * 
	 * @param domainName - Name of the domain where the string was encrypted
	 * @param cipherText - The encrypted form of the string
	 *
	 * @return decryptedString - The cleartext form of the string
	 */
	public static String decrypt(String domainName, String cipherText) {
		ClearOrEncryptedService service = getEncryptionService(domainName);
		return service.decrypt(cipherText);
	}

	/**
	 * Encrypt a string 
	 * 
	 * @param domainName - Name of the domain where the string is to be encrypted
	 * @param clearText  - The cleartext form of the String
	 *
	 * @return cipherText - The encrypted form of the string
	 *
	 * @throws IllegalArgumentException if <tt>clearText</tt> specified is
	 * <tt>null</tt> or zero length string
	 */
	public static String encrypt(String domainName, String clearText)
			throws IllegalArgumentException {
		// Checked before the service lookup, so invalid input never creates or caches a service.
		if ((clearText == null) || clearText.length() == 0)
			throw new IllegalArgumentException(
					"Can't encrypt null or empty string");

		ClearOrEncryptedService service = getEncryptionService(domainName);
		String encryptedString = service.encrypt(clearText);
		return encryptedString;
	}
}
