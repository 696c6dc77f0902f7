package weblogic.servlet.jsp;

import java.util.Properties;

/**
 * A tag handler variable of a compiled page and the attributes its tag was given: a handler is
 * reused only by a later use of the tag with the same set of attributes.
 */
public class TagDataHolder {
   private final Properties props;
   private final String varName;

   public TagDataHolder(Properties props, String varName) {
      this.props = props == null ? new Properties() : props;
      this.varName = varName;
   }

   public String getVarName() {
      return this.varName;
   }

   /** Whether props names the same attributes (whatever their values). */
   public boolean isSameAttSet(Properties other) {
      Properties o = other == null ? new Properties() : other;
      return this.props.keySet().equals(o.keySet());
   }
}
