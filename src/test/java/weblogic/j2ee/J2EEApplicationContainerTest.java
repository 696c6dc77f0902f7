package weblogic.j2ee;

import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A web application deployed as the deployers deploy it: a J2EEApplicationContainer from its
 * factory, prepared and activated, its servlet answering on the web container; the lifecycle
 * listeners are told; deactivated, the application answers no more. The process is
 * J2EEServiceTest's.
 */
public class J2EEApplicationContainerTest {

  @BeforeClass
  public static void makeDomain() throws Exception {
    J2EEServiceTest.makeDomain();
  }

  @Test
  public void webApplicationActivatedByItsContainerAnswersUntilDeactivated() throws Exception {
    String out = J2EEServiceTest.run("container", "hello");
    assertTrue(out, out.indexOf("activated: HTTP/1.0 200 OK | hi from /hello") >= 0);
    assertTrue(out, out.indexOf("deactivated: HTTP/1.0 404") >= 0);
    assertTrue(out, out.indexOf("initializing hello") >= 0);
    assertTrue(out, out.indexOf("initialized hello") >= 0);
    assertTrue(out, out.indexOf("destroyed hello") >= 0);
  }

  @Test
  public void aListenerThatFailsFailsThePrepare() throws Exception {
    String out = J2EEServiceTest.run("failing", "hello");
    assertTrue(out, out.indexOf("refused: java.lang.IllegalStateException: listener failed") >= 0);
  }
}
