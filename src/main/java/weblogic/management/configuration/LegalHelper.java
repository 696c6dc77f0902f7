/*
 * Static checks that decide whether a configuration change or deletion is allowed, each returning
 * false to refuse it. The deletion checks scan beans from the management home with the generic
 * exists helper, while subset is built on forall and in. Predicates are passed as BooleanFun1Arg
 * instances. Bean identity is compared by name throughout, never by reference.
 */
package weblogic.management.configuration;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.management.InvalidAttributeValueException;

import weblogic.management.Admin;
import weblogic.management.WebLogicMBean;
import weblogic.management.internal.Helper;
import weblogic.management.mbeans.custom.Server;

public class LegalHelper
{
  /**
   * Class objects are loaded on first use by name and kept here for later lookups.
   */
  static Class migratableTargetMBeanClass;
  static Class clusterMBeanClass;

  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError carrying the
   * same message.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  public static boolean deleteCluster(Object object)
  {
    final ClusterMBean cluster = (ClusterMBean)object;
    // Refused when any domain-level or clustered migratable target names this cluster as its
    // cluster.
    if (exists(getMigratableTargets(), new BooleanFun1Arg()
    {
      public boolean eval(WebLogicMBean bean)
      {
        return ((MigratableTargetMBean)bean).getCluster().getName().equals(cluster.getName());
      }
    }))
      return false;
    return true;
  }

  public static boolean deleteMachine(Object object)
  {
    WebLogicMBean machine = (MachineMBean)object;
    int inUse = 0;
    // Scans every server in the admin home's current domain. It stops at the first server whose
    // machine has the same name, which makes inUse 1 and refuses the delete.
    Iterator iterator = Admin.getInstance().getAdminMBeanHome().getMBeansByType("Server", Admin.getInstance().getDomainName()).iterator();
    while (iterator.hasNext())
    {
      ServerMBean server = (ServerMBean)iterator.next();
      WebLogicMBean serverMachine = server.getMachine();
      if ((serverMachine != null) && (serverMachine.getName().equals(machine.getName())))
      {
        inUse = 1;
        break;
      }
    }
    if (inUse != 0)
      return false;
    return true;
  }

  public static boolean deleteServer(Object object)
  {
    final ServerMBean server = (ServerMBean)object;
    // A server with a live runtime can never be deleted.
    if (server.lookupServerRuntime() != null)
      return false;
    if (exists(getMigratableTargets(), new BooleanFun1Arg()
    {
      public boolean eval(WebLogicMBean bean)
      {
        if (bean.getParent().getType().equals("Domain"))
        {
          // A server's default migratable target blocks deletion only while it still has
          // deployments. Any other domain-level target blocks it when it prefers this server.
          if (bean.getName().equals(Server.getNameOfDefaultMigratableTargetFor(server)))
            return ((MigratableTargetMBean)bean).getDeployments().length > 0;
          return ((MigratableTargetMBean)bean).getUserPreferredServer().getName().equals(server.getName());
        }
        return false;
      }
    }))
      return false;
    return true;
  }

  /**
   * Stops at the first element that satisfies the predicate and returns true. An empty set gives
   * false.
   */
  static boolean exists(Set set, BooleanFun1Arg predicate)
  {
    Iterator iterator = set.iterator();
    do
    {
      if (!iterator.hasNext())
        return false;
    }
    while (!predicate.eval((WebLogicMBean)iterator.next()));
    return true;
  }

  /**
   * Stops at the first element that fails the predicate and returns false. An empty set gives
   * true.
   */
  static boolean forall(Set set, BooleanFun1Arg predicate)
  {
    Iterator iterator = set.iterator();
    do
    {
      if (!iterator.hasNext())
        return true;
    }
    while (predicate.eval((WebLogicMBean)iterator.next()));
    return false;
  }

  private static Set getClusters()
  {
    return Admin.getInstance().getMBeanHome().getMBeansByType(Helper.getMBeanTypeName(clusterMBeanClass != null ? clusterMBeanClass : (clusterMBeanClass = loadClass("weblogic.management.configuration.ClusterMBean"))));
  }

