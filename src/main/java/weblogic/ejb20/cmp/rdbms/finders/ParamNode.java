package weblogic.ejb20.cmp.rdbms.finders;

import java.util.ArrayList;
import java.util.List;

import weblogic.ejb20.cmp.rdbms.RDBMSBean;

/**
 * An input parameter (?n) of a finder or ejbSelect as the generated code binds it: its name in
 * the generated method (param0 for ?1), its number, its class and, for a parameter that is a
 * bean, the path it is compared with, the remote home and the primary key it is bound through.
 * A bean with a compound key binds one sub-parameter per key field.
 */
public class ParamNode {
   private final RDBMSBean bean;
   private final String paramName;
   private final int variableNumber;
   private final Class paramClass;
   private final String id;
   private final String remoteHomeName;
   private final boolean isBeanParam;
   private final boolean isSelectInEntity;
   private Class primaryKeyClass;
   private final boolean hasCompoundKey;
   private final List paramSubList = new ArrayList();

   public ParamNode(RDBMSBean bean, String paramName, int variableNumber, Class paramClass, String id,
         String remoteHomeName, boolean isBeanParam, boolean isSelectInEntity, Class primaryKeyClass,
         boolean hasCompoundKey) {
      this.bean = bean;
      this.paramName = paramName;
      this.variableNumber = variableNumber;
      this.paramClass = paramClass;
      this.id = id;
      this.remoteHomeName = remoteHomeName;
      this.isBeanParam = isBeanParam;
      this.isSelectInEntity = isSelectInEntity;
      this.primaryKeyClass = primaryKeyClass;
      this.hasCompoundKey = hasCompoundKey;
   }

   public RDBMSBean getBean() { return bean; }
   public String getParamName() { return paramName; }
   public int getVariableNumber() { return variableNumber; }
   public Class getParamClass() { return paramClass; }
   public String getId() { return id; }
   public String getRemoteHomeName() { return remoteHomeName; }
   public boolean isBeanParam() { return isBeanParam; }
   public boolean isSelectInEntity() { return isSelectInEntity; }
   public Class getPrimaryKeyClass() { return primaryKeyClass; }
   public void setPrimaryKeyClass(Class c) { primaryKeyClass = c; }
   public boolean hasCompoundKey() { return hasCompoundKey; }
   public void addParamSubList(ParamNode p) { paramSubList.add(p); }
   public List getParamSubList() { return paramSubList; }

   public String toString() {
      return "[ParamNode ?" + variableNumber + " " + paramName + " " + (paramClass == null ? "" : paramClass.getName())
         + (id == null || id.length() == 0 ? "" : " for " + id) + "]";
   }
}
