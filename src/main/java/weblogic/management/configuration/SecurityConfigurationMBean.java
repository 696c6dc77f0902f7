/*
 * Declares a configuration bean's operations for reading and setting a credential and whether it
 * was generated, finding realms by name, as the default or all together, and reading an encrypted
 * secret key and a salt as byte arrays.
 */
package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

public interface SecurityConfigurationMBean extends ConfigurationMBean {
	public boolean isCredentialGenerated();
	public String getCredential();
	public void setCredential(String credential_) throws InvalidAttributeValueException;
	public void setCredentialGenerated(boolean credentialGenerated_);
	public weblogic.management.security.RealmMBean findDefaultRealm();
	public weblogic.management.security.RealmMBean findRealm(String realmName_);
	public weblogic.management.security.RealmMBean[] findRealms();
	public byte[] getEncryptedSecretKey();
	public byte[] getSalt();
}
