package weblogic.tools.ejbgen;

import java.io.IOException;
import java.io.PrintWriter;

/** Creates .java files for the Local interfaces */
public class LocalGenerator extends BaseGenerator {
    /**
     * Creates .java files for the Local interfaces
     * @see BaseGenerator#generateCode
     */
    public void generateCode(Bean[] beans)
        throws IOException
    {

        // Writes one file per bean, named after getLocalName() under the bean's package directory.
        for (int i = 0; i < beans.length; i++) {
            Bean bean = beans[i];

	    // Beans that need no local interface are skipped, and message-driven beans never get one
	    // even when that check passes.
	    if (!Utils.mustGenerateLocalInterface(bean)) {
		continue; // skip this bean
	    } else if (bean instanceof MessageDrivenBean) {
		continue; // skip this bean
	    }


            String localName = bean.getLocalName();

            // open the file
            PrintWriter pw = 
                Utils.getPrintWriter(Utils.classToPath(bean.getPackage()), localName + ".java");

            // generate package declaration
            if (bean.getPackage() != null) {
                // With no package, no declaration is written and the interface lands in the
                // default package.
                pw.print("package " + bean.getPackage() + ";\n");
            }

            // generate java banner
            pw.print(Utils.generateJavaBanner());

            // generate imports
            String imports[] = { 
                "import javax.ejb.EJBLocalObject;"
            };
            for (int a = 0; a < imports.length; a++) {
                pw.print(imports[a]);
                pw.print("\n");
            }
            pw.print("\n");

            // generate the interface header

            String baseClass = 
                Utils.getExtends(bean.getEJBName(),
                                 "local.baseClass",
                                 "extends EJBLocalObject");

            // baseClass holds the whole clause, for example "extends EJBLocalObject" by default,
            // or whatever Utils.getExtends finds under "local.baseClass".
            pw.print("public interface " + localName + 
                     " " + baseClass + " {\n");

            // generate the method info.
            BeanMethod[] methods = bean.getLocalMethods();
            for (int m=0; m<methods.length; m++) {
                // Each method's toJava() already ends with ";", so only a newline is added.
                pw.print(methods[m].toJava() + "\n");
            }
            pw.print("}\n"); // end interface
            pw.close();
        }
    }
}
