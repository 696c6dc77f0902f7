package weblogic.ejb20.utils;

import weblogic.ejb20.persistence.spi.CMPBeanDescriptor;

/** What the EJB code generators need to know of the Java types of bean fields. */
public final class ClassUtils {
   private ClassUtils() {
   }

   /** The type as it is written in Java source: "int", "java.lang.String", "byte[]", "a.B.C". */
   public static String classToJavaSourceType(Class c) {
      if (c.isArray()) return classToJavaSourceType(c.getComponentType()) + "[]";
      return c.getName().replace('$', '.');
   }

   /** The value a variable of the type starts with: 0, false, '\u0000' or null, as source. */
   public static String getDefaultValue(Class c) {
      if (c == Boolean.TYPE) return "false";
      if (c == Character.TYPE) return "'\\u0000'";
      if (c == Long.TYPE) return "0L";
      if (c == Float.TYPE) return "0.0f";
      if (c == Double.TYPE) return "0.0d";
      if (c.isPrimitive()) return "0";
      return "null";
   }

   /** The wrapper class of a primitive type; any other class itself. */
   public static Class getObjectClass(Class c) {
      if (!c.isPrimitive()) return c;
      if (c == Integer.TYPE) return Integer.class;
      if (c == Long.TYPE) return Long.class;
      if (c == Short.TYPE) return Short.class;
      if (c == Byte.TYPE) return Byte.class;
      if (c == Float.TYPE) return Float.class;
      if (c == Double.TYPE) return Double.class;
      if (c == Boolean.TYPE) return Boolean.class;
      if (c == Character.TYPE) return Character.class;
      return Void.class;
   }

   /** The java.sql.Types constant that a null of the type is bound as, as source. */
   public static String getSQLTypeForClass(Class c) {
      c = getObjectClass(c);
      if (c == Integer.class) return "java.sql.Types.INTEGER";
      if (c == Long.class) return "java.sql.Types.BIGINT";
      if (c == Short.class) return "java.sql.Types.SMALLINT";
      if (c == Byte.class) return "java.sql.Types.TINYINT";
      if (c == Float.class) return "java.sql.Types.REAL";
      if (c == Double.class) return "java.sql.Types.DOUBLE";
      if (c == Boolean.class) return "java.sql.Types.BIT";
      if (c == String.class || c == Character.class) return "java.sql.Types.VARCHAR";
      if (c == java.math.BigDecimal.class) return "java.sql.Types.DECIMAL";
      if (c == java.sql.Date.class) return "java.sql.Types.DATE";
      if (c == java.sql.Time.class) return "java.sql.Types.TIME";
      if (c == java.util.Date.class || c == java.sql.Timestamp.class) return "java.sql.Types.TIMESTAMP";
      if (c == byte[].class) return "java.sql.Types.VARBINARY";
      if (c == java.sql.Blob.class) return "java.sql.Types.BLOB";
      if (c == java.sql.Clob.class) return "java.sql.Types.CLOB";
      return "java.sql.Types.JAVA_OBJECT";
   }

   /** A wrapper of a primitive, String or BigDecimal: a key class that holds one value. */
   public static boolean isObjectPrimitive(Class c) {
      return !c.isPrimitive() && isPrimitiveOrImmutable(c);
   }

   public static boolean isByteArray(Class c) {
      return c == byte[].class;
   }

   /** Primitives, their wrappers, String and BigDecimal: values that can be shared, not copied. */
   public static boolean isPrimitiveOrImmutable(Class c) {
      return c.isPrimitive() || c == Integer.class || c == Long.class
         || c == Short.class || c == Byte.class || c == Float.class || c == Double.class || c == Boolean.class
         || c == Character.class || c == String.class || c == java.math.BigDecimal.class;
   }

   /** A type that JDBC reads and writes itself; other (Serializable) types go as bytes. */
   public static boolean isValidSQLType(Class c) {
      return c.isPrimitive() || !"java.sql.Types.JAVA_OBJECT".equals(getSQLTypeForClass(c));
   }

   /** An identifier made of a name: characters that can't be in one become '_'. */
   public static String makeLegalName(String name) {
      StringBuffer sb = new StringBuffer(name.length());
      for (int i = 0; i < name.length(); i++) {
         char c = name.charAt(i);
         sb.append(i == 0 ? (Character.isJavaIdentifierStart(c) ? c : '_') : (Character.isJavaIdentifierPart(c) ? c : '_'));
      }
      return sb.toString();
   }

   /** The generated Set class that holds a collection-valued cmr-field of the bean. */
   public static String setClassName(CMPBeanDescriptor bd, String cmrField) {
      return bd.getGeneratedBeanClassName() + "_" + makeLegalName(cmrField) + "_Set";
   }

   /** The iterator class of the generated Set class of a cmr-field. */
   public static String iteratorClassName(CMPBeanDescriptor bd, String cmrField) {
      return setClassName(bd, cmrField) + "_Iterator";
   }
}
