package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * A resource factory (such as a mail session) that is deployed on targets and handed to
 * applications.
 */
public interface RMCFactoryMBean extends DeploymentMBean {

    /** The name the factory is bound under in JNDI. */
    String getJNDIName();

    void setJNDIName(String jndiName) throws InvalidAttributeValueException;
}
