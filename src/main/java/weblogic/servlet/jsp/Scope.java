package weblogic.servlet.jsp;

import java.util.HashMap;
import java.util.Map;

/**
 * A block of the Java code of a page being compiled (a custom tag's body, a scriptlet's open
 * brace): where it opened, and the variables declared in it, by name.
 */
public class Scope {
   final String name;
   final int lineno;
   final String uri;
   final boolean isScriptlet;
   final Map vars = new HashMap();

   public Scope(String name, int lineno, String uri, boolean isScriptlet) {
      this.name = name;
      this.lineno = lineno;
      this.uri = uri;
      this.isScriptlet = isScriptlet;
   }

   public String toString() {
      return this.name + " (" + this.uri + ":" + this.lineno + ")";
   }
}
