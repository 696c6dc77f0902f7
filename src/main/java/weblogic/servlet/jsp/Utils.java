package weblogic.servlet.jsp;

/** Text conversions of the JSP compiler for tag attribute values. */
public final class Utils {
   private Utils() {
   }

   /** An attribute value as written in the page, with its JSP escapes (\' \" \\ %\> <\%) undone. */
   public static String unescapeAttribute(String s) {
      StringBuffer sb = new StringBuffer(s.length());
      for(int i = 0; i < s.length(); i++) {
         char c = s.charAt(i);
         if(c == '\\' && i + 1 < s.length() && "'\"\\".indexOf(s.charAt(i + 1)) >= 0) {
            sb.append(s.charAt(++i));
         } else if(c == '%' && s.startsWith("\\>", i + 1)) {
            sb.append("%>");
            i += 2;
         } else if(c == '<' && s.startsWith("\\%", i + 1)) {
            sb.append("<%");
            i += 2;
         } else {
            sb.append(c);
         }
      }
      return sb.toString();
   }

   /** Text made fit to stand between the quotes of a Java string literal. */
   public static String escapeAttribute(String s) {
      StringBuffer sb = new StringBuffer(s.length() + 8);
      for(int i = 0; i < s.length(); i++) {
         char c = s.charAt(i);
         switch(c) {
         case '\\':
            sb.append("\\\\");
            break;
         case '"':
            sb.append("\\\"");
            break;
         case '\n':
            sb.append("\\n");
            break;
         case '\r':
            sb.append("\\r");
            break;
         case '\t':
            sb.append("\\t");
            break;
         default:
            sb.append(c);
         }
      }
      return sb.toString();
   }

   /** A runtime expression with the escaped end "%\>" that its attribute needed written as "%>". */
   public static String escapeEndExpression(String s) {
      return s.replace("%\\>", "%>");
   }
}
