/*
 * Writes a .jhtml page into the temporary folder and runs the compiler on it with the arguments
 * from args. A page with a two-pass Java loop must leave a class file under the jhtmlc package
 * directory. A page missing a semicolon must make run throw, and the kept compiler errors must
 * name bad.java.
 */
package weblogic;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The .jhtml compiler as the page compile servlet drives it: a page becomes a compiled servlet
 * class in its package; a page whose Java does not compile fails with the compiler's errors.
 */
public class JhtmlcTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The compiler gets this JVM's classpath. Output goes to the temporary root, so "-package
     * jhtmlc" puts the page's class at jhtmlc/<page>.class, which is the path
     * pageCompilesToServlet checks. The empty string after -noexit is passed as it stands.
     */
    private String[] args(File page) {
        return new String[] { "-noexit", "", "-classpath", System.getProperty("java.class.path"),
                              "-d", tmp.getRoot().getPath(), "-package", "jhtmlc", page.getPath() };
    }

    private File page(String name, String text) throws Exception {
        File f = new File(tmp.getRoot(), name);
        FileWriter w = new FileWriter(f);
        w.write(text);
        w.close();
        return f;
    }

    @Test
    public void pageCompilesToServlet() throws Exception {
        File p = page("hello.jhtml", "<html><body><java>for (int i = 0; i < 2; i++) out.print(\"<p>\" + i);</java></body></html>");
        jhtmlc c = new jhtmlc(args(p));
        // Keeps the compiler's messages so getCompilerErrors can hand them back when run throws.
        c.setWantCompilerErrors(true);
        c.run();
        assertTrue(new File(tmp.getRoot(), "jhtmlc/hello.class").isFile());
    }

    @Test
    public void compileErrorsAreReported() throws Exception {
        File p = page("bad.jhtml", "<java>for (int i = 0 i < 2) </java>");
        jhtmlc c = new jhtmlc(args(p));
        c.setWantCompilerErrors(true);
        try {
            c.run();
            fail("a page with broken Java compiled");
        } catch (Exception expected) {
            // The errors are also the assertion message, so a failing check prints what the
            // compiler said.
            assertTrue(c.getCompilerErrors(), c.getCompilerErrors().indexOf("bad.java") >= 0);
        }
    }
}
