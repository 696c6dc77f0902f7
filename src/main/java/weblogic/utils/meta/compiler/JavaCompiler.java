/*
 * Runs javac in-process with the given arguments, throwing IllegalStateException on a nonzero exit
 * code.
 */
package weblogic.utils.meta.compiler;

import com.sun.tools.javac.Main;

public class JavaCompiler {

    public JavaCompiler(String[] args) {
        int rc = new Main().compile(args);
        if (rc != 0) {
            throw new IllegalStateException("javac failed with exit code " + rc);
        }
    }

}
