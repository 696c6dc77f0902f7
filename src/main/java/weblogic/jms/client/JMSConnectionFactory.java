package weblogic.jms.client;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.DeliveryMode;
import javax.jms.JMSException;

import weblogic.jms.dispatcher.DispatcherManager;
import weblogic.jms.dispatcher.DispatcherWrapper;
import weblogic.management.configuration.JMSConnectionFactoryMBean;

/**
 * A connection factory of the JMS servers of this process, bound in JNDI under its configured
 * name (or, where the server enables them, as the default weblogic.jms.ConnectionFactory). It
 * carries the wrapper of the server's dispatcher, through which its connections reach the JMS
 * servers from this process or, looked up there, from a client's. Its connections get the
 * factory's client id and its producers the factory's defaults.
 */
public final class JMSConnectionFactory implements ConnectionFactory, javax.jms.QueueConnectionFactory, javax.jms.TopicConnectionFactory, java.io.Serializable {
  final DispatcherWrapper wrapper = DispatcherManager.get().getLocalDispatcherWrapper();
  private final String clientId;
  final int defaultDeliveryMode;
  final int defaultPriority;
  final long defaultTimeToLive;

  /** The default factory: no client id, persistent messages of priority 4 that do not expire. */
  public JMSConnectionFactory() {
    this(null, DeliveryMode.PERSISTENT, 4, 0);
  }

  public JMSConnectionFactory(JMSConnectionFactoryMBean mbean) {
    this(mbean.getClientId(),
         "Non-Persistent".equalsIgnoreCase(mbean.getDefaultDeliveryMode())
           ? DeliveryMode.NON_PERSISTENT : DeliveryMode.PERSISTENT,
         mbean.getDefaultPriority(), mbean.getDefaultTimeToLive());
  }

  private JMSConnectionFactory(String clientId, int deliveryMode, int priority, long timeToLive) {
    this.clientId = clientId;
    this.defaultDeliveryMode = deliveryMode;
    this.defaultPriority = priority;
    this.defaultTimeToLive = timeToLive;
  }

  public Connection createConnection() throws JMSException {
    return new JMSConnection(this, clientId);
  }

  /** The JMS servers of this process take the caller as it is; user and password are not asked. */
  public Connection createConnection(String userName, String password) throws JMSException {
    return createConnection();
  }

  public javax.jms.QueueConnection createQueueConnection() throws JMSException { return (javax.jms.QueueConnection) createConnection(); }
  public javax.jms.QueueConnection createQueueConnection(String u, String p) throws JMSException { return createQueueConnection(); }
  public javax.jms.TopicConnection createTopicConnection() throws JMSException { return (javax.jms.TopicConnection) createConnection(); }
  public javax.jms.TopicConnection createTopicConnection(String u, String p) throws JMSException { return createTopicConnection(); }
}
