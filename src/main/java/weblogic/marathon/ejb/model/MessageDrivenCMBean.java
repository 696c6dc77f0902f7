/*
 * Exposes a message-driven bean's deployment settings as editable properties. It reads and writes
 * two descriptor objects. The standard bean from getDescriptor().getBean() holds the acknowledge
 * mode, selector, transaction type and destination element. The server-specific message-driven
 * descriptor from the WebLogic bean holds the JNDI names, client ID, polling interval and
 * foreign-provider settings. Getters for the server-specific fields return null while that
 * descriptor is absent, whereas setters create it first through
 * getOrCreateMessageDrivenDescriptor. Each setter captures the old value before writing and then
 * fires a property change keyed by one of the constants below.
 */
package weblogic.marathon.ejb.model;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.management.descriptors.ejb20.MessageDrivenDestinationMBean;
import weblogic.management.descriptors.ejb20.MessageDrivenDestinationMBeanImpl;
import weblogic.management.descriptors.ejb20.MessageDrivenMBean;
import weblogic.management.descriptors.weblogic.MessageDrivenDescriptorMBean;
import weblogic.marathon.model.EJBJarCMBean;
import weblogic.marathon.utils.UIUtils;
import weblogic.utils.Debug;

public class MessageDrivenCMBean
  extends BaseEJBCMBean
{
  /**
   * Property names used as keys in the property-change events fired by the setters in this class.
   */
  public static final String DESTINATION_JNDI_NAME = "<destination-jndi-name>";
  public static final String DESTINATION_TYPE = "<destination-type>";
  public static final String SUBSCRIPTION_DURABILITY = "<subscription-durability>";
  public static final String TRANSACTION_TYPE = "<transaction-type>";
  public static final String MESSAGE_SELECTOR = "<message-selector>";
  public static final String ACKNOWLEDGE_MODE = "<acknowledge-mode>";
  public static final String JMS_POLLING_INTERVAL_SECONDS = "<jms-polling-interval-seconds>";
  public static final String JMS_CLIENT_ID = "<jms-client-id>";
  public static final String INITIAL_CONTEXT_FACTORY = "<initial-context-factory>";
  public static final String CONNECTION_FACTORY_JNDI_NAME = "<connection-factory-jndi-name>";
  public static final String PROVIDER_URL = "<provider-url>";
  public static final String USE_FOREIGN_JMS_PROVIDER = "UseForeignJMSProvider";
  
  /**
   * The descriptor's bean must be a MessageDrivenMBean; every cast of getDescriptor().getBean() in
   * this class relies on this assertion.
   */
  public MessageDrivenCMBean(CompositeMBeanDescriptor descriptor, EJBJarCMBean jar)
  {
    super(descriptor, jar);
    
    Debug.assertion(descriptor.getBean() instanceof MessageDrivenMBean);
  }
  
  /**
   * Produces the spelling stored as subscription durability; getDurable reads it back
   * case-insensitively, so "Durable" maps to true and "NonDurable" to false.
   */
  private String durableToString(boolean durable)
  {
    return durable ? "Durable" : "NonDurable";
  }
  
  public String getAcknowledgeMode()
  {
    MessageDrivenMBean mdBean = (MessageDrivenMBean)getDescriptor().getBean();
    
    return mdBean.getAcknowledgeMode();
  }
  
  public String getConnectionFactoryJNDIName()
  {
    String jndiName = null;
    MessageDrivenDescriptorMBean mdDescriptor = getMessageDrivenDescriptor();
    if (mdDescriptor != null) {
      jndiName = mdDescriptor.getConnectionFactoryJNDIName();
    }
    return jndiName;
  }
  
  public String getDestinationJNDIName()
  {
    String jndiName = null;
    if (getMessageDrivenDescriptor() != null) {
      jndiName = getMessageDrivenDescriptor().getDestinationJNDIName();
    }
    return jndiName;
  }
  
  /**
   * Reading goes through getOrCreateDestination, so if the bean has no destination element,
   * calling this getter adds an empty one to the descriptor.
   */
  public String getDestinationType()
  {
    MessageDrivenMBean mdBean = (MessageDrivenMBean)getDescriptor().getBean();
    
    MessageDrivenDestinationMBean destination = getOrCreateDestination();
    return destination.getDestinationType();
  }
  
  /**
   * True only when the stored durability equals "durable" ignoring case; a missing value,
   * "NonDurable" or any other text gives false. Like getDestinationType, this may create the
   * destination element.
   */
  public boolean getDurable()
  {
    MessageDrivenMBean mdBean = (MessageDrivenMBean)getDescriptor().getBean();
    
    MessageDrivenDestinationMBean destination = getOrCreateDestination();
    
    return "durable".equalsIgnoreCase(destination.getSubscriptionDurability());
  }
  
  public String getInitialContextFactory()
  {
    String factory = null;
    MessageDrivenDescriptorMBean mdDescriptor = getMessageDrivenDescriptor();
    if (mdDescriptor != null) {
      factory = mdDescriptor.getInitialContextFactory();
    }
    return factory;
  }
  
  public String getJMSClientID()
  {
    String clientId = null;
    if (getDescriptor().getWlBean().getMessageDrivenDescriptor() != null) {
      clientId = getDescriptor().getWlBean().getMessageDrivenDescriptor().getJMSClientID();
    }
    return clientId;
  }
  
  /**
   * Returns the int setting as a decimal string, e.g. 10 becomes "10", or null when there is no
   * server-specific message-driven descriptor.
   */
  public String getJMSPollingIntervalSeconds()
  {
    String seconds = null;
    if (getDescriptor().getWlBean().getMessageDrivenDescriptor() != null) {
      seconds = new Integer(getDescriptor().getWlBean().getMessageDrivenDescriptor().getJMSPollingIntervalSeconds()).toString();
    }
    return seconds;
  }
  
  private MessageDrivenDescriptorMBean getMessageDrivenDescriptor()
  {
    return getDescriptor().getWlBean().getMessageDrivenDescriptor();
  }
  
  public String getMessageSelector()
  {
    MessageDrivenMBean mdBean = (MessageDrivenMBean)getDescriptor().getBean();
    
    return mdBean.getMessageSelector();
  }
  
  /**
   * Lazily attaches a new MessageDrivenDestinationMBeanImpl when the bean has none, then returns
   * the bean's destination after that check.
   */
  private MessageDrivenDestinationMBean getOrCreateDestination()
  {
    MessageDrivenMBean mdBean = (MessageDrivenMBean)getDescriptor().getBean();
    if (mdBean.getMessageDrivenDestination() == null)
    {
      MessageDrivenDestinationMBeanImpl newDestination = new MessageDrivenDestinationMBeanImpl();
      mdBean.setMessageDrivenDestination(newDestination);
    }
    return mdBean.getMessageDrivenDestination();
  }
  
  public String getProviderURL()
  {
    String url = null;
    MessageDrivenDescriptorMBean mdDescriptor = getMessageDrivenDescriptor();
    if (mdDescriptor != null) {
      url = mdDescriptor.getProviderURL();
    }
    return url;
  }
  
  public String getTransactionType()
  {
    MessageDrivenMBean mdBean = (MessageDrivenMBean)getDescriptor().getBean();
    
    return mdBean.getTransactionType();
  }
  
  /**
   * Derived rather than stored: true when a provider URL is set, false when it is null, and null
   * when the server-specific descriptor does not exist. For example, an existing descriptor with
   * no provider URL gives Boolean.FALSE.
   */
  public Boolean getUseForeignJMSProvider()
  {
    Boolean useForeign = null;
    MessageDrivenDescriptorMBean mdDescriptor = getMessageDrivenDescriptor();
    if (mdDescriptor != null) {
      useForeign = new Boolean(mdDescriptor.getProviderURL() != null);
    }
    return useForeign;
  }
  
  /**
   * Compares the destination type with "javax.jms.topic" ignoring case, so "javax.jms.Topic"
   * counts as a topic; the read may create the destination element.
   */
  public boolean isTopic()
  {
    return "javax.jms.topic".equalsIgnoreCase(getDestinationType());
  }
  
  private static void logMessage(String message)
  {
    System.out.println(new StringBuffer().append("[MDCMBean] ").append(message).toString());
  }
  
  public void setAcknowledgeMode(String newValue)
  {
    // The old value is read before the write so the event reports the change; the event carries
    // newValue as passed, while the bean stores convertString(newValue).
    String oldValue = getAcknowledgeMode();
    
    MessageDrivenMBean mdBean = (MessageDrivenMBean)getDescriptor().getBean();
    
    mdBean.setAcknowledgeMode(convertString(newValue));
    firePropertyChange(ACKNOWLEDGE_MODE, oldValue, newValue);
  }
  
  public void setConnectionFactoryJNDIName(String newValue)
  {
    String oldValue = getConnectionFactoryJNDIName();
    getOrCreateMessageDrivenDescriptor().setConnectionFactoryJNDIName(convertString(newValue));
    firePropertyChange(CONNECTION_FACTORY_JNDI_NAME, oldValue, newValue);
  }
  
  public void setDestinationJNDIName(String newValue)
  {
    // The descriptor is created before the old value is read, so both the read and the write use
    // the same descriptor; unlike most setters here, the value is stored without convertString.
    MessageDrivenDescriptorMBean mdDescriptor = getOrCreateMessageDrivenDescriptor();
    
    String oldValue = getDestinationJNDIName();
    mdDescriptor.setDestinationJNDIName(newValue);
    
    firePropertyChange(DESTINATION_JNDI_NAME, oldValue, newValue);
  }
  
  public void setDestinationType(String newValue)
  {
    MessageDrivenMBean mdBean = (MessageDrivenMBean)getDescriptor().getBean();
    
    // This read goes through getOrCreateDestination and runs first, so the destination exists
    // before the direct getMessageDrivenDestination() call on the next line.
    String oldValue = getDestinationType();
    mdBean.getMessageDrivenDestination().setDestinationType(newValue);
    
    firePropertyChange(DESTINATION_TYPE, oldValue, newValue);
  }
  
  public void setDurable(Boolean durable)
  {
    // Unboxes and delegates; a null argument throws NullPointerException.
    setDurable(durable.booleanValue());
  }
  
  public void setDurable(boolean durable)
  {
    MessageDrivenMBean mdBean = (MessageDrivenMBean)getDescriptor().getBean();
    
    Boolean oldValue = new Boolean(getDurable());
    Boolean newValue = new Boolean(durable);
    
    String durability = durableToString(durable);
    
    MessageDrivenDestinationMBean destination = getOrCreateDestination();
    destination.setSubscriptionDurability(durability);
    
    // Old and new values are boxed, so listeners receive Boolean objects under the
    // subscription-durability key.
    firePropertyChange(SUBSCRIPTION_DURABILITY, oldValue, newValue);
  }
  
  public void setInitialContextFactory(String newValue)
  {
    String oldValue = getInitialContextFactory();
    
    // Input judged empty by UIUtils.isEmptyString becomes null before storing, so the event then
    // reports null as the new value.
    if (UIUtils.isEmptyString(newValue)) {
      newValue = null;
    }
    MessageDrivenDescriptorMBean mdDescriptor = getOrCreateMessageDrivenDescriptor();
    
    mdDescriptor.setInitialContextFactory(convertString(newValue));
    
    firePropertyChange(INITIAL_CONTEXT_FACTORY, oldValue, newValue);
  }
  
  public void setJMSClientID(String newValue)
  {
    String oldValue = getJMSClientID();
    
    getOrCreateMessageDrivenDescriptor().setJMSClientID(convertString(newValue));
    
    firePropertyChange(JMS_CLIENT_ID, oldValue, newValue);
  }
  
  public void setJMSPollingIntervalSeconds(String newValue)
  {
    String oldValue = getJMSPollingIntervalSeconds();
    
    MessageDrivenDescriptorMBean mdDescriptor = getOrCreateMessageDrivenDescriptor();
    // Input that does not parse as an int, including null, falls back to 0: "30" stores 30 and
    // "abc" stores 0. The event still reports the raw string.
    int seconds = 0;
    try
    {
      seconds = new Integer(newValue).intValue();
    }
    catch (NumberFormatException e) {}
    mdDescriptor.setJMSPollingIntervalSeconds(seconds);
    
    firePropertyChange(JMS_POLLING_INTERVAL_SECONDS, oldValue, newValue);
  }
  
  public void setMessageSelector(String newValue)
  {
    String oldValue = getMessageSelector();
    
    MessageDrivenMBean mdBean = (MessageDrivenMBean)getDescriptor().getBean();
    
    mdBean.setMessageSelector(convertString(newValue));
    firePropertyChange(MESSAGE_SELECTOR, oldValue, newValue);
  }
  
  public void setProviderURL(String newValue)
  {
    String oldValue = getProviderURL();
    getOrCreateMessageDrivenDescriptor().setProviderURL(convertString(newValue));
    firePropertyChange(PROVIDER_URL, oldValue, newValue);
  }
  
  public void setTransactionType(String newValue)
  {
    // Writes each transaction-type change to standard output with the [MDCMBean] prefix.
    logMessage(new StringBuffer().append("SET TX TYPE:").append(newValue).toString());
    MessageDrivenMBean mdBean = (MessageDrivenMBean)getDescriptor().getBean();
    
    String oldValue = getTransactionType();
    mdBean.setTransactionType(newValue);
    firePropertyChange(TRANSACTION_TYPE, oldValue, newValue);
  }
  
  public void setUseForeignJMSProvider(Boolean useForeign)
  {
    // Creates the server-specific descriptor even when nothing else changes. FALSE clears the
    // initial context factory, connection factory JNDI name and provider URL through their
    // setters, and each of those setters fires its own event. TRUE or null changes nothing more,
    // and no event is fired under a use-foreign-provider key.
    MessageDrivenDescriptorMBean mdDescriptor = getOrCreateMessageDrivenDescriptor();
    if (Boolean.FALSE.equals(useForeign))
    {
      setInitialContextFactory(null);
      setConnectionFactoryJNDIName(null);
      setProviderURL(null);
    }
  }
  
  public void setUseForeignJMSProvider(boolean useForeign)
  {
    setUseForeignJMSProvider(new Boolean(useForeign));
  }
}
