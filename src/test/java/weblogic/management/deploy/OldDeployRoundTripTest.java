package weblogic.management.deploy;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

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
    File dir = DeployCommandTest.makeDomain();
    String out = DeployCommandTest.run(dir, new String[] {
      "-component", "w2:myserver", "deploy", "password", "w2", "w2.war", ";",
      "list", "password", ";",
      "get", "/w2/hi", ";",
      "undeploy", "password", "w2", ";",
      "list", "password", ";",
      "get", "/w2/hi" });
    DeployCommandTest.assertInOrder(out, new String[] {
      "Done deploying w2", "w2 <DEPLOYED>", "1 deployments.",
      "GET /w2/hi: HTTP/1.0 200 OK | hi from /w2",
      "Undeployed w2.", "w2 <UNDEPLOYED>", "1 deployments.", "GET /w2/hi: HTTP/1.0 404" });
    String config = new String(Files.readAllBytes(new File(dir, "config.xml").toPath()), "UTF-8");
    // what the load of the application makes is not configuration
    assertTrue(config, config.indexOf("ApplicationDescriptor=") < 0 && config.indexOf("LoadError=") < 0);

    out = DeployCommandTest.run(dir, new String[] { "list", "password" });
    DeployCommandTest.assertInOrder(out, new String[] { "w2 <UNDEPLOYED>", "1 deployments." });
  }

  /**
   * The application that the command deployed at the server answers after a fresh start of the
   * domain; undeployed from that server by name, it stops answering.
   */
  @Test
  public void theSavedApplicationAnswersAfterAStartUntilUndeployedFromItsServer() throws Exception {
    File dir = DeployCommandTest.makeDomain();
    DeployCommandTest.run(dir,
      new String[] { "-component", "w2:myserver", "deploy", "password", "w2", "w2.war" });
    String out = DeployCommandTest.run(dir, new String[] {
      "get", "/w2/hi", ";",
      "-component", "w2:myserver", "undeploy", "password", "w2", ";",
      "get", "/w2/hi" });
    DeployCommandTest.assertInOrder(out, new String[] {
      "GET /w2/hi: HTTP/1.0 200 OK | hi from /w2", "Undeployed w2 from myserver.",
      "GET /w2/hi: HTTP/1.0 404" });
  }
  /**
   * refresh sends the named files of the current folder into the deployed web application, which
   * then serves them; delete takes the application and its component out of the saved config.xml.
   */
  @Test
  public void refreshServesTheNewPageAndDeleteLeavesNoApplication() throws Exception {
    File dir = DeployCommandTest.makeDomain();
    new File(dir, "w3/WEB-INF").mkdirs();
    Files.write(new File(dir, "w3/WEB-INF/web.xml").toPath(), "<web-app/>\n".getBytes("UTF-8"));
    Files.write(new File(dir, "w3/p.html").toPath(), "old page".getBytes("UTF-8"));
    Files.write(new File(dir, "p.html").toPath(), "new page".getBytes("UTF-8"));
    String out = DeployCommandTest.run(dir, new String[] {
      "-component", "w3:myserver", "deploy", "password", "w3", "w3", ";",
      "get", "/w3/p.html", ";",
      "-jspRefreshFiles", "p.html", "-jspRefreshComponentName", "w3", "refresh", "password", "w3", ";",
      "get", "/w3/p.html", ";",
      "delete", "password", "w3" });
    DeployCommandTest.assertInOrder(out, new String[] {
      "GET /w3/p.html: HTTP/1.0 200 OK | old page", "Done refreshing files for app: w3",
      "GET /w3/p.html: HTTP/1.0 200 OK | new page", "Done deleting w3" });
    String config = new String(Files.readAllBytes(new File(dir, "config.xml").toPath()), "UTF-8");
    assertTrue(config, config.indexOf("w3") < 0);
  }
}
