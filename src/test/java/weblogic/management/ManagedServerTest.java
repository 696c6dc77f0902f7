package weblogic.management;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

import org.junit.Test;

import weblogic.DeployCommandTest;
import weblogic.management.console.ConsoleWebAppTest;

/**
 * A managed server of the admin server, each in a process of its own set up behind the licence
 * check as DeployCommandTest sets up a server: ms2, started with the admin server's URL, asks the
 * admin server whether it runs, copies its configuration from it over t3 and tells it of itself;
 * weblogic.Deployer then activates an application on the admin server targeted at ms2 (from its
 * place, unstaged): the deployment's data replication update, scoped to ms2, reaches ms2, whose
 * slave deployer prepares the application and reports its success to the task. A second one,
 * staged, is fetched by ms2 and answers there. Both servers start their security service; ms2's
 * takes the domain's realm from the admin server and refuses a wrong password on t3. The console,
 * deployed on the admin server, shows the log of ms2, which ms2's log search serves. Once ms2 has
 * ended, weblogic.Deployer still lists the tasks and activates an application on the admin server.
 */
public class ManagedServerTest {

  @Test
  public void deploymentTargetedAtTheManagedServerReachesIt() throws Exception {
    final File admin = DeployCommandTest.makeDomain();
    ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
    int port = probe.getLocalPort();
    probe.close();
    File config = new File(admin, "config.xml");
    String domain = new String(Files.readAllBytes(config.toPath()), "UTF-8");
    int adminPort = Integer.parseInt(domain.replaceAll("(?s).*ListenPort=\"(\\d+)\".*", "$1"));
    Files.write(config.toPath(), domain.replace("</Domain>", "<Server Name=\"ms2\" ListenAddress=\"127.0.0.1\""
      + " ListenPort=\"" + port + "\" ListenPortEnabled=\"true\" HttpdEnabled=\"true\"/>\n</Domain>")
      .getBytes("UTF-8"));
    File ms2 = Files.createTempDirectory("ms2").toFile();
    Files.copy(new File(admin, "myrealm_DefaultAuthenticator.properties").toPath(),
      new File(ms2, "myrealm_DefaultAuthenticator.properties").toPath());
    Files.copy(new File(admin, "w2.war").toPath(), new File(admin, "w5.war").toPath());
    ConsoleWebAppTest.copyConsole(new File(admin, "console"));
    final String[] adminOut = new String[1];
    Thread adminServer = new Thread() {
      public void run() {
        try {
          adminOut[0] = DeployCommandTest.run(admin, new String[] {
            "write", "./listening", "", ";", "wait", "ms2.started", ";",
            "Deployer", "-adminurl", "t3://127.0.0.1:PORT", "-user", "system", "-password", "password",
            "-activate", "-nostage", "-name", "w4", "-source", "w2.war", "-targets", "ms2", ";",
            "Deployer", "-adminurl", "t3://127.0.0.1:PORT", "-user", "system", "-password", "password",
            "-activate", "-name", "w5", "-source", "w5.war", "-targets", "ms2", ";",
            "Deployer", "-adminurl", "t3://127.0.0.1:PORT", "-user", "system", "-password", "password",
            "-activate", "-nostage", "-name", "console", "-source", "console", "-targets", "myserver", ";",
            "write", "./deployed", "", ";", "wait", "ms2.done", ";", "pause", "3000", ";",
            "Deployer", "-adminurl", "t3://127.0.0.1:PORT", "-user", "system", "-password", "password",
            "-list", ";",
            "Deployer", "-adminurl", "t3://127.0.0.1:PORT", "-user", "system", "-password", "password",
            "-activate", "-nostage", "-name", "w6", "-source", "w2.war", "-targets", "myserver" });
        } catch (Throwable e) {
          adminOut[0] = String.valueOf(e);
        }
      }
    };
    adminServer.start();
    // the console of the admin server, as a browser signed in to it, shows the log of ms2
    final String[] logView = new String[1];
    Thread browser = new Thread() {
      public void run() {
        try {
          for (int i = 0; i < 3600 && !new File(admin, "deployed").exists(); i++) Thread.sleep(50);
          String r = browse(adminPort, "GET /console/ HTTP/1.0\r\n\r\n");
          int i = r.indexOf("JSESSIONID=");
          String cookie = "Cookie: " + r.substring(i, r.indexOf(';', i)) + "\r\n";
          browse(adminPort, "POST /console/j_security_check HTTP/1.0\r\n" + cookie + "Content-Type: "
            + "application/x-www-form-urlencoded\r\nContent-Length: 37\r\n\r\nj_username=system&j_password=password");
          logView[0] = browse(adminPort, "GET /console/actions/log/ViewLogAction?MBean="
            + "mydomain%3AName%3Dms2%2CType%3DServer HTTP/1.0\r\n" + cookie + "\r\n");
        } catch (Throwable e) {
          logView[0] = String.valueOf(e);
        }
        new File(admin, "viewed").mkdir();
      }
    };
    browser.start();
    for (int i = 0; i < 1200 && !new File(admin, "listening").exists(); i++) Thread.sleep(50);
    String out = DeployCommandTest.run(ms2, new String[] { "-Dweblogic.Name=ms2",
      "-Dweblogic.management.server=http://127.0.0.1:" + adminPort },
      new String[] { "write", new File(admin, "ms2.started").getPath(), "", ";",
        "wait", new File(admin, "deployed").getPath(), ";", "get", "/w5/hi", ";",
        "login", "system", "wrongpassword", ";", "wait", new File(admin, "viewed").getPath(), ";",
        "write", new File(admin, "ms2.done").getPath(), "" });
    adminServer.join(60000);
    browser.join(60000);
    // once ms2 has ended, the list shows w4 again and w6 is activated on the admin server
    DeployCommandTest.assertInOrder(adminOut[0], new String[] { "activate\tsuccess\tmyserver\tserver\tconsole",
      "activate\tsuccess\tms2\tserver\tw4", "activate\tsuccess\tmyserver\tserver\tw6" });
    DeployCommandTest.assertInOrder(out, new String[] { "GET /w5/hi: HTTP/1.0 200 OK | hi from /w5",
      "login system: javax.naming.AuthenticationException" });
    assertTrue(logView[0], logView[0].indexOf("weblogic.Name = ms2") > 0);
  }

  /** A request over loopback as a browser sends it; the answer. */
  private static String browse(int port, String request) throws IOException {
    Socket s = new Socket(InetAddress.getLoopbackAddress(), port);
    s.setSoTimeout(60000);
    s.getOutputStream().write(request.getBytes("ISO-8859-1"));
    String r = new String(s.getInputStream().readAllBytes(), "ISO-8859-1");
    s.close();
    return r;
  }
}
