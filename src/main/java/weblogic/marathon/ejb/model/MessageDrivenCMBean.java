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
  /**
   * Unlike the other names, this one has no element brackets; its value comes from whether a
   * provider URL is set.
   */
  public static final String USE_FOREIGN_JMS_PROVIDER = "UseForeignJMSProvider";
  
  public MessageDrivenCMBean(CompositeMBeanDescriptor paramCompositeMBeanDescriptor, EJBJarCMBean paramEJBJarCMBean)
  {
    super(paramCompositeMBeanDescriptor, paramEJBJarCMBean);
    
    // Every getter and setter casts the standard bean to MessageDrivenMBean, so a descriptor of
    // any other kind is rejected here rather than at first use.
    Debug.assertion(paramCompositeMBeanDescriptor.getBean() instanceof MessageDrivenMBean);
  }
  
  /**
   * Produces the spellings written to subscription-durability; getDurable reads them back
   * case-insensitively.
   */
  private String durableToString(boolean paramBoolean)
  {
    return paramBoolean ? "Durable" : "NonDurable";
  }
  
  public String getAcknowledgeMode()
  {
    MessageDrivenMBean localMessageDrivenMBean = (MessageDrivenMBean)getDescriptor().getBean();
    
    return localMessageDrivenMBean.getAcknowledgeMode();
  }
  
  public String getConnectionFactoryJNDIName()
  {
    String str = null;
    MessageDrivenDescriptorMBean localMessageDrivenDescriptorMBean = getMessageDrivenDescriptor();
    // The WebLogic-specific getters return null when no message-driven descriptor exists; the
    // matching setters create it.
    if (localMessageDrivenDescriptorMBean != null) {
      str = localMessageDrivenDescriptorMBean.getConnectionFactoryJNDIName();
    }
    return str;
  }
  
  public String getDestinationJNDIName()
  {
    String str = null;
    if (getMessageDrivenDescriptor() != null) {
      str = getMessageDrivenDescriptor().getDestinationJNDIName();
    }
    return str;
  }
  
  public String getDestinationType()
  {
    MessageDrivenMBean localMessageDrivenMBean = (MessageDrivenMBean)getDescriptor().getBean();
    
    // Reading has a side effect: a missing destination element is created and attached to the
    // bean, so even an unedited descriptor gains an empty destination.
    MessageDrivenDestinationMBean localMessageDrivenDestinationMBean = getOrCreateDestination();
    return localMessageDrivenDestinationMBean.getDestinationType();
  }
  
  public boolean getDurable()
  {
    MessageDrivenMBean localMessageDrivenMBean = (MessageDrivenMBean)getDescriptor().getBean();
    
    MessageDrivenDestinationMBean localMessageDrivenDestinationMBean = getOrCreateDestination();
    
    // Case-insensitive, so "Durable" and "durable" both read as true; null or any other text reads
    // as false.
    return "durable".equalsIgnoreCase(localMessageDrivenDestinationMBean.getSubscriptionDurability());
  }
  
  public String getInitialContextFactory()
  {
    String str = null;
    MessageDrivenDescriptorMBean localMessageDrivenDescriptorMBean = getMessageDrivenDescriptor();
    if (localMessageDrivenDescriptorMBean != null) {
      str = localMessageDrivenDescriptorMBean.getInitialContextFactory();
    }
    return str;
  }
  
  public String getJMSClientID()
  {
    String str = null;
    if (getDescriptor().getWlBean().getMessageDrivenDescriptor() != null) {
      str = getDescriptor().getWlBean().getMessageDrivenDescriptor().getJMSClientID();
    }
    return str;
  }
  
  public String getJMSPollingIntervalSeconds()
  {
    String str = null;
    if (getDescriptor().getWlBean().getMessageDrivenDescriptor() != null) {
      // The stored int is rendered as text, e.g. 30 becomes "30", to match the string-based
      // setter.
      str = new Integer(getDescriptor().getWlBean().getMessageDrivenDescriptor().getJMSPollingIntervalSeconds()).toString();
    }
    return str;
  }
  
  private MessageDrivenDescriptorMBean getMessageDrivenDescriptor()
  {
    return getDescriptor().getWlBean().getMessageDrivenDescriptor();
  }
  
  public String getMessageSelector()
  {
    MessageDrivenMBean localMessageDrivenMBean = (MessageDrivenMBean)getDescriptor().getBean();
    
    return localMessageDrivenMBean.getMessageSelector();
  }
  
  private MessageDrivenDestinationMBean getOrCreateDestination()
  {
    MessageDrivenMBean localMessageDrivenMBean = (MessageDrivenMBean)getDescriptor().getBean();
    if (localMessageDrivenMBean.getMessageDrivenDestination() == null)
    {
      MessageDrivenDestinationMBeanImpl localMessageDrivenDestinationMBeanImpl = new MessageDrivenDestinationMBeanImpl();
      localMessageDrivenMBean.setMessageDrivenDestination(localMessageDrivenDestinationMBeanImpl);
    }
    return localMessageDrivenMBean.getMessageDrivenDestination();
  }
  
  public String getProviderURL()
  {
    String str = null;
    MessageDrivenDescriptorMBean localMessageDrivenDescriptorMBean = getMessageDrivenDescriptor();
    if (localMessageDrivenDescriptorMBean != null) {
      str = localMessageDrivenDescriptorMBean.getProviderURL();
    }
    return str;
  }
  
  public String getTransactionType()
  {
    MessageDrivenMBean localMessageDrivenMBean = (MessageDrivenMBean)getDescriptor().getBean();
    
    return localMessageDrivenMBean.getTransactionType();
  }
  
  public Boolean getUseForeignJMSProvider()
  {
    Boolean localBoolean = null;
    MessageDrivenDescriptorMBean localMessageDrivenDescriptorMBean = getMessageDrivenDescriptor();
    if (localMessageDrivenDescriptorMBean != null) {
      // Derived, not stored: true exactly when a provider URL is set. Null when no WebLogic
      // message-driven descriptor exists.
      localBoolean = new Boolean(localMessageDrivenDescriptorMBean.getProviderURL() != null);
    }
    return localBoolean;
  }
  
  public boolean isTopic()
  {
    // Matches "javax.jms.Topic" in any letter case.
    return "javax.jms.topic".equalsIgnoreCase(getDestinationType());
  }
  
  private static void logMessage(String paramString)
  {
    System.out.println(new StringBuffer().append("[MDCMBean] ").append(paramString).toString());
  }
  
  public void setAcknowledgeMode(String paramString)
  {
    // The old value is read before the write so that the change event carries the prior value.
    String str = getAcknowledgeMode();
    
    MessageDrivenMBean localMessageDrivenMBean = (MessageDrivenMBean)getDescriptor().getBean();
    
    localMessageDrivenMBean.setAcknowledgeMode(convertString(paramString));
    firePropertyChange("<acknowledge-mode>", str, paramString);
  }
  
  public void setConnectionFactoryJNDIName(String paramString)
  {
    String str = getConnectionFactoryJNDIName();
    getOrCreateMessageDrivenDescriptor().setConnectionFactoryJNDIName(convertString(paramString));
    firePropertyChange("<connection-factory-jndi-name>", str, paramString);
  }
  
  public void setDestinationJNDIName(String paramString)
  {
    MessageDrivenDescriptorMBean localMessageDrivenDescriptorMBean = getOrCreateMessageDrivenDescriptor();
    
    String str = getDestinationJNDIName();
    localMessageDrivenDescriptorMBean.setDestinationJNDIName(paramString);
    
    firePropertyChange("<destination-jndi-name>", str, paramString);
  }
  
  public void setDestinationType(String paramString)
  {
    MessageDrivenMBean localMessageDrivenMBean = (MessageDrivenMBean)getDescriptor().getBean();
    
    String str = getDestinationType();
    // This relies on getDestinationType() above having created the destination if it was missing;
    // moving that call below this line would let getMessageDrivenDestination() return null here.
    localMessageDrivenMBean.getMessageDrivenDestination().setDestinationType(paramString);
    
    firePropertyChange("<destination-type>", str, paramString);
  }
  
  public void setDurable(Boolean paramBoolean)
  {
    // The Boolean must be non-null, since it is unboxed directly.
    setDurable(paramBoolean.booleanValue());
  }
  
  public void setDurable(boolean paramBoolean)
  {
    MessageDrivenMBean localMessageDrivenMBean = (MessageDrivenMBean)getDescriptor().getBean();
    
    Boolean localBoolean1 = new Boolean(getDurable());
    Boolean localBoolean2 = new Boolean(paramBoolean);
    
    String str = durableToString(paramBoolean);
    
    MessageDrivenDestinationMBean localMessageDrivenDestinationMBean = getOrCreateDestination();
    localMessageDrivenDestinationMBean.setSubscriptionDurability(str);
    
    firePropertyChange("<subscription-durability>", localBoolean1, localBoolean2);
  }
  
  public void setInitialContextFactory(String paramString)
  {
    String str = getInitialContextFactory();
    
    // Empty input becomes null before the write and the event, so listeners see null rather than
    // "".
    if (UIUtils.isEmptyString(paramString)) {
      paramString = null;
    }
    MessageDrivenDescriptorMBean localMessageDrivenDescriptorMBean = getOrCreateMessageDrivenDescriptor();
    
    localMessageDrivenDescriptorMBean.setInitialContextFactory(convertString(paramString));
    
    firePropertyChange("<initial-context-factory>", str, paramString);
  }
  
  public void setJMSClientID(String paramString)
  {
    String str = getJMSClientID();
    
    getOrCreateMessageDrivenDescriptor().setJMSClientID(convertString(paramString));
    
    firePropertyChange("<jms-client-id>", str, paramString);
  }
  
  public void setJMSPollingIntervalSeconds(String paramString)
  {
    String str = getJMSPollingIntervalSeconds();
    
    MessageDrivenDescriptorMBean localMessageDrivenDescriptorMBean = getOrCreateMessageDrivenDescriptor();
    int i = 0;
    try
    {
      // Null or non-numeric text falls through as 0. For example, "30" stores 30, but "abc" stores
      // 0; the event still carries the raw text.
      i = new Integer(paramString).intValue();
    }
    catch (NumberFormatException localNumberFormatException) {}
    localMessageDrivenDescriptorMBean.setJMSPollingIntervalSeconds(i);
    
    firePropertyChange("<jms-polling-interval-seconds>", str, paramString);
  }
  
  public void setMessageSelector(String paramString)
  {
    String str = getMessageSelector();
    
    MessageDrivenMBean localMessageDrivenMBean = (MessageDrivenMBean)getDescriptor().getBean();
    
    localMessageDrivenMBean.setMessageSelector(convertString(paramString));
    firePropertyChange("<message-selector>", str, paramString);
  }
  
  public void setProviderURL(String paramString)
  {
    String str = getProviderURL();
    getOrCreateMessageDrivenDescriptor().setProviderURL(convertString(paramString));
    firePropertyChange("<provider-url>", str, paramString);
  }
  
  public void setTransactionType(String paramString)
  {
    logMessage(new StringBuffer().append("SET TX TYPE:").append(paramString).toString());
    MessageDrivenMBean localMessageDrivenMBean = (MessageDrivenMBean)getDescriptor().getBean();
    
    String str = getTransactionType();
    localMessageDrivenMBean.setTransactionType(paramString);
    firePropertyChange("<transaction-type>", str, paramString);
  }
  
  public void setUseForeignJMSProvider(Boolean paramBoolean)
  {
    MessageDrivenDescriptorMBean localMessageDrivenDescriptorMBean = getOrCreateMessageDrivenDescriptor();
    // Only FALSE clears the three foreign-provider fields, each firing its own change event. TRUE
    // or null just ensures the descriptor exists, and no event is fired under
    // UseForeignJMSProvider.
    if (Boolean.FALSE.equals(paramBoolean))
    {
      setInitialContextFactory(null);
      setConnectionFactoryJNDIName(null);
      setProviderURL(null);
    }
  }
  
  public void setUseForeignJMSProvider(boolean paramBoolean)
  {
    setUseForeignJMSProvider(new Boolean(paramBoolean));
  }
}
