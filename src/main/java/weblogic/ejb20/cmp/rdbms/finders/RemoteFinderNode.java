package weblogic.ejb20.cmp.rdbms.finders;

import java.lang.reflect.Method;
import java.util.List;

import weblogic.ejb20.cmp.rdbms.RDBMSBean;

/**
 * A finder of a remote bean called from an EJB QL IN clause: the cmr-field that leads to the
 * remote bean, the path it was written on, the operator, the ejb-ref, home and remote interface of
 * the remote bean, and the finder method with the argument expressions given to it.
 */
public class RemoteFinderNode {
   private final RDBMSBean bean;
   private final String cmrField;
   private final String id;
   private final int operator;
   private final String ejbRefName;
   private final String homeName;
   private final String remoteName;
   private final String finderName;
   private final Method finderMethod;
   private final List params;

   public RemoteFinderNode(RDBMSBean bean, String cmrField, String id, int operator, String ejbRefName,
         String homeName, String remoteName, String finderName, Method finderMethod, List params) {
      this.bean = bean;
      this.cmrField = cmrField;
      this.id = id;
      this.operator = operator;
      this.ejbRefName = ejbRefName;
      this.homeName = homeName;
      this.remoteName = remoteName;
      this.finderName = finderName;
      this.finderMethod = finderMethod;
      this.params = params;
   }

   public RDBMSBean getBean() { return bean; }
   public String getCMRField() { return cmrField; }
   public String getId() { return id; }
   public int getOperator() { return operator; }
   public String getEjbRefName() { return ejbRefName; }
   public String getHomeName() { return homeName; }
   public String getRemoteName() { return remoteName; }
   public String getFinderName() { return finderName; }
   public Method getFinderMethod() { return finderMethod; }
   public List getParams() { return params; }

   public String toString() {
      return "[RemoteFinderNode " + homeName + "." + finderName + " for " + id + "]";
   }
}
