package weblogic.t3.srvr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import weblogic.version;

/**
 * The server's start, run as its own process the way it is started by hand, stops at the
 * licence check: it prints the licence message and exits with status 0, without starting.
 */
public class LicenceRefusalTest {

    @Test
    public void startStopsAtTheLicenceCheck() throws Exception {
        File java = new File(new File(System.getProperty("java.home"), "bin"), "java");
        ProcessBuilder pb = new ProcessBuilder(new String[] {
            java.getPath(), "-cp", System.getProperty("java.class.path"),
            "-Dweblogic.Name=myserver", "-Dweblogic.Domain=mydomain",
            "-Dweblogic.RootDirectory=" + new File("examples/mydomain").getAbsolutePath(),
            "-Dweblogic.management.username=system", "-Dweblogic.management.password=password",
            "weblogic.Server" });
        pb.redirectErrorStream(true);
        Process p = pb.start();
        p.getOutputStream().close();
        String out = readAll(p.getInputStream());
        assertTrue("the start did not end", p.waitFor(60, TimeUnit.SECONDS));

        assertEquals(out, 0, p.exitValue());
        assertTrue(out, out.indexOf("License Exception") >= 0);
        String product = version.getPLInfo()[0];
        assertTrue(out, out.indexOf("Unable to start " + product + " Server!!") >= 0);
        assertFalse(out, out.indexOf("Starting " + product + " Server...") >= 0);
    }

    private static String readAll(InputStream in) throws Exception {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) != -1; ) buf.write(b, 0, n);
        return buf.toString();
    }
}
