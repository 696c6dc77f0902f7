package weblogic.ejb20.utils;

/** String helpers for the text that the EJB container writes into SQL and messages. */
public final class ToStringUtils {
   private ToStringUtils() {
   }

   /**
    * Turns the quote escapes of a string literal read from a query (a backslash before a quote)
    * into the SQL form of a quote inside a literal (two quotes): "it\'s" gives "it''s". Quotes
    * that are already doubled are left as they are.
    */
   public static String escapedQuotesToString(String s) {
      if (s == null) return null;
      StringBuffer sb = new StringBuffer(s.length() + 4);
      for (int i = 0; i < s.length(); i++) {
         char c = s.charAt(i);
         if (c == '\\' && i + 1 < s.length() && s.charAt(i + 1) == '\'') {
            sb.append("''");
            i++;
         } else {
            sb.append(c);
         }
      }
      return sb.toString();
   }
}
