package weblogic.jms;

import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.util.ArrayList;
import java.util.Random;

import javax.jms.JMSException;
import javax.management.NotificationBroadcasterSupport;
import javax.management.NotificationListener;
import javax.naming.Context;
import javax.naming.NamingException;

import weblogic.jms.backend.BEDestination;
import weblogic.jms.client.JMSConnectionFactory;
import weblogic.jms.backend.BETimerTree;
import weblogic.jms.backend.BackEnd;
import weblogic.jms.common.JMSID;
import weblogic.jms.common.JMSMessageId;
import weblogic.jms.common.JMSServerId;
import weblogic.jms.dispatcher.InvocableMonitor;
import weblogic.jndi.Environment;
import weblogic.management.Admin;
import weblogic.management.DeploymentException;
import weblogic.management.UndeploymentException;
import weblogic.management.WebLogicMBean;
import weblogic.management.configuration.ConfigurationError;
import weblogic.management.configuration.DeploymentMBean;
import weblogic.management.configuration.JMSDistributedDestinationMBean;
import weblogic.management.configuration.JMSConnectionFactoryMBean;
import weblogic.management.configuration.JMSServerMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.internal.DeploymentHandler;
import weblogic.management.internal.DeploymentHandlerHome;
import weblogic.server.Server;

/**
 * The JMS service of this server: the JMS servers (back ends) configured for it. initializeCommon
 * builds them from the configuration, resumeCommon starts them (opening their stores), suspend
 * and shutdownCommon stop them; the connection factories are bound while it runs. From its
 * initialize to its shutdown it is the deployment handler of JMS servers and connection factories
 * targeted at this server or taken from it as it runs. It also hands out the ids of JMS objects
 * and messages.
 */
public final class JMSService extends NotificationBroadcasterSupport implements DeploymentHandler {
  private static final int STOPPED = 0;
  private static final int SUSPENDED = 1;
  private static final int RUNNING = 2;
  private static final int SHUTDOWN = 3;

  private static final String DEFAULT_CONNECTION_FACTORY = "weblogic.jms.ConnectionFactory";

  private static JMSService service;

  private final long seed = new Random().nextLong();
  private long nextId;
  private long lastMessageTime;
  private int nextMessageCounter;
  private final InvocableMonitor invocableMonitor = new InvocableMonitor(null);
  private final ArrayList backEnds = new ArrayList();
  private final java.util.HashMap memberships = new java.util.HashMap();
  private final ArrayList boundFactories = new ArrayList();
  private BETimerTree timerTree;
  private int state = STOPPED;

  private JMSService() {
  }

  public static synchronized JMSService getJMSService() {
    if (service == null) service = new JMSService();
    return service;
  }

  public static JMSService getService() {
    return getJMSService();
  }

  public synchronized JMSID getNextId() {
    return new JMSID(seed, ++nextId);
  }

  /** Ids of messages sent later compare later, even within one millisecond. */
  public synchronized JMSMessageId getNextMessageId() {
    long now = System.currentTimeMillis();
    if (now > lastMessageTime) {
      lastMessageTime = now;
      nextMessageCounter = 0;
    }
    return new JMSMessageId((int) seed, lastMessageTime, ++nextMessageCounter, 0);
  }

  public InvocableMonitor getInvocableMonitor() {
    return invocableMonitor;
  }

  /**
   * The server's naming context, making the contexts on the way of names bound in it (jms/q1
   * makes jms); null where there is none.
   */
  public Context getContext() {
    try {
      Environment env = new Environment();
      env.setCreateIntermediateContexts(true);
      return env.getInitialContext();
    } catch (NamingException e) {
      return null;
    }
  }

  public String getDomainName() {
    return Admin.getInstance().getDomainName();
  }

  /** Builds a back end for each JMS server configured for this server. */
  public void initializeCommon() {
    synchronized (this) {
      if (state != STOPPED) return;
      timerTree = new BETimerTree();
    }
    DeploymentMBean[] deployments = Server.getConfig().getDeployments();
    for (int i = 0; deployments != null && i < deployments.length; i++) {
      if (!(deployments[i] instanceof JMSServerMBean)) continue;
      try {
        createBackEnd((JMSServerMBean) deployments[i]);
      } catch (PrivilegedActionException e) {
        JMSLogger.logJMSFailedResume(e.getException());
      }
    }
    synchronized (this) {
      state = SUSPENDED;
    }
    DeploymentHandlerHome.addDeploymentHandler(this);
  }

