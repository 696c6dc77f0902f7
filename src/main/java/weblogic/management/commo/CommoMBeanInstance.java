package weblogic.management.commo;

import javax.management.MBeanException;
import javax.management.RuntimeOperationsException;
import javax.management.modelmbean.ModelMBeanInfo;

/**
 * An instance of a custom (Commo) MBean type, known by the string form of its object name.
 */
public abstract class CommoMBeanInstance extends BaseModelMBean {

  protected CommoMBeanInstance() throws MBeanException, RuntimeOperationsException {
    super();
  }

  protected CommoMBeanInstance(ModelMBeanInfo info) throws MBeanException, RuntimeOperationsException {
    super(info);
  }

  public abstract String getObjectName();
}
