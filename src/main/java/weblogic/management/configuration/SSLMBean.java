/*
 * Declares the SSL settings of a configuration MBean as reader and writer pairs for flags, file
 * names, key material, timeouts, cipher suites and acceleration choices. The setters that declare
 * InvalidAttributeValueException may reject a value, while the others declare no checked failure.
 */
package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

public interface SSLMBean
  extends ConfigurationMBean
{
  /**
   * A fixed serial version constant declared on the interface, in the same form as the
   * serialVersionUID that the caching stub above keeps.
   */
  public static final long CACHING_STUB_SVUID = -8659168767169276001L;
  
  public abstract boolean isEnabled();
  
  public abstract void setEnabled(boolean enabled)
    throws InvalidAttributeValueException;
  
  public abstract boolean isHandlerEnabled();
  
  public abstract void setHandlerEnabled(boolean handlerEnabled);
  
  /**
   * Whether the listen port is enabled can only be read here. The port number itself has both a
   * getter and a setter.
   */
  public abstract boolean isListenPortEnabled();
  
  public abstract void setListenPort(int port);
  
  public abstract int getListenPort();
  
  public abstract String getHostnameVerifier();
  
  public abstract void setHostnameVerifier(String hostnameVerifier)
    throws InvalidAttributeValueException;
  
  public abstract String getCertAuthenticator();
  
  public abstract void setCertAuthenticator(String certAuthenticator)
    throws InvalidAttributeValueException;
  
  public abstract String getServerKeyFileName();
  
  public abstract void setServerKeyFileName(String fileName);
  
  public abstract String getServerCertificateFileName();
  
  public abstract void setServerCertificateFileName(String fileName);
  
  public abstract String getServerCertificateChainFileName();
  
  public abstract void setServerCertificateChainFileName(String fileName);
  
  public abstract String getServerPrivateKeyAlias();
  
  public abstract void setServerPrivateKeyAlias(String alias);
  
  /**
   * The pass phrase is read and written as a plain String, so any caller holding the bean can read
   * it back.
   */
  public abstract String getServerPrivateKeyPassPhrase();
  
  public abstract void setServerPrivateKeyPassPhrase(String passPhrase);
  
  public abstract String getTrustedCAFileName();
  
  public abstract void setTrustedCAFileName(String fileName)
    throws InvalidAttributeValueException;
  
  public abstract boolean isClientCertificateEnforced();
  
  public abstract void setClientCertificateEnforced(boolean enforced);
  
  public abstract boolean isHostnameVerificationIgnored();
  
  public abstract void setHostnameVerificationIgnored(boolean ignored)
    throws InvalidAttributeValueException;
  
  public abstract int getExportKeyLifespan();
  
  public abstract void setExportKeyLifespan(int lifespan)
    throws InvalidAttributeValueException;
  
  /**
   * The name gives the unit as milliseconds, and this setter declares no exception for any int
   * value.
   */
  public abstract int getLoginTimeoutMillis();
  
  public abstract void setLoginTimeoutMillis(int millis);
  
  /**
   * The setter takes the whole array at once and may reject it through
   * InvalidAttributeValueException.
   */
  public abstract String[] getCiphersuites();
  
  public abstract void setCiphersuites(String[] ciphersuites)
    throws InvalidAttributeValueException;
  
  public abstract int getCertificateCacheSize();
  
  public abstract void setCertificateCacheSize(int size);
  
  public abstract boolean isKeyEncrypted();
  
  public abstract void setKeyEncrypted(boolean encrypted)
    throws InvalidAttributeValueException;
  
  public abstract boolean isTwoWaySSLEnabled();
  
  public abstract void setTwoWaySSLEnabled(boolean enabled);
  
  /**
   * Modelled as an int rather than a boolean, and the setter may reject values it does not accept.
   */
  public abstract int getPeerValidationEnforced();
  
  public abstract void setPeerValidationEnforced(int enforced)
    throws InvalidAttributeValueException;
  
  public abstract boolean isUseJava();
  
  public abstract void setUseJava(boolean useJava);
  
  /**
   * Each acceleration choice is a String, and the three setters may each refuse a value with
   * InvalidAttributeValueException.
   */
  public abstract String getRSAAcceleration();
  
  public abstract void setRSAAcceleration(String acceleration)
    throws InvalidAttributeValueException;
  
  public abstract String getMDAcceleration();
  
  public abstract void setMDAcceleration(String acceleration)
    throws InvalidAttributeValueException;
  
  public abstract String getRC4Acceleration();
  
  public abstract void setRC4Acceleration(String acceleration)
    throws InvalidAttributeValueException;
}