  /** The back end of the JMS server, made unless there is one of its name; null if there was. */
  private BackEnd createBackEnd(JMSServerMBean mbean) throws PrivilegedActionException {
    String name = mbean.getName();
    if (findBackEnd(name) != null) return null;
    BackEnd backEnd = (BackEnd) AccessController.doPrivileged(new JMSServiceClosure(
      new JMSServerId(name, getNextId()), 0, mbean, this, name, name, timerTree));
    synchronized (this) {
      backEnds.add(backEnd);
    }
    return backEnd;
  }

  /**
   * A JMS server targeted here as the server runs gets its back end, started (its destinations
   * bound) at once; a connection factory is bound. Those the service has already are passed.
   */
  public void addDeployment(DeploymentMBean bean) throws DeploymentException {
    if (bean instanceof JMSConnectionFactoryMBean) {
      Context ctx = getContext();
      if (ctx != null) bindFactory(ctx, (JMSConnectionFactoryMBean) bean);
      return;
    }
    if (!(bean instanceof JMSServerMBean)) return;
    try {
      BackEnd backEnd = createBackEnd((JMSServerMBean) bean);
      if (backEnd != null && isRunning()) backEnd.start();
    } catch (PrivilegedActionException e) {
      throw new DeploymentException(e.getException());
    } catch (JMSException e) {
      throw new DeploymentException(e);
    }
  }

  /** A JMS server taken from this server is shut down (its names unbound); a factory unbound. */
  public void removeDeployment(DeploymentMBean bean) throws UndeploymentException {
    if (bean instanceof JMSConnectionFactoryMBean) {
      String name = jndiName((JMSConnectionFactoryMBean) bean);
      synchronized (this) {
        if (!boundFactories.remove(name)) return;
      }
      Context ctx = getContext();
      try {
        if (ctx != null) ctx.unbind(name);
      } catch (NamingException e) {
        throw new UndeploymentException(e);
      }
      return;
    }
    if (!(bean instanceof JMSServerMBean)) return;
    BackEnd backEnd;
    synchronized (this) {
      backEnd = findBackEnd(bean.getName());
      if (backEnd == null) return;
      backEnds.remove(backEnd);
    }
    backEnd.shutdown();
  }

  private synchronized boolean isRunning() {
    return state == RUNNING;
  }

  /** Starts every back end; one that cannot start is logged, and the others still start. */
  public void resumeCommon() throws JMSException {
    BackEnd[] all;
    synchronized (this) {
      if (state != SUSPENDED) return;
      all = (BackEnd[]) backEnds.toArray(new BackEnd[backEnds.size()]);
    }
    JMSException first = null;
    for (int i = 0; i < all.length; i++) {
      try {
        all[i].start();
      } catch (JMSException e) {
        JMSLogger.logJMSFailedResume(e);
        if (first == null) first = e;
      }
    }
    bindConnectionFactories();
    startDistributedDestinations();
    synchronized (this) {
      state = RUNNING;
    }
    if (first != null) throw first;
  }

  public void suspend(boolean force) {
    BackEnd[] all;
    synchronized (this) {
      if (state != RUNNING) return;
      state = SUSPENDED;
      all = (BackEnd[]) backEnds.toArray(new BackEnd[backEnds.size()]);
    }
    for (int i = 0; i < all.length; i++) all[i].suspend();
  }

  public void shutdownCommon() {
    BackEnd[] all;
    synchronized (this) {
      if (state == SHUTDOWN || state == STOPPED) return;
      state = SHUTDOWN;
      all = (BackEnd[]) backEnds.toArray(new BackEnd[backEnds.size()]);
    }
    DeploymentHandlerHome.removeDeploymentHandler(this);
    for (int i = 0; i < all.length; i++) all[i].shutdown();
    Context ctx = getContext();
    for (int i = 0; ctx != null && i < boundFactories.size(); i++) {
      try {
        ctx.unbind((String) boundFactories.get(i));
      } catch (NamingException e) {
      }
    }
    synchronized (this) {
      boundFactories.clear();
      backEnds.clear();
      timerTree.cancel();
      state = STOPPED;
    }
  }

