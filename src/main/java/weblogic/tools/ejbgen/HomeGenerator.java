/*
 * Writes one remote home interface source file per bean, skipping beans that need no remote home
 * and message-driven beans. Each file gets an optional package line, a banner, fixed imports and
 * an extends clause, then remote finders for entity beans, create methods and remote home methods,
 * in that order.
 */
package weblogic.tools.ejbgen;

import java.io.IOException;
import java.io.PrintWriter;

public class HomeGenerator extends BaseGenerator {

    public void generateCode(Bean[] beans)
    	throws IOException {
    	
        for (int i = 0; i < beans.length; i++) {
            
            Bean ejb = beans[i];
            // The Utils check runs first, but a message-driven bean is skipped even when it
            // passes.
            if (!Utils.mustGenerateRemoteHomeInterface(ejb))
               continue;
            if (ejb instanceof MessageDrivenBean)
               continue;

            String aBeanName = ejb.getName();
            String homeName = ejb.getHomeName();

            // The file goes under the path derived from the bean's package and is named after the
            // home interface, e.g. a home name AccountHome gives AccountHome.java.
            PrintWriter pw =
                Utils.getPrintWriter(
                    Utils.classToPath(ejb.getPackage()),
                    homeName + ".java");

            if (ejb.getPackage() != null) {
                pw.print("package " + ejb.getPackage() + ";\n\n");
            }

            pw.print(Utils.generateJavaBanner());
                
            String[] imports = {
                "import javax.ejb.CreateException;",
                "import javax.ejb.EJBHome;",
                "import javax.ejb.FinderException;",
                "import java.rmi.RemoteException;",
                "import java.util.Collection;" };
                
            for (int j = 0; j < imports.length; j++) {
                pw.print(imports[j]);
                pw.print("\n");
            }
            pw.print("\n");
                
            // Utils.getExtends is given the EJB name and the home.baseClass key, with "extends
            // EJBHome" as the fallback text.
            String baseClass =
                Utils.getExtends(
                    ejb.getEJBName(),
                    "home.baseClass",
                    "extends EJBHome");

            pw.print("public interface "+homeName+" "+baseClass+" {\n");

            // emit remote finders
            if (ejb instanceof EntityBean) {
               EntityBean entityBean = (EntityBean)ejb;
               BeanMethod[] finders = entityBean.getRemoteFinderMethods();
               for (int j = 0; j < finders.length; j++) {
                  pw.print(finders[j].toJava());
               }
            }

            // emit create methods
            BeanMethod[] createMethods = ejb.getCreateMethods();
            for (int j = 0; j < createMethods.length; j++) {
                pw.print( createMethods[j].toJava());
            }

            // emit home methods
            BeanMethod[] homeMethods = ejb.getRemoteHomeMethods();
            for (int j = 0; j < homeMethods.length; j++) {
                // HomeMethod.toJava ends with ";" and no newline, so one is added here; finders
                // and create methods are printed as returned.
                pw.print(homeMethods[j].toJava()+"\n");
            }

            pw.print("\n}\n");
            pw.close();
       }
    }

}
