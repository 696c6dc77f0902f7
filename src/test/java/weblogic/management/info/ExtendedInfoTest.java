/*
 * Builds an Info for a server MBean type with one attribute and one operation. One test writes it
 * through Java serialization and reads it back as an ExtendedInfo, checking the typed arrays and
 * the values derived from the constructor arguments. The other test checks that an operation added
 * to a copy leaves the original's operations untouched.
 */
package weblogic.management.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.management.MBeanConstructorInfo;
import javax.management.MBeanNotificationInfo;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanParameterInfo;

import org.junit.Test;

import weblogic.management.tools.AttributeInfo;
import weblogic.management.tools.Info;
import weblogic.management.tools.OperationInfo;

/**
 * The MBean type descriptions that MBeanSourceParser writes to .mbi files and the management
 * helper reads back.
 */
public class ExtendedInfoTest {

  private static Info sample() throws Exception {
    // The two legal-check strings come back joined as "(value > 0) && (value < 65536)". The first
    // Long, 65535, is what getLegalMax returns. The type name "int" resolves to Integer.TYPE.
    AttributeInfo port = new AttributeInfo("ListenPort", "int", "the port", new Integer(7001),
                                           null, null, true, true, true, false, null, false,
                                           new String[] {"value > 0", "value < 65536"}, null,
                                           new Long(65535), new Long(1), false, false, false,
                                           null, false, null, null, false);
    OperationInfo op = new OperationInfo("toString", Object.class.getMethod("toString"), true);
    return new Info("weblogic.management.configuration.ServerMBean",
                    new String[] {"weblogic.management.configuration.ServerMBean"}, "a server",
                    new AttributeInfo[] {port}, new MBeanConstructorInfo[0],
                    new OperationInfo[] {op}, new MBeanNotificationInfo[0], null, null, null,
                    false, true, false, null, null, "7.0.1.2");
  }

  @Test
  public void survivesTheMbiFileAndKeepsItsTypedArrays() throws Exception {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    ObjectOutputStream out = new ObjectOutputStream(bytes);
    out.writeObject(sample());
    out.close();
    // An Info was written, yet an ExtendedInfo is read back; this cast throws ClassCastException
    // if the stream yields another class.
    ExtendedInfo info = (ExtendedInfo) new ObjectInputStream(
      new ByteArrayInputStream(bytes.toByteArray())).readObject();

    // An array cast checks the array's own runtime type, not its elements, so this fails unless
    // the attributes are held in an ExtendedAttributeInfo[].
    ExtendedAttributeInfo[] attrs = (ExtendedAttributeInfo[]) info.getAttributes();
    assertEquals("ListenPort", attrs[0].getName());
    assertEquals(Integer.TYPE, attrs[0].getTypeClass());
    assertEquals("(value > 0) && (value < 65536)", attrs[0].getLegalCheck());
    assertEquals(new Long(65535), attrs[0].getLegalMax());
    assertTrue(info.isPersistent());
    assertEquals(7, info.getMajorVersion());
    assertEquals(0, info.getMinorVersion());
    assertEquals(1, info.getServicePack());
    assertEquals(2, info.getRollingPatch());
  }

  @Test
  public void addedOperationsAreSeenOnlyByTheCopyTheyWereAddedTo() throws Exception {
    Info shared = sample();
    // The copy is the object that gets changed below; shared keeps the single operation it was
    // built with.
    ExtendedInfo copy = shared.copy();
    copy.addOperation(new ExtendedOperationInfo("registerConfigMBean", "registers",
                                                new MBeanParameterInfo[0], "void",
                                                MBeanOperationInfo.ACTION, false));
    ExtendedOperationInfo[] ops = (ExtendedOperationInfo[]) copy.getOperations();
    // Two operations: the toString one copied from shared, plus the one just added at the end.
    assertEquals(2, ops.length);
    assertEquals("registerConfigMBean", ops[1].getName());
    // The last constructor argument, false, is what isDynamic reports.
    assertFalse(ops[1].isDynamic());
    // The original still holds only toString, so the copy does not share its operation array with
    // shared.
    assertEquals(1, shared.getOperations().length);
  }
}
