package weblogic.html;

/**
 * Escapes text for an HTML page: the markup characters &amp;, &lt;, &gt; and &quot; become their
 * entities, so the text shows as written and cannot open a tag or end an attribute value.
 */
public final class EntityEscape {
   private EntityEscape() {
   }

   public static String escapeString(String s) {
      if(s == null) {
         return null;
      }
      StringBuffer sb = null;
      for(int i = 0; i < s.length(); i++) {
         char c = s.charAt(i);
         String entity;
         switch(c) {
         case '&':
            entity = "&amp;";
            break;
         case '<':
            entity = "&lt;";
            break;
         case '>':
            entity = "&gt;";
            break;
         case '"':
            entity = "&quot;";
            break;
         default:
            entity = null;
         }
         if(entity != null && sb == null) {
            sb = new StringBuffer(s.length() + 16);
            sb.append(s, 0, i);
         }
         if(sb != null) {
            if(entity != null) {
               sb.append(entity);
            } else {
               sb.append(c);
            }
         }
      }
      return sb == null ? s : sb.toString();
   }
}
