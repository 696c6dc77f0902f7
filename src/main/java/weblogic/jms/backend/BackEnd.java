package weblogic.jms.backend;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.jms.JMSException;
import javax.management.AttributeChangeNotification;
import javax.management.InstanceNotFoundException;
import javax.management.Notification;
import javax.management.NotificationListener;
import javax.management.ObjectName;
import javax.naming.Context;
import javax.naming.NamingException;

import weblogic.jms.JMSLogger;
import weblogic.jms.JMSService;
import weblogic.jms.common.JMSDebug;
import weblogic.jms.common.JMSServerId;
import weblogic.jms.common.MessageImpl;
import weblogic.jms.common.MessageStatistics;
import weblogic.jms.dispatcher.Request;
import weblogic.jms.store.StoreEntry;
import weblogic.jms.store.StoreRequest;
import weblogic.management.Admin;
import weblogic.management.AttributeAddNotification;
import weblogic.management.AttributeRemoveNotification;
import weblogic.management.ManagementException;
import weblogic.management.MBeanHome;
import weblogic.management.WebLogicMBean;
import weblogic.management.configuration.JMSDestinationMBean;
import weblogic.management.configuration.JMSServerMBean;
import weblogic.management.configuration.JMSStoreMBean;
import weblogic.management.configuration.JMSTopicMBean;

/**
 * A JMS server: its destinations and the store their persistent messages and durable
 * subscribers live in, as its configuration gives them. start opens the store and recovers
 * what it holds, then binds the destinations under their JNDI names; suspend and shutdown close
 * the store. A destination added to its JMS server as it runs is made and bound at once (again
 * once it is given its JNDI name); one removed is unbound and dropped.
 */
public final class BackEnd implements NotificationListener {
  private static final int RUNNING = 1;
  private static final int SUSPENDED = 2;
  private static final int SHUTDOWN = 4;

  private final JMSServerId serverId;
  private final String name;
  private final JMSService service;
  private final JMSServerMBean mbean;
  private final BETimerTree timerTree;
  private final int clientThreadPool;
  private final MessageStatistics statistics = new MessageStatistics();
  private final BEXAResource xaResource = new BEXAResource(this);
  private final HashMap destinations = new HashMap();
  private final HashMap durableSubscriptions = new HashMap();
  private final HashMap boundNames = new HashMap();
  private BEStore store;
  private int state = SUSPENDED;
  private Throwable healthProblem;

  public BackEnd(JMSServerId serverId, String name, JMSService service, JMSServerMBean mbean,
                 BETimerTree timerTree, int clientThreadPool, String nameWhenNoMbean)
    throws ManagementException, JMSException {
    this.serverId = serverId;
    this.name = mbean != null ? name : nameWhenNoMbean;
    this.service = service;
    this.mbean = mbean;
    this.timerTree = timerTree;
    this.clientThreadPool = clientThreadPool;
    if (mbean == null) return;
    JMSStoreMBean storeMBean = findStore();
    if (storeMBean != null) {
      try {
        store = new BEStore(this, storeMBean);
      } catch (ClassNotFoundException e) {
        throw new weblogic.jms.common.ConfigurationException("JMS: store " + storeMBean.getName()
          + " of " + this.name + " is neither a file nor a JDBC store");
      }
    }
    JMSDestinationMBean[] dests = destinationMBeans();
    for (int i = 0; i < dests.length; i++) addDestination(dests[i]);
    mbean.addNotificationListener(this, null, null);
  }

  /** The store this server names, else the store whose JMSServer is this server, if any. */
  private JMSStoreMBean findStore() {
    if (mbean.getStore() != null) return mbean.getStore();
    String[] types = { "JMSFileStore", "JMSJDBCStore" };
    MBeanHome home = Admin.getInstance().getMBeanHome();
    for (int t = 0; t < types.length; t++) {
      Set stores = home.getMBeansByType(types[t]);
      for (Iterator i = stores.iterator(); i.hasNext(); ) {
        JMSStoreMBean s = (JMSStoreMBean) i.next();
        if (s.getJMSServer() != null && name.equals(s.getJMSServer().getName())) return s;
      }
    }
    return null;
  }

