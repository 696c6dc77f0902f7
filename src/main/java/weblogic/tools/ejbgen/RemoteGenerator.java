/*
 * Writes one remote interface source file per bean that needs one, skipping message-driven beans.
 * Each file gets a package line when the bean has a package, a banner, imports for RemoteException
 * and EJBObject, an interface header with the extends clause from Utils.getExtends, and one line
 * per remote method.
 */
package weblogic.tools.ejbgen;

import java.io.IOException;
import java.io.PrintWriter;

public class RemoteGenerator extends BaseGenerator {
  public RemoteGenerator () {
    super();
  }

  public void generateCode(Bean[] beans)
    throws IOException 
  {
    for (int i = 0; i < beans.length; i++) {
      Bean b = beans[i];
      if (Utils.mustGenerateRemoteInterface(b) && 
          !(b instanceof MessageDrivenBean))  {
        String remoteFileName = b.getRemoteName();
        PrintWriter p = Utils.getPrintWriter
          (Utils.classToPath(b.getPackage()), remoteFileName + ".java");
        // A null package writes no package statement.
        if (b.getPackage() != null) {
          p.print("package " + b.getPackage() + ";\n");
        }
        p.print(Utils.generateJavaBanner());
        String[] remoteImports = new String[] {
          "import java.rmi.RemoteException;",
          "import javax.ejb.EJBObject;"
        };

        for (int j = 0; j < remoteImports.length; j++) {
          p.print(remoteImports[j]);
          p.print("\n");
        }
        p.print("\n");
        String extendsClause = 
          Utils.getExtends(b.getEJBName(), "remote.baseClass",
            "extends EJBObject");
        p.print("public interface " + remoteFileName + " "
          + extendsClause + " {\n");
        BeanMethod[] remoteMethods = b.getRemoteMethods();

        for (int j = 0; j < remoteMethods.length; j++) {
          p.print(remoteMethods[j].toJava() + "\n");
        }
        p.print("}\n");
        // Closing flushes the file; each bean opens and closes its own writer.
        p.close();
      }
    }
  }
}
