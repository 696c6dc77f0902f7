package weblogic.management.descriptors.webservice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import weblogic.management.ManagementException;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <operations> element of a descriptor, held as a bean.
 */
public class OperationsMBeanImpl extends XMLElementMBeanDelegate implements OperationsMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "operation", "addOperation", "weblogic.management.descriptors.webservice.OperationMBeanImpl",
  };

  private List operations = new ArrayList();

  public OperationsMBeanImpl() {
  }

  public OperationMBean[] getOperations() {
    return (OperationMBean[]) operations.toArray(new OperationMBean[operations.size()]);
  }

  public void setOperations(OperationMBean[] value) {
    OperationMBean[] old = getOperations();
    operations.clear();
    if (value != null)
      operations.addAll(Arrays.asList(value));
    checkChange("operations", old, getOperations());
  }

  public void addOperation(OperationMBean value) {
    OperationMBean[] old = getOperations();
    operations.add(value);
    checkChange("operations", old, getOperations());
  }

  /** Registers this element, then its nested elements under it. */
  public void register() throws ManagementException {
    super.register();
    for (int i = 0; i < operations.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) operations.get(i);
      child.setParent(this);
      child.register();
    }
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "operations");
    indent += 2;
    for (int i = 0; i < operations.size(); i++)
      child(buf, indent, "operation", (XMLElementMBean) operations.get(i));
    close(buf, indent - 2, "operations");
    return buf.toString();
  }
}
