package weblogic.management.configuration;

import java.util.Properties;

import javax.management.InvalidAttributeValueException;

public interface MailSessionMBean extends RMCFactoryMBean {

    /**
     * As an interface field, this is implicitly public, static and final.
     */
    long CACHING_STUB_SVUID = 3289744048139120103L;

    Properties getProperties();

  /**
    * Sets the mail session properties.
    */ 
    void setProperties(Properties properties) throws InvalidAttributeValueException;

}
