package weblogic.ejb20.cmp.rdbms.codegen;

/**
 * The JDBC accessor suffix that binds (PreparedStatement.setXxx) and reads (ResultSet.getXxx) a
 * value of a Java type: int and Integer are "Int", String "String", java.util.Date and
 * java.sql.Timestamp "Timestamp", and so on; a type JDBC has no accessor for goes as "Object".
 */
public final class StatementBinder {
   private StatementBinder() {
   }

   public static String getStatementTypeNameForClass(Class c) {
      if (c == Integer.TYPE || c == Integer.class) return "Int";
      if (c == Long.TYPE || c == Long.class) return "Long";
      if (c == Short.TYPE || c == Short.class) return "Short";
      if (c == Byte.TYPE || c == Byte.class) return "Byte";
      if (c == Float.TYPE || c == Float.class) return "Float";
      if (c == Double.TYPE || c == Double.class) return "Double";
      if (c == Boolean.TYPE || c == Boolean.class) return "Boolean";
      if (c == Character.TYPE || c == Character.class || c == String.class) return "String";
      if (c == java.math.BigDecimal.class) return "BigDecimal";
      if (c == java.util.Date.class || c == java.sql.Timestamp.class) return "Timestamp";
      if (c == java.sql.Date.class) return "Date";
      if (c == java.sql.Time.class) return "Time";
      if (c == byte[].class) return "Bytes";
      if (c == java.sql.Blob.class) return "Blob";
      if (c == java.sql.Clob.class) return "Clob";
      return "Object";
   }
}
