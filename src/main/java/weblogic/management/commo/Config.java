package weblogic.management.commo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.naming.NamingException;

import weblogic.utils.NestedRuntimeException;

/**
 * What a server knows of its custom (Commo) MBeans: the MBean server they are reached through,
 * and the MBeans scoped to a single server (pairs of object name and server name).
 */
public final class Config {

  private static final List locallyScoped = new ArrayList();

  private Config() {
  }

  public static CommoMBeanServer getMBeanServer() {
    try {
      return CustomMBeanServerProxy.getCustomMBeanServerProxy();
    } catch (NamingException e) {
      throw new NestedRuntimeException("The custom MBean server can't be reached", e);
    }
  }

  /** A copy of the list of locally scoped custom MBeans. */
  public static List getLocallyScopedCommoMBeans() {
    synchronized (locallyScoped) {
      return new ArrayList(locallyScoped);
    }
  }

  /**
   * Records the pair when add is true (the MBean was registered on its server) and drops it
   * when false (the MBean was unregistered).
   */
  public static void updateLocallyScopedCommoMBeans(Commo.Pair pair, boolean add) {
    synchronized (locallyScoped) {
      locallyScoped.remove(pair);
      if (add) locallyScoped.add(pair);
    }
  }

  /** Drops the locally scoped MBeans of a server that went away. */
  public static void removeServerSpecificCommoMBeans(String serverName) {
    synchronized (locallyScoped) {
      for (Iterator i = locallyScoped.iterator(); i.hasNext(); ) {
        if (serverName.equals(((Commo.Pair) i.next()).getValue())) i.remove();
      }
    }
  }
}
