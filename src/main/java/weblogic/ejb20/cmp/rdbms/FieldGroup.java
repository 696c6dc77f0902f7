package weblogic.ejb20.cmp.rdbms;

import java.util.Set;
import java.util.TreeSet;

/**
 * A field-group of weblogic-cmp-rdbms-jar.xml: cmp and cmr fields loaded together, with the
 * index the generated code uses for it. The default group holds every cmp field.
 */
public class FieldGroup {
   public static final String DEFAULT_GROUP_NAME = "defaultGroup";

   private final String name;
   private final int index;
   private final Set cmpFields = new TreeSet();
   private final Set cmrFields = new TreeSet();

   public FieldGroup(String name, int index) {
      this.name = name;
      this.index = index;
   }

   public String getName() { return name; }
   public int getIndex() { return index; }
   public Set getCmpFields() { return cmpFields; }
   public Set getCmrFields() { return cmrFields; }

   public String toString() {
      return "[FieldGroup " + name + " " + cmpFields + " " + cmrFields + "]";
   }
}