  /** The configured destinations: those listed and those configured inside this server. */
  private JMSDestinationMBean[] destinationMBeans() {
    HashMap found = new HashMap();
    JMSDestinationMBean[] listed = mbean.getDestinations();
    for (int i = 0; listed != null && i < listed.length; i++) found.put(listed[i].getName(), listed[i]);
    String[] types = { "JMSQueue", "JMSTopic" };
    MBeanHome home = Admin.getInstance().getMBeanHome();
    for (int t = 0; t < types.length; t++) {
      for (Iterator i = home.getMBeansByType(types[t]).iterator(); i.hasNext(); ) {
        JMSDestinationMBean d = (JMSDestinationMBean) i.next();
        WebLogicMBean parent = d.getParent();
        if (parent != null && name.equals(parent.getName()) && !found.containsKey(d.getName())) {
          found.put(d.getName(), d);
        }
      }
    }
    return (JMSDestinationMBean[]) found.values().toArray(new JMSDestinationMBean[found.size()]);
  }

  BEDestination addDestination(JMSDestinationMBean d) {
    BEDestination dest = d instanceof JMSTopicMBean
      ? (BEDestination) new BETopic(this, d.getName(), d)
      : (BEDestination) new BEQueue(this, d.getName(), d);
    synchronized (destinations) {
      destinations.put(d.getName(), dest);
    }
    if (JMSDebug.debugJMSBoot) JMSDebug.debug(512, "JMS server " + name + " has " + dest);
    return dest;
  }

  public void handleNotification(Notification notification, Object handback) {
    if (!(notification instanceof AttributeChangeNotification)) return;
    String attribute = ((AttributeChangeNotification) notification).getAttributeName();
    if (attribute.equals("JNDIName")) {
      BEDestination dest = findDestination(((ObjectName) notification.getSource()).getKeyProperty("Name"));
      if (dest != null) bind(dest);
    } else if (attribute.equals("Destinations") && notification instanceof AttributeAddNotification) {
      try {
        JMSDestinationMBean d = (JMSDestinationMBean) Admin.getInstance().getMBeanHome()
          .getMBean((ObjectName) ((AttributeAddNotification) notification).getAddedValue());
        d.addNotificationListener(this, null, null);
        bind(addDestination(d));
      } catch (InstanceNotFoundException e) {
        JMSLogger.logJMSFailedResume(e);
      }
    } else if (attribute.equals("Destinations") && notification instanceof AttributeRemoveNotification) {
      String destName = ((ObjectName) ((AttributeRemoveNotification) notification).getRemovedValue()).getKeyProperty("Name");
      BEDestination dest;
      synchronized (destinations) {
        dest = (BEDestination) destinations.remove(destName);
      }
      if (dest == null) return;
      JMSService.removeNotificationListener(dest.getMBean(), this);
      unbind((String) boundNames.remove(destName));
      weblogic.jms.dispatcher.InvocableManager.invocableRemove(BEDestination.INVOCABLE_TYPE, dest.getId());
    }
  }

  public String getName() {
    return name;
  }

  public JMSService getService() {
    return service;
  }

  public JMSServerId getJMSServerId() {
    return serverId;
  }

  int getClientThreadPool() {
    return clientThreadPool;
  }

  BETimerTree getTimerTree() {
    return timerTree;
  }

  public MessageStatistics getStatistics() {
    return statistics;
  }

  BEStore getStore() {
    return store;
  }

  public BEXAResource getBEXAResource() {
    return xaResource;
  }

  public BEDestination findDestination(String destName) {
    synchronized (destinations) {
      return (BEDestination) destinations.get(destName);
    }
  }

  BEDestination[] getBEDestinations() {
    synchronized (destinations) {
      return (BEDestination[]) destinations.values().toArray(new BEDestination[destinations.size()]);
    }
  }

  Iterator getBEDestinationsIterator() {
    return java.util.Arrays.asList(getBEDestinations()).iterator();
  }

  void addDurableSubscription(String subscriptionName, BEConsumer consumer) {
    synchronized (durableSubscriptions) {
      durableSubscriptions.put(subscriptionName, consumer);
    }
  }

  void removeDurableSubscription(String subscriptionName, BEConsumer consumer) {
    synchronized (durableSubscriptions) {
      if (durableSubscriptions.get(subscriptionName) == consumer) {
        durableSubscriptions.remove(subscriptionName);
      }
    }
  }

  BEConsumer getDurableSubscription(String subscriptionName) {
    synchronized (durableSubscriptions) {
      return (BEConsumer) durableSubscriptions.get(subscriptionName);
    }
  }

  /**
   * Whether the JDBC store may upgrade the store of an earlier release that it finds: the JMS
   * server's JDBCStoreUpgradeEnabled attribute, on unless it is set to false.
   */
  public boolean isJDBCStoreUpgradeEnabled() {
    if (mbean == null) return true;
    try {
      return !Boolean.FALSE.equals(mbean.getAttribute("JDBCStoreUpgradeEnabled"));
    } catch (Exception e) {
      return true;
    } catch (weblogic.management.ManagementError e) {
      // the configuration has no such attribute: the default, on
      return true;
    }
  }

