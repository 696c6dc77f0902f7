package weblogic.management.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.management.MBeanAttributeInfo;
import javax.management.MBeanOperationInfo;
import javax.tools.ToolProvider;

import org.junit.Test;

import weblogic.management.info.ExtendedAttributeInfo;
import weblogic.management.info.ExtendedInfo;
import weblogic.management.internal.Helper;

/**
 * MBeanSourceParser reads an MBean interface's source, run in the source root as the build runs
 * it, and writes its .mbi file; the management helper reads the info back beside the class, and
 * props2mbean lists the old property that an attribute replaces.
 */
public class MBeanSourceParserTest {

  private static final String SOURCE =
      "package sample;\n"
    + "\n"
    + "import javax.management.InvalidAttributeValueException;\n"
    + "\n"
    + "/**\n"
    + " * A pool of sample connections.\n"
    + " */\n"
    + "public interface PoolMBean extends weblogic.management.configuration.ConfigurationMBean\n"
    + "{\n"
    + "  /**\n"
    + "   * The most connections.\n"
    + "   * @default 8\n"
    + "   * @legalMin 1\n"
    + "   * @legalValues 1, 8, 16\n"
    + "   * @oldprop weblogic.sample.maxSize\n"
    + "   */\n"
    + "  int getMaximumSize();\n"
    + "\n"
    + "  void setMaximumSize(int size) throws InvalidAttributeValueException;\n"
    + "\n"
    + "  /**\n"
    + "   * The password of the pool.\n"
    + "   * @encrypted\n"
    + "   */\n"
    + "  String getPassword();\n"
    + "\n"
    + "  void setPassword(String password)\n"
    + "    throws InvalidAttributeValueException;\n"
    + "\n"
    + "  String getState();\n"
    + "\n"
    + "  /**\n"
    + "   * The share of idle connections kept.\n"
    + "   * @default 1\n"
    + "   * @clientDefault 0.5\n"
    + "   */\n"
    + "  double getIdleShare();\n"
    + "\n"
    + "  void reset(boolean hard);\n"
    + "}\n";

  /** Sets an attribute whose getter it inherits, as ejb20's EJBJarMBean sets AssemblyDescriptor. */
  private static final String SUB_SOURCE =
      "package extra;\n"
    + "\n"
    + "public interface SubPoolMBean extends sample.PoolMBean\n"
    + "{\n"
    + "  void setState(String state);\n"
    + "}\n";

  @Test
  public void writesTheMbiThatHelperReadsBack() throws Exception {
    File root = File.createTempFile("mbsp", "");
    root.delete();
    File src = new File(root, "src/sample");
    File classes = new File(root, "classes");
    File out = new File(root, "out/sample");
    src.mkdirs();
    classes.mkdirs();
    out.mkdirs();
    File java = new File(src, "PoolMBean.java");
    FileOutputStream w = new FileOutputStream(java);
    w.write(SOURCE.getBytes("UTF-8"));
    w.close();
    new File(root, "src/extra").mkdirs();
    new File(root, "out/extra").mkdirs();
    File sub = new File(root, "src/extra/SubPoolMBean.java");
    w = new FileOutputStream(sub);
    w.write(SUB_SOURCE.getBytes("UTF-8"));
    w.close();
    String cp = System.getProperty("java.class.path");
    assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, new String[] {
      "-cp", cp, "-d", classes.getPath(), java.getPath(), sub.getPath() }));

    File bin = new File(new File(System.getProperty("java.home"), "bin"), "java");
    ProcessBuilder pb = new ProcessBuilder(new String[] {
      bin.getPath(), "-cp", classes.getAbsolutePath() + File.pathSeparator + cp,
      MBeanSourceParser.class.getName(), "-d", new File(root, "out").getAbsolutePath(), "sample", "extra" });
    pb.directory(new File(root, "src"));
    pb.redirectErrorStream(true);
    Process p = pb.start();
    p.getOutputStream().close();
    String log = readAll(p.getInputStream());
    assertTrue("the parser did not end", p.waitFor(60, TimeUnit.SECONDS));
    assertEquals(log, 0, p.exitValue());
    assertTrue(log, new File(out, "PoolMBean.mbi").isFile());

    ClassLoader loader = new URLClassLoader(new URL[] {
      classes.toURI().toURL(), new File(root, "out").toURI().toURL() }, getClass().getClassLoader());
    ExtendedInfo info = Helper.getMBeanInfo(loader.loadClass("sample.PoolMBean"));
    assertEquals("sample.PoolMBean", info.getClassName());
    assertEquals("A pool of sample connections.", info.getDescription().trim());

    ExtendedAttributeInfo size = attribute(info, "MaximumSize");
    assertEquals(Integer.TYPE, size.getTypeClass());
    assertEquals(new Integer(8), size.getDefaultValue());
    assertEquals(new Long(1), size.getLegalMin());
    // whole legal values are read as the numbers they are
    assertEquals(Arrays.asList(new Object[] { new Integer(1), new Integer(8), new Integer(16) }),
                 Arrays.asList(size.getLegalValues()));
    // a decimal client default beside an unquoted default is kept as the number it was read as
    assertEquals(new Double(0.5), attribute(info, "IdleShare").getClientDefault());
    assertTrue(size.isReadable() && size.isWritable());
    assertTrue(attribute(info, "Password").isEncrypted());
    ExtendedAttributeInfo state = attribute(info, "State");
    assertFalse(state.isWritable() || state.isEncrypted());
    // the members of the super interface come from its info
    assertTrue(attribute(info, "Notes").isWritable());
    assertEquals(new Boolean(true), attribute(info, "PersistenceEnabled").getDefaultValue());

    // a setter declared over an inherited getter makes the attribute readable and writable
    state = attribute(Helper.getMBeanInfo(loader.loadClass("extra.SubPoolMBean")), "State");
    assertTrue(state.isReadable() && state.isWritable());

    MBeanOperationInfo reset = null;
    MBeanOperationInfo[] ops = info.getOperations();
    for (int i = 0; i < ops.length; i++)
      if (ops[i].getName().equals("reset")) reset = ops[i];
    assertEquals("boolean", reset.getSignature()[0].getType());

    // utils.props2mbean maps the old property to the MBean attribute that replaced it
    pb = new ProcessBuilder(new String[] {
      bin.getPath(), "-cp", classes.getAbsolutePath() + File.pathSeparator
        + new File(root, "out").getAbsolutePath() + File.pathSeparator + cp,
      utils.props2mbean.class.getName(), "sample" });
    pb.directory(new File(root, "src"));
    pb.redirectErrorStream(true);
    p = pb.start();
    p.getOutputStream().close();
    String table = readAll(p.getInputStream());
    assertTrue("props2mbean did not end", p.waitFor(60, TimeUnit.SECONDS));
    assertTrue(table, table.indexOf("<td>\nweblogic.sample.maxSize\n</td>\n<td>\nsample.PoolMBean\n</td>\n"
      + "<td>\nMaximumSize\n</td>") != -1);
  }

  private static ExtendedAttributeInfo attribute(ExtendedInfo info, String name) {
    MBeanAttributeInfo[] attrs = info.getAttributes();
    for (int i = 0; i < attrs.length; i++)
      if (attrs[i].getName().equals(name)) return (ExtendedAttributeInfo) attrs[i];
    throw new AssertionError("no attribute " + name);
  }

  private static String readAll(InputStream in) throws Exception {
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    byte[] b = new byte[4096];
    for (int n; (n = in.read(b)) != -1; ) buf.write(b, 0, n);
    in.close();
    return buf.toString("UTF-8");
  }
}
