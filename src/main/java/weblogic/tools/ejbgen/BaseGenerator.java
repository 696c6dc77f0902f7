package weblogic.tools.ejbgen;

import java.io.PrintWriter;
import java.util.Iterator;
import java.util.List;

/**
 * Base of the generators that EJBGen runs: most write their files in generateCode alone, so the
 * phases before and after it do nothing unless a generator overrides them.
 */
public abstract class BaseGenerator implements Generator {

    public void beforeGenerateCode() {
    }

    public void afterGenerateCode() {
    }

    /**
     * Writes an equals(Object) for className that compares each field (a CMField) by its name with
     * the given prefix: primitives with ==, objects with equals, where both may be null.
     */
    protected void generateEquals(PrintWriter out, String className, List fields, String prefix) {
        out.print("  public boolean equals(Object o) {\n");
        out.print("    if (this == o) return true;\n");
        out.print("    if (!(o instanceof " + className + ")) return false;\n");
        out.print("    " + className + " other = (" + className + ") o;\n");
        for (Iterator it = fields.iterator(); it.hasNext();) {
            CMField field = (CMField) it.next();
            String name = prefix + field.getName();
            if (Utils.isPrimitive(field.getType())) {
                out.print("    if (" + name + " != other." + name + ") return false;\n");
            } else {
                out.print("    if (" + name + " == null ? other." + name + " != null : !"
                    + name + ".equals(other." + name + ")) return false;\n");
            }
        }
        out.print("    return true;\n");
        out.print("  }\n\n");
    }
}