  synchronized void checkShutdownOrSuspendedNeedLock(String operation) throws JMSException {
    if ((state & SHUTDOWN) != 0) {
      throw new weblogic.jms.common.JMSException("Failed to " + operation + ": JMS server " + name + " is shut down");
    }
    if ((state & SUSPENDED) != 0) {
      throw new weblogic.jms.common.JMSException("Failed to " + operation + ": JMS server " + name + " is suspended");
    }
  }

  /** A store failure: the server is unhealthy until it is restarted. */
  void updateHealthState(Throwable problem) {
    synchronized (this) {
      healthProblem = problem;
    }
    JMSDebug.debug(256, "JMS server " + name + " store failure: " + problem);
  }

  public synchronized Throwable getHealthProblem() {
    return healthProblem;
  }

  /**
   * Drops the body of a stored queue message from memory; pageIn reads it back from the store
   * when it is needed.
   */
  void pageOut(MessageImpl message, BEDestination dest) {
    Object state = message.getDurableState();
    if (state instanceof StoreEntry) {
      ((StoreEntry) state).setObject(null);
    }
  }

  /** The message with its body: as it is, or read back from the store. */
  static MessageImpl pageIn(MessageImpl message, Request request) {
    Object state = message.getDurableState();
    if (!(state instanceof StoreEntry) || ((StoreEntry) state).getObject() != null) return message;
    StoreEntry se = (StoreEntry) state;
    StoreRequest r = se.getStore().asyncRead(se, null);
    try {
      r.waitForIOComplete();
    } catch (java.io.IOException e) {
      if (request != null) request.resumeRequest(e, false);
      return message;
    }
    MessageImpl read = (MessageImpl) se.getObject();
    read.setDurableState(se);
    read.setJMSDestinationImpl((weblogic.jms.common.DestinationImpl) message.getJMSDestination());
    return read;
  }

  /** Messages are not written to a paging store of their own, so there is nothing to remove. */
  static StoreRequest removeMessageFromPagingStore(MessageImpl message, Request request) {
    return null;
  }

  /**
   * Opens the store and recovers its messages and subscribers into the destinations, finishes
   * the commits a restart interrupted, binds the destinations' JNDI names and takes requests.
   */
  public void start() throws JMSException {
    if (store != null) store.start();
    xaResource.finishRecovery();
    BEDestination[] dests = getBEDestinations();
    for (int i = 0; i < dests.length; i++) bind(dests[i]);
    synchronized (this) {
      state = RUNNING;
    }
  }

  /** Binds the destination under its JNDI name, if it has one, in place of a name it had. */
  private void bind(BEDestination dest) {
    JMSDestinationMBean d = dest.getMBean();
    Context ctx = service.getContext();
    if (d == null || d.getJNDIName() == null || ctx == null) return;
    try {
      ctx.rebind(d.getJNDIName(), dest.getDestinationImpl());
      String old = (String) boundNames.put(dest.getName(), d.getJNDIName());
      if (old != null && !old.equals(d.getJNDIName())) unbind(old);
    } catch (NamingException e) {
      JMSLogger.logJMSFailedResume(e);
    }
  }

  private void unbind(String jndiName) {
    Context ctx = service.getContext();
    try {
      if (ctx != null && jndiName != null) ctx.unbind(jndiName);
    } catch (NamingException e) {
    }
  }

  public void suspend() {
    synchronized (this) {
      if (state != RUNNING) return;
      state = SUSPENDED;
    }
    if (store != null) store.suspend();
  }

  public void shutdown() {
    synchronized (this) {
      if ((state & SHUTDOWN) != 0) return;
      state = SHUTDOWN;
    }
    JMSService.removeNotificationListener(mbean, this);
    for (Iterator i = boundNames.values().iterator(); i.hasNext(); ) unbind((String) i.next());
    boundNames.clear();
    BEDestination[] dests = getBEDestinations();
    for (int i = 0; i < dests.length; i++) {
      JMSService.removeNotificationListener(dests[i].getMBean(), this);
      weblogic.jms.dispatcher.InvocableManager.invocableRemove(BEDestination.INVOCABLE_TYPE, dests[i].getId());
    }
    if (store != null) store.shutdown();
  }

  public String toString() {
    return "BackEnd[" + name + "]";
  }
}
