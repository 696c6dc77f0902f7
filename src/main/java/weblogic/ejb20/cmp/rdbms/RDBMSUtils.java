package weblogic.ejb20.cmp.rdbms;

/** Helpers for the SQL that the CMP RDBMS persistence writes. */
public final class RDBMSUtils {
   private RDBMSUtils() {
   }

   /**
    * A table or column name as it goes into SQL. A name given in the descriptors in double
    * quotes (a quoted identifier, e.g. "\"Order\"") keeps its quotes; a quote inside it is doubled.
    */
   public static String escQuotedID(String id) {
      if (id == null || id.length() < 2 || !id.startsWith("\"") || !id.endsWith("\"")) return id;
      String inner = id.substring(1, id.length() - 1);
      StringBuffer sb = new StringBuffer("\"");
      for (int i = 0; i < inner.length(); i++) {
         char c = inner.charAt(i);
         sb.append(c);
         if (c == '"') sb.append('"');
      }
      return sb.append('"').toString();
   }

   /** The package part of a class name: "a.b.C" gives "a.b", "C" gives "". */
   public static String head(String className) {
      int dot = className.lastIndexOf('.');
      return dot < 0 ? "" : className.substring(0, dot);
   }

   /** The abstract setter of a field: "id" gives "setId". */
   public static String setterMethodName(String field) {
      return "set" + Character.toUpperCase(field.charAt(0)) + field.substring(1);
   }

   /** The lock clause of a select: 0 none, 1 " FOR UPDATE", 2 " FOR UPDATE NOWAIT". */
   public static String selectForUpdateToString(int queryType) {
      if (queryType == 1) return " FOR UPDATE";
      if (queryType == 2) return " FOR UPDATE NOWAIT";
      return "";
   }
}
