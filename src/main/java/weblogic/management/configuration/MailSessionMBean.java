package weblogic.management.configuration;

import java.util.Properties;

import javax.management.InvalidAttributeValueException;

public interface MailSessionMBean extends RMCFactoryMBean {

    /**
     * As an interface field, this is implicitly public, static and final.
     */
    long CACHING_STUB_SVUID = 3289744048139120103L;

    /**
     * The properties the mail session's javax.mail.Session is made from (mail.host, ...).
     */
    Properties getProperties();

  /**
    * Sets the mail session properties.
    */ 
    void setProperties(Properties properties) throws InvalidAttributeValueException;

}
