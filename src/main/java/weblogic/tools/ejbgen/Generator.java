/*
 * Code-generation contract with hooks before and after emitting code for beans.
 */
package weblogic.tools.ejbgen;

import java.io.IOException;

public interface Generator {

    public void afterGenerateCode();

    public void beforeGenerateCode();

    public void generateCode(Bean[] beans) throws IOException;

}
