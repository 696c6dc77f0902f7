package weblogic.management.descriptors.cmp20;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import weblogic.management.ManagementException;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.XMLElementMBeanDelegate;

/**
 * The <weblogic-rdbms-relation> element of a descriptor, held as a bean.
 */
public class WeblogicRDBMSRelationMBeanImpl extends XMLElementMBeanDelegate implements WeblogicRDBMSRelationMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "relation-name", "setRelationName", null,
    "table-name", "setTableName", null,
    "weblogic-relationship-role", "addWeblogicRelationshipRole", "weblogic.management.descriptors.cmp20.WeblogicRelationshipRoleMBeanImpl",
  };

  private String relationName;
  private String tableName;
  private List weblogicRelationshipRoles = new ArrayList();

  public WeblogicRDBMSRelationMBeanImpl() {
  }

  public String getRelationName() {
    return relationName;
  }

  public void setRelationName(String value) {
    String old = relationName;
    relationName = value;
    checkChange("relationName", old, relationName);
  }

  public String getTableName() {
    return tableName;
  }

  public void setTableName(String value) {
    String old = tableName;
    tableName = value;
    checkChange("tableName", old, tableName);
  }

  public WeblogicRelationshipRoleMBean[] getWeblogicRelationshipRoles() {
    return (WeblogicRelationshipRoleMBean[]) weblogicRelationshipRoles.toArray(new WeblogicRelationshipRoleMBean[weblogicRelationshipRoles.size()]);
  }

  public void setWeblogicRelationshipRoles(WeblogicRelationshipRoleMBean[] value) {
    WeblogicRelationshipRoleMBean[] old = getWeblogicRelationshipRoles();
    weblogicRelationshipRoles.clear();
    if (value != null)
      weblogicRelationshipRoles.addAll(Arrays.asList(value));
    checkChange("weblogicRelationshipRoles", old, getWeblogicRelationshipRoles());
  }

  public void addWeblogicRelationshipRole(WeblogicRelationshipRoleMBean value) {
    WeblogicRelationshipRoleMBean[] old = getWeblogicRelationshipRoles();
    weblogicRelationshipRoles.add(value);
    checkChange("weblogicRelationshipRoles", old, getWeblogicRelationshipRoles());
  }

  /** Registers this element, then its nested elements under it. */
  public void register() throws ManagementException {
    super.register();
    for (int i = 0; i < weblogicRelationshipRoles.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) weblogicRelationshipRoles.get(i);
      child.setParent(this);
      child.register();
    }
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "weblogic-rdbms-relation");
    indent += 2;
    element(buf, indent, "relation-name", getRelationName());
    element(buf, indent, "table-name", getTableName());
    for (int i = 0; i < weblogicRelationshipRoles.size(); i++)
      child(buf, indent, "weblogic-relationship-role", (XMLElementMBean) weblogicRelationshipRoles.get(i));
    close(buf, indent - 2, "weblogic-rdbms-relation");
    return buf.toString();
  }
}
