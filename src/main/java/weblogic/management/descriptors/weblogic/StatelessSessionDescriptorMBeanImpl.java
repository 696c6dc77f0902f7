package weblogic.management.descriptors.weblogic;

import weblogic.management.ManagementException;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <stateless-session-descriptor> element of a descriptor, held as a bean.
 */
public class StatelessSessionDescriptorMBeanImpl extends XMLElementMBeanDelegate implements StatelessSessionDescriptorMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "stateless-clustering", "setStatelessClustering", "weblogic.management.descriptors.weblogic.StatelessClusteringMBeanImpl",
    "pool", "setPool", "weblogic.management.descriptors.weblogic.PoolMBeanImpl",
  };

  private StatelessClusteringMBean statelessClustering;
  private PoolMBean pool;

  public StatelessSessionDescriptorMBeanImpl() {
  }

  public StatelessClusteringMBean getStatelessClustering() {
    return statelessClustering;
  }

  public void setStatelessClustering(StatelessClusteringMBean value) {
    StatelessClusteringMBean old = statelessClustering;
    statelessClustering = value;
    checkChange("statelessClustering", old, statelessClustering);
  }

  public PoolMBean getPool() {
    return pool;
  }

  public void setPool(PoolMBean value) {
    PoolMBean old = pool;
    pool = value;
    checkChange("pool", old, pool);
  }

  /** Registers this element, then its nested elements under it. */
  public void register() throws ManagementException {
    super.register();
    if (statelessClustering != null) {
      statelessClustering.setParent(this);
      statelessClustering.register();
    }
    if (pool != null) {
      pool.setParent(this);
      pool.register();
    }
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "stateless-session-descriptor");
    indent += 2;
    child(buf, indent, "stateless-clustering", statelessClustering);
    child(buf, indent, "pool", pool);
    close(buf, indent - 2, "stateless-session-descriptor");
    return buf.toString();
  }
}
