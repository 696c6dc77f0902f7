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
}
