package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * Configuration of a distributed destination: its load balancing policy and its default JMS
 * template.
 */
public interface JMSDistributedDestinationMBean extends
		JMSVirtualDestinationMBean {

	/** Set the load balancing policy for this DD.
	 * @param param
	 * @throws InvalidAttributeValueException
	 */
	public void setLoadBalancingPolicy(String param)
			throws InvalidAttributeValueException;

	/** Get the Load Balancing Policy for this Distributed Destination.
	 * @return A String containing the load balancing policy.
	 */
	public String getLoadBalancingPolicy();

	/** Get Default JMSTemplate for this DD
	 * @return the template 
	 */
	public JMSTemplateMBean getTemplate();

}
