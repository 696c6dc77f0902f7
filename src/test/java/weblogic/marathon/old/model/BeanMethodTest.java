package weblogic.marathon.old.model;

import static org.junit.Assert.assertNull;

import org.junit.Test;

public class BeanMethodTest {

  /** A method with no interface flag set names no interface, so its setting covers all of them. */
  @Test
  public void methodWithoutInterfaceLeavesMethodIntfUnset() {
    BeanMethod m = new BeanMethod("AccountBean", "void", "deposit", null, null, "Required");
    assertNull(m.toContainerTransaction("AccountBean").getMethods()[0].getMethodIntf());
  }
}
