package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

import weblogic.management.runtime.NodeManagerRuntimeMBean;

/**
 *  This interface represents a machine.
 */
public interface MachineMBean extends ConfigurationMBean {

    /**
     * Same value as MachineMBean_CachingStub.serialVersionUID; both hold the identical number.
     */
    long CACHING_STUB_SVUID = -8290818028212358324L;

	NodeManagerMBean getNodeManager();

	NodeManagerRuntimeMBean lookupNodeManagerRuntime();

    /**
     * Returns the list of addresses associated with this machine.
     * @return A list of addresses.
     */
    String[] getAddresses();

    /**
     * Sets the list of addresses associated with this machine.
     * @param addresses A list of addresses
     */
    void setAddresses(String[] addresses) throws InvalidAttributeValueException;

}