  /**
   * Makes the distributed destinations configured for this server; their members that live here
   * bind themselves under the distributed destination's JNDI name.
   */
  private void startDistributedDestinations() {
    DeploymentMBean[] deployments = Server.getConfig().getDeployments();
    for (int i = 0; deployments != null && i < deployments.length; i++) {
      if (!(deployments[i] instanceof JMSDistributedDestinationMBean)) continue;
      DistributedDestination dd = new DistributedDestination(this);
      try {
        dd.initialize((JMSDistributedDestinationMBean) deployments[i]);
      } catch (ConfigurationError e) {
        JMSLogger.logJMSFailedResume(e);
      }
    }
  }

  /**
   * Binds the connection factories configured for this server under their JNDI names, and the
   * default one (weblogic.jms.ConnectionFactory) where the server enables it.
   */
  private void bindConnectionFactories() {
    Context ctx = getContext();
    if (ctx == null) return;
    ServerMBean server = Server.getConfig();
    if (server.isJMSDefaultConnectionFactoriesEnabled()) {
      bindFactory(ctx, DEFAULT_CONNECTION_FACTORY, new JMSConnectionFactory());
    }
    DeploymentMBean[] deployments = server.getDeployments();
    for (int i = 0; deployments != null && i < deployments.length; i++) {
      if (!(deployments[i] instanceof JMSConnectionFactoryMBean)) continue;
      bindFactory(ctx, (JMSConnectionFactoryMBean) deployments[i]);
    }
  }

  /** Binds the configured factory under its JNDI name, unless the service bound that name. */
  private void bindFactory(Context ctx, JMSConnectionFactoryMBean cf) {
    String name = jndiName(cf);
    synchronized (this) {
      if (boundFactories.contains(name)) return;
    }
    bindFactory(ctx, name, new JMSConnectionFactory(cf));
  }

  private static String jndiName(JMSConnectionFactoryMBean cf) {
    return cf.getJNDIName() != null ? cf.getJNDIName() : cf.getName();
  }

  private void bindFactory(Context ctx, String name, JMSConnectionFactory factory) {
    try {
      ctx.rebind(name, factory);
      synchronized (this) {
        boundFactories.add(name);
      }
    } catch (NamingException e) {
      JMSLogger.logJMSFailedResume(e);
    }
  }

  public synchronized BackEnd findBackEnd(String name) {
    for (int i = 0; i < backEnds.size(); i++) {
      BackEnd be = (BackEnd) backEnds.get(i);
      if (be.getName().equals(name)) return be;
    }
    return null;
  }

  /** The destination of that name on any of the back ends, or null. */
  public synchronized BEDestination findBEDestination(String name) {
    for (int i = 0; i < backEnds.size(); i++) {
      BEDestination d = ((BackEnd) backEnds.get(i)).findDestination(name);
      if (d != null) return d;
    }
    return null;
  }

  /** The destination named member is a member of the distributed destination dd. */
  public synchronized void addMember(String member, DistributedDestination dd) {
    memberships.put(member, dd);
  }

  public synchronized void removeMember(String member, DistributedDestination dd) {
    if (memberships.get(member) == dd) memberships.remove(member);
  }

  /** The distributed destination that the destination named member belongs to, or null. */
  public synchronized DistributedDestination findVirtualDestinationMembership(String member) {
    return (DistributedDestination) memberships.get(member);
  }

  public Template createTemplate(weblogic.management.configuration.JMSTemplateMBean mbean)
    throws JMSException {
    checkShutdown();
    return new Template(mbean);
  }

  public synchronized void checkShutdown() throws JMSException {
    if (state == SHUTDOWN || state == STOPPED) {
      throw new weblogic.jms.common.JMSException("JMS service is shut down");
    }
  }

  public synchronized void checkShutdownOrSuspended(String operation) throws JMSException {
    if (state != RUNNING) {
      throw new weblogic.jms.common.JMSException("Failed to " + operation
        + ": JMS service is " + (state == SUSPENDED ? "suspended" : "shut down"));
    }
  }

  /** Stops listening to mbean; a listener that was not registered is no error. */
  public static void removeNotificationListener(WebLogicMBean mbean, NotificationListener listener) {
    try {
      mbean.removeNotificationListener(listener);
    } catch (Exception e) {
    }
  }
}
