/*
 * Writes one local home interface source file for each bean that needs one, skipping
 * message-driven beans. Each file gets an optional package line, the banner, a fixed import list
 * and a header whose extends clause can be set per bean. The body follows in this order: finder
 * methods for entity beans, then create methods, then the remaining home methods. The writer is
 * closed before the next bean starts.
 */
package weblogic.tools.ejbgen;

import java.io.IOException;
import java.io.PrintWriter;

public class LocalHomeGenerator extends BaseGenerator {

    /**
     * Creates .java files for the Local Home interfaces
     * @see BaseGenerator#generateCode
     */
    public void generateCode(Bean[] beans)
        throws IOException
    {

        for (int i = 0; i < beans.length; i++) {
            Bean bean = beans[i];

	    if (!Utils.mustGenerateLocalHomeInterface(bean)) {
		continue; // skip this bean
	    } else if (bean instanceof MessageDrivenBean) {
		continue; // skip this bean
	    }


            bean.getName();
            String localHomeName = bean.getLocalHomeName();

            // open the file
            PrintWriter pw = 
                Utils.getPrintWriter(Utils.classToPath(bean.getPackage()), localHomeName + ".java");

            // generate package declaration
            if (bean.getPackage() != null) {
                pw.print("package " + bean.getPackage() + ";\n\n");
            }

            // generate java banner
            pw.print(Utils.generateJavaBanner());

            // generate imports
            String imports[] = {
                "import javax.ejb.CreateException;",
                "import javax.ejb.EJBLocalHome;",
                "import javax.ejb.FinderException;",
                "import java.rmi.RemoteException;",
                "import java.util.Collection;"
            };
            for (int a = 0; a < imports.length; a++) {
                pw.print(imports[a]);
                pw.print("\n");
            }
            pw.print("\n");

            // generate the interface header
            String baseClass = 
                Utils.getExtends(bean.getEJBName(),
                                 "localHome.baseClass",
                                 "extends EJBLocalHome");

            // baseClass already holds the extends keyword, so with the default the header reads
            // like "public interface FooLocalHome extends EJBLocalHome {".
            pw.print("public interface " + localHomeName +
                     " " + baseClass + " {\n");

            // Generate findXXX methods
	    if (bean instanceof EntityBean) {
		// Only entity beans carry finders; LocalFinderMethod.toJava ends with its throws clause
		// and no semicolon, hence the ";\n" added here.
		BeanMethod[] methods = ((EntityBean)bean).getLocalFinderMethods();
		for (int m=0; m < methods.length; m++) {
		    pw.print(methods[m].toJava() + ";\n");
		}
	    }

            // Generate create methods
            for (int m=0; m<bean.getLocalCreateMethods().length; m++) {
                // Nothing is appended here, so any terminator or line break comes from the create
                // method's own toJava.
                pw.print(bean.getLocalCreateMethods()[m].toJava());
            }

            // Generate other methods
            for (int m=0; m<bean.getLocalHomeMethods().length; m++) {
                BeanMethod method = bean.getLocalHomeMethods()[m];
		// Only a newline is added, because LocalHomeMethod.toJava already ends with a semicolon.
		pw.print(method.toJava() + "\n");
            }

            pw.print("}\n"); // end interface
            pw.close();
        }
    }

}
