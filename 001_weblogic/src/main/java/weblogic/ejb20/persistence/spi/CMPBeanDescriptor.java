package weblogic.ejb20.persistence.spi;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import weblogic.management.descriptors.ejb20.EntityMBean;

/**
 * What a CMP persistence manager knows of an entity bean from ejb-jar.xml and the bean's
 * classes: its name, classes and interfaces (loaded through the module's class loader), its cmp
 * fields with their types (the return types of the abstract getters) and its primary key.
 */
public class CMPBeanDescriptor {
   private final EntityMBean entity;
   private final ClassLoader classLoader;
   private final List cmpFieldNames = new ArrayList();

   public CMPBeanDescriptor(EntityMBean entity, ClassLoader classLoader) {
      this.entity = entity;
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
