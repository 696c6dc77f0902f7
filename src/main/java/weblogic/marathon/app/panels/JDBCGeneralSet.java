/*
 * Presents fields from two beans as one property set: a JdbcConnectionPoolMBean (data source and
 * ACL name) and the ConnectionFactoryMBean it holds (factory name). makeSet builds the two
 * sub-sets, the superclass constructor receives them, and the instance fields read them back from
 * ps. setBean must be called before editing. It splits the pool into the pool itself and its
 * factory, creating the factory if none exists.
 */
package weblogic.marathon.app.panels;

import weblogic.management.descriptors.application.weblogic.JdbcConnectionPoolMBean;
import weblogic.management.descriptors.application.weblogic.jdbc.ConnectionFactoryMBean;
import weblogic.management.descriptors.application.weblogic.jdbc.ConnectionFactoryMBeanImpl;
import weblogic.marathon.I18N;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.MultiBeanPropertySet;
import weblogic.tools.ui.PropertySet;
import weblogic.tools.ui.StringProperty;

class JDBCGeneralSet
  extends MultiBeanPropertySet {
  JdbcConnectionPoolMBean bean;

  private static final MarathonTextFormatter fmt = I18N.getTextFormatter();

  /**
   * These initialisers run after the superclass constructor, so they see the sets that makeSet
   * produced. Index 0 is the pool set and index 1 is the factory set.
   */
  PropertySet jdbcSet = ps[0];
  PropertySet factorySet = ps[1];

  static final Object[][] JDBC_DATA =
  { {"dataSourceName", fmt.getDatasourceName(), "dataSourceName", Boolean.TRUE}
  , {"aclName", fmt.getJDBCAclName(), "aclName"}
  };

  static final Object[][] FACTORY_DATA =
  {
    {"factoryName", fmt.getJDBCFactoryName(), "factoryName"}
  };

  static Class jdbcConnectionPoolMBeanClass;
  static Class connectionFactoryMBeanClass;

  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  public JDBCGeneralSet() {
    super(jdbcConnectionPoolMBeanClass!= null? jdbcConnectionPoolMBeanClass :
                                               (jdbcConnectionPoolMBeanClass= loadClass("weblogic.management.descriptors.application.weblogic.JdbcConnectionPoolMBean")),
          makeSet());
    // treat an empty factory name as null
    ((StringProperty)factorySet.findPropByName("factoryName")).setEmptyIsNull(true);
  }

  /**
   * Static because it is evaluated as a super() argument, before any instance field exists. By
   * then the constructor's first argument has already cached jdbcConnectionPoolMBeanClass, so the
   * pool class lookup here reuses that value.
   */
  static PropertySet[] makeSet() {
    PropertySet[] constructed = new PropertySet[2];
    constructed[0] = new PropertySet(jdbcConnectionPoolMBeanClass != null ?
      jdbcConnectionPoolMBeanClass : (jdbcConnectionPoolMBeanClass =
        loadClass("weblogic.management.descriptors.application.weblogic.JdbcConnectionPoolMBean")),
      JDBC_DATA);

    // treat an empty ACL name as null
    ((StringProperty)constructed[0].findPropByName("aclName")).setEmptyIsNull(true);

    constructed[1] = new PropertySet(connectionFactoryMBeanClass != null ?
      connectionFactoryMBeanClass : (connectionFactoryMBeanClass =
        loadClass("weblogic.management.descriptors.application.weblogic.jdbc.ConnectionFactoryMBean")),
      FACTORY_DATA);

    return constructed;
  }

  public void setBean(Object bean) {
    this.bean = (JdbcConnectionPoolMBean)bean;
    ConnectionFactoryMBean factory = this.bean.getConnectionFactory();
    // A pool without a factory gets a new empty one attached to it. The pool bean is therefore
    // changed just by being bound, and factorySet never receives null.
    if (factory == null) {
      factory = new ConnectionFactoryMBeanImpl();
      this.bean.setConnectionFactory(factory);
    }
    // split the bean into its sub-beans
    jdbcSet.setBean(this.bean);
    factorySet.setBean(factory);
  }

}
