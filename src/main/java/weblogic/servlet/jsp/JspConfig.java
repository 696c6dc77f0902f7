package weblogic.servlet.jsp;

import java.util.ArrayList;
import java.util.List;

/** Settings of the JSP compiler. */
public final class JspConfig {
   private JspConfig() {
   }

   /**
    * The extra compiler flags of a "-compileFlags" string, split at white space; a part in double
    * quotes stays one flag. None for null.
    */
   public static String[] parseFlags(String flags) {
      List l = new ArrayList();
      if(flags != null) {
         StringBuffer cur = new StringBuffer();
         boolean quoted = false;
         for(int i = 0; i < flags.length(); i++) {
            char c = flags.charAt(i);
            if(c == '"') {
               quoted = !quoted;
            } else if(Character.isWhitespace(c) && !quoted) {
               if(cur.length() > 0) {
                  l.add(cur.toString());
                  cur.setLength(0);
               }
            } else {
               cur.append(c);
            }
         }
         if(cur.length() > 0) {
            l.add(cur.toString());
         }
      }
      return (String[])l.toArray(new String[l.size()]);
   }
}
