package weblogic.management.deploy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.junit.Test;

import weblogic.DeployCommandTest;

/**
 * The older deployment command, weblogic.deploy, from deploy to undeploy against the admin
 * server behind the licence check, in the process that DeployCommandTest sets up (what the start
 * sets up after the check, the listener on loopback); then a fresh start of the same domain
 * reads the config.xml that the commands saved, and serves the application saved there as
 * deployed.
 */
public class OldDeployRoundTripTest {

  @Test
  public void deployListUndeployAndTheSavedConfigurationStartsAgain() throws Exception {
    File dir = domain();
    String out = run(dir, new String[] {
      "-component", "w2:myserver", "deploy", "password", "w2", "w2.war", ";",
      "list", "password", ";",
      "get", "/w2/hi", ";",
      "undeploy", "password", "w2", ";",
      "list", "password", ";",
      "get", "/w2/hi" });
    assertInOrder(out, new String[] {
      "Done deploying w2", "w2 <DEPLOYED>", "1 deployments.",
      "GET /w2/hi: HTTP/1.0 200 OK | hi from /w2",
      "Undeployed w2.", "w2 <UNDEPLOYED>", "1 deployments.", "GET /w2/hi: HTTP/1.0 404" });
    String config = new String(Files.readAllBytes(new File(dir, "config.xml").toPath()), "UTF-8");
    // what the load of the application makes is not configuration
    assertTrue(config, config.indexOf("ApplicationDescriptor=") < 0 && config.indexOf("LoadError=") < 0);

    out = run(dir, new String[] { "list", "password" });
    assertInOrder(out, new String[] { "w2 <UNDEPLOYED>", "1 deployments." });
  }

  /**
   * The application that the command deployed at the server answers after a fresh start of the
   * domain; undeployed from that server by name, it stops answering.
   */
  @Test
  public void theSavedApplicationAnswersAfterAStartUntilUndeployedFromItsServer() throws Exception {
    File dir = domain();
    run(dir, new String[] { "-component", "w2:myserver", "deploy", "password", "w2", "w2.war" });
    String out = run(dir, new String[] {
      "get", "/w2/hi", ";",
      "-component", "w2:myserver", "undeploy", "password", "w2", ";",
      "get", "/w2/hi" });
    assertInOrder(out, new String[] {
      "GET /w2/hi: HTTP/1.0 200 OK | hi from /w2", "Undeployed w2 from myserver.",
      "GET /w2/hi: HTTP/1.0 404" });
  }

  private static void assertInOrder(String out, String[] expected) {
    int at = 0;
    for (int i = 0; i < expected.length; i++) {
      int found = out.indexOf(expected[i], at);
      assertTrue(expected[i] + " in " + out, found >= 0);
      at = found + expected[i].length();
    }
  }

  /** A domain with the server on a free loopback port, and the archive w2.war beside config.xml. */
  private static File domain() throws Exception {
    ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
    int port = probe.getLocalPort();
    probe.close();
    File dir = File.createTempFile("mydomain", "");
    dir.delete();
    dir.mkdirs();
    FileOutputStream config = new FileOutputStream(new File(dir, "config.xml"));
    config.write(("<Domain Name=\"mydomain\">\n<Server Name=\"myserver\" ListenAddress=\"127.0.0.1\""
      + " ListenPort=\"" + port + "\" ListenPortEnabled=\"true\" HttpdEnabled=\"true\"/>\n"
      + "</Domain>\n").getBytes("UTF-8"));
    config.close();
    JarOutputStream war = new JarOutputStream(new FileOutputStream(new File(dir, "w2.war")));
    war.putNextEntry(new JarEntry("WEB-INF/web.xml"));
    war.write(("<web-app>\n"
      + "<servlet><servlet-name>hi</servlet-name><servlet-class>"
      + DeployCommandTest.Hi.class.getName() + "</servlet-class></servlet>\n"
      + "<servlet-mapping><servlet-name>hi</servlet-name><url-pattern>/hi</url-pattern></servlet-mapping>\n"
      + "</web-app>\n").getBytes("UTF-8"));
    war.close();
    return dir;
  }

  /** One start of the domain running the steps; its output goes to a file, it ends in 90 s. */
  private static String run(File dir, String[] steps) throws Exception {
    File java = new File(new File(System.getProperty("java.home"), "bin"), "java");
    List cmd = new ArrayList(Arrays.asList(new String[] {
      java.getPath(), "-cp", System.getProperty("java.class.path"),
      "-Dweblogic.Name=myserver", "-Dweblogic.Domain=mydomain", "-Dweblogic.RootDirectory=.",
      "-Dweblogic.disableMBeanAuthorization=true", DeployCommandTest.class.getName() }));
    cmd.addAll(Arrays.asList(steps));
    ProcessBuilder pb = new ProcessBuilder(cmd);
    pb.directory(dir);
    pb.redirectErrorStream(true);
    File log = new File(dir, "out.txt");
    pb.redirectOutput(log);
    Process p = pb.start();
    p.getOutputStream().close();
    boolean ended = p.waitFor(90, TimeUnit.SECONDS);
    if (!ended) p.destroyForcibly();
    String out = new String(Files.readAllBytes(log.toPath()), "UTF-8");
    assertTrue("the process did not end: " + out, ended);
    assertEquals(out, 0, p.exitValue());
    return out;
  }
}