  private static Set getMigratableTargets()
  {
    HashSet result = new HashSet();
    Set targets = Admin.getInstance().getMBeanHome().getMBeansByType(Helper.getMBeanTypeName(migratableTargetMBeanClass != null ? migratableTargetMBeanClass : (migratableTargetMBeanClass = loadClass("weblogic.management.configuration.MigratableTargetMBean"))));
    Iterator iterator = targets.iterator();
    while (iterator.hasNext())
    {
      MigratableTargetMBean target = (MigratableTargetMBean)iterator.next();
      // Targets parented by the domain are kept. Other targets are kept only when they have a
      // cluster.
      if (target.getParent().getType().equals("Domain"))
        result.add(target);
      else
        if (target.getCluster() != null)
          result.add(target);
    }
    return result;
  }

  static boolean in(final WebLogicMBean probe, WebLogicMBean[] beans)
  {
    // Membership is by name, so a different bean object that shares the probe's name counts as
    // present.
    return exists(new HashSet(Arrays.asList(beans)), new BooleanFun1Arg()
    {
      public boolean eval(WebLogicMBean bean)
      {
        return bean.getName().equals(probe.getName());
      }
    });
  }

  public static boolean securityMBeanSetNameLegalCheck(Object object, String name)
    throws InvalidAttributeValueException
  {
    // The name is legal only when it matches the parent domain's name. For example, domain "d1"
    // accepts "d1" and rejects "d2". A bean without a parent accepts any name.
    DomainMBean domain = (DomainMBean)((SecurityMBean)object).getParent();
    if (domain != null)
      return domain.getName().equals(name);
    return true;
  }

  /**
   * A null value is always legal. Note that the server checked is the bean, not the value.
   */
  public static boolean serverMBeanChangeCluster(Object bean, Object value)
  {
    if (value == null)
      return true;
    ServerMBean config = null;
    try
    {
      // An NPE while reading the local server config is taken to mean no check is possible, so the
      // change is allowed.
      config = weblogic.server.Server.getConfig();
    }
    catch (NullPointerException e)
    {
      return true;
    }
    ServerMBean server = (ServerMBean)bean;
    // The admin server may change its own entry. For any other server, the change is allowed only
    // when no runtime is found.
    if ((Admin.isAdminServer()) && (config.getName().equals(server.getName())))
      return true;
    return server.lookupServerRuntime() == null;
  }

  /**
   * Same decision order as serverMBeanChangeCluster.
   */
  public static boolean serverMBeanChangeMachine(Object bean, Object value)
  {
    if (value == null)
      return true;
    ServerMBean config = null;
    try
    {
      config = weblogic.server.Server.getConfig();
    }
    catch (NullPointerException e)
    {
      return true;
    }
    ServerMBean server = (ServerMBean)value;
    if ((Admin.isAdminServer()) && (config.getName().equals(server.getName())))
      return true;
    return server.lookupServerRuntime() == null;
  }

  public static boolean serverMBeanSetNameLegalCheck(String name, Object object)
    throws InvalidAttributeValueException
  {
    // The opposite of the security check: a server may not take its domain's name. For example,
    // "d1" is rejected in domain "d1".
    DomainMBean domain = (DomainMBean)((ServerMBean)object).getParent();
    if (domain != null)
    {
      String domainName = domain.getName();
      return !domainName.equals(name);
    }
    return true;
  }

  static boolean subset(WebLogicMBean[] beans, final WebLogicMBean[] other)
  {
    // True when every bean in beans has a name found in other. An empty beans array is always a
    // subset.
    return forall(new HashSet(Arrays.asList(beans)), new BooleanFun1Arg()
    {
      public boolean eval(WebLogicMBean bean)
      {
        return LegalHelper.in(bean, other);
      }
    });
  }

  /**
   * Single-method predicate over a bean, used by exists and forall.
   */
  static abstract interface BooleanFun1Arg
  {
    public abstract boolean eval(WebLogicMBean bean);
  }
}
