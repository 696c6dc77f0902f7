package weblogic.ejb20.persistence.spi;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import weblogic.ejb20.interfaces.EntityBeanInfo;
import weblogic.ejb20.utils.ClassUtils;
import weblogic.management.descriptors.ejb20.EntityMBean;
import weblogic.management.descriptors.weblogic.EntityDescriptorMBean;
import weblogic.management.descriptors.weblogic.WeblogicEnterpriseBeanMBean;

/**
 * What a CMP persistence manager knows of an entity bean from ejb-jar.xml and the bean's
 * classes: its name, classes and interfaces (loaded through the module's class loader), its cmp
 * fields with their types (the return types of the abstract getters) and its primary key.
 */
public class CMPBeanDescriptor implements EntityBeanInfo {
   /** Concurrency strategies of the entity-cache (weblogic-ejb-jar.xml). */
   public static final int CONCURRENCY_EXCLUSIVE = 1;
   public static final int CONCURRENCY_DATABASE = 2;
   public static final int CONCURRENCY_OPTIMISTIC = 3;
   public static final int CONCURRENCY_READONLY = 4;

   private final EntityMBean entity;
   private final WeblogicEnterpriseBeanMBean wlBean;
   private final ClassLoader classLoader;
   private final List cmpFieldNames = new ArrayList();

   /** wlBean: the bean's weblogic-enterprise-bean, or null when weblogic-ejb-jar.xml has none. */
   public CMPBeanDescriptor(EntityMBean entity, WeblogicEnterpriseBeanMBean wlBean, ClassLoader classLoader) {
      this.entity = entity;
      this.wlBean = wlBean;
      this.classLoader = classLoader;
      for (int i = 0; entity.getCMPFields() != null && i < entity.getCMPFields().length; i++) {
         cmpFieldNames.add(entity.getCMPFields()[i].getFieldName());
      }
   }

   private Class load(String name) {
      if (name == null) return null;
      try {
         return Class.forName(name, false, classLoader);
      } catch (ClassNotFoundException e) {
         return null;
      }
   }

   public String getEJBName() {
      return entity.getEJBName();
   }

   private EntityDescriptorMBean entityDescriptor() {
      return wlBean == null ? null : wlBean.getEntityDescriptor();
   }

   /** The concurrency-strategy of the bean's entity-cache; Database when none is given. */
   public int getConcurrencyStrategy() {
      EntityDescriptorMBean ed = entityDescriptor();
      String s = ed == null || ed.getEntityCache() == null ? null : ed.getEntityCache().getConcurrencyStrategy();
      if ("Exclusive".equalsIgnoreCase(s)) return CONCURRENCY_EXCLUSIVE;
      if ("Optimistic".equalsIgnoreCase(s)) return CONCURRENCY_OPTIMISTIC;
      if ("ReadOnly".equalsIgnoreCase(s)) return CONCURRENCY_READONLY;
      return CONCURRENCY_DATABASE;
   }

   public boolean isOptimistic() {
      return getConcurrencyStrategy() == CONCURRENCY_OPTIMISTIC;
   }

   public boolean isReadOnly() {
      return getConcurrencyStrategy() == CONCURRENCY_READONLY;
   }

   public String getInvalidationTargetEJBName() {
      EntityDescriptorMBean ed = entityDescriptor();
      return ed == null || ed.getInvalidationTarget() == null ? null : ed.getInvalidationTarget().getEJBName();
   }

   /** The concrete class written for the bean, in the bean class's package: Account__WebLogic_CMP_RDBMS. */
   public String getGeneratedBeanClassName() {
      return ClassUtils.makeLegalName(getEJBName()) + "__WebLogic_CMP_RDBMS";
   }

   public ClassLoader getClassLoader() {
      return classLoader;
   }

   public Class getBeanClass() {
      return load(entity.getEJBClass());
   }

   public Class getPrimaryKeyClass() {
      return load(entity.getPrimKeyClass());
   }

   public String getHomeInterfaceName() {
      return entity.getHome();
   }

   public String getLocalHomeInterfaceName() {
      return entity.getLocalHome();
   }

   public String getRemoteInterfaceName() {
      return entity.getRemote();
   }

   public Class getRemoteInterfaceClass() {
      return load(entity.getRemote());
   }

   public String getLocalInterfaceName() {
      return entity.getLocal();
   }

   public Class getLocalInterfaceClass() {
      return load(entity.getLocal());
   }

   public boolean hasRemoteClientView() {
      return entity.getRemote() != null;
   }

   public boolean hasLocalClientView() {
      return entity.getLocal() != null;
   }

   /** A key class of its own (no primkey-field): the key is made of several cmp fields. */
   public boolean hasComplexPrimaryKey() {
      return entity.getPrimkeyField() == null;
   }

   /** The primkey-field, or the public fields of a compound key class, which name cmp fields. */
   public List getPrimaryKeyFieldNames() {
      if (!hasComplexPrimaryKey()) return Arrays.asList(new String[] {entity.getPrimkeyField()});
      List names = new ArrayList();
      Class pk = getPrimaryKeyClass();
      Field[] fields = pk == null ? new Field[0] : pk.getFields();
      for (int i = 0; i < fields.length; i++) {
         if (cmpFieldNames.contains(fields[i].getName())) names.add(fields[i].getName());
      }
      return names;
   }

   public List getCMPFieldNames() {
      return cmpFieldNames;
   }

   /**
    * The type of a cmp or cmr field: the return type of its abstract getter on the bean class, or
    * null when the bean class has no such getter.
    */
   public Class getFieldClass(String field) {
      Class bean = getBeanClass();
      if (bean == null || field == null || field.length() == 0) return null;
      String getter = "get" + Character.toUpperCase(field.charAt(0)) + field.substring(1);
      try {
         Method m = bean.getMethod(getter, new Class[0]);
         return m.getReturnType();
      } catch (NoSuchMethodException e) {
         return null;
      }
   }
}
