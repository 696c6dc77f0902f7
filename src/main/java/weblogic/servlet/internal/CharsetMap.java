package weblogic.servlet.internal;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps the charset names used in content types (IANA or unofficial, as "x-sjis") to the Java
 * charset names that read and write them; names it does not know are given back as they are.
 */
public class CharsetMap {
   private static final String[][] BUILT_IN = {
      {"x-sjis", "Shift_JIS"}, {"shift-jis", "Shift_JIS"}, {"x-euc-jp", "EUC_JP"}, {"euc-kr", "EUC_KR"},
      {"x-big5", "Big5"}, {"iso-8859-1", "ISO8859_1"}, {"us-ascii", "ASCII"}, {"utf-8", "UTF8"},
   };

   private final Map map = new HashMap();

   /** The built-in mappings, with those of extra (name to Java name) over them. */
   public CharsetMap(Map extra) {
      for(int i = 0; i < BUILT_IN.length; i++) {
         this.map.put(BUILT_IN[i][0], BUILT_IN[i][1]);
      }
      if(extra != null) {
         for(java.util.Iterator it = extra.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry e = (Map.Entry)it.next();
            this.map.put(((String)e.getKey()).toLowerCase(), e.getValue());
         }
      }
   }

   public String getJavaCharset(String name) {
      if(name == null) {
         return null;
      }
      String j = (String)this.map.get(name.trim().toLowerCase());
      return j == null ? name.trim() : j;
   }
}
