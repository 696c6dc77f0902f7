package weblogic.servlet.security;

/**
 * Helpers for pages that show text that came from a request or a user: encodeXSS makes such text
 * safe to put into HTML, so it cannot add markup or script to the page (cross-site scripting).
 */
public final class Utils {
   private Utils() {
   }

   /** The text with &lt; &gt; &amp; &quot; ' ( ) and % written as character references. */
   public static String encodeXSS(String text) {
      if(text == null) {
         return null;
      }
      StringBuffer sb = new StringBuffer(text.length() + 16);
      for(int i = 0; i < text.length(); i++) {
         char c = text.charAt(i);
         switch(c) {
         case '<':
            sb.append("&lt;");
            break;
         case '>':
            sb.append("&gt;");
            break;
         case '&':
            sb.append("&amp;");
            break;
         case '"':
            sb.append("&quot;");
            break;
         case '\'':
         case '(':
         case ')':
         case '%':
            sb.append("&#").append((int)c).append(';');
            break;
         default:
            sb.append(c);
         }
      }
      return sb.toString();
   }
}
