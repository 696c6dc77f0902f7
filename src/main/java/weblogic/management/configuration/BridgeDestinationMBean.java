package weblogic.management.configuration;

import java.util.Properties;

import javax.management.InvalidAttributeValueException;

/**
 * Configuration of a bridge destination.
 */
public interface BridgeDestinationMBean extends BridgeDestinationCommonMBean {

	/**
	 * Serial version UID of BridgeDestinationMBean_CachingStub. Changing it makes streams written
	 * under the old value unreadable by that class.
	 */
	public static final long  CACHING_STUB_SVUID = 4939973338635444296L;

    /**
     * Gets the properties of this bridge destination.
     */
    public Properties getProperties();

    /**
     * Sets the properties of this bridge destination.
     */
    public void setProperties(Properties props) throws InvalidAttributeValueException;

}
