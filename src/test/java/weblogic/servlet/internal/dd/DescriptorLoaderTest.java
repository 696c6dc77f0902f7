/*
 * Checks DescriptorLoader, which reads an application's WEB-INF/web.xml and WEB-INF/weblogic.xml,
 * or the same documents from streams, into bean trees under a TopDescriptor. Tests read values
 * from the beans, write them back with toXML and read that text again, so a round trip must give
 * identical text. Other tests check that names in one element resolve to the very objects declared
 * elsewhere, that validate and loading refuse bad input with DescriptorValidationException, and
 * how the document encoding is detected. webApp and write lay out a temporary application; in
 * turns a string into a stream.
 */
package weblogic.servlet.internal.dd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;

import weblogic.management.descriptors.DescriptorValidationException;

public class DescriptorLoaderTest {
  /**
   * Declares ISO-8859-1 and a DOCTYPE, and has one of each element kind the tests read back, which
   * is why they read index 0 throughout.
   */
  static final String WEB_XML =
    "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n"
    + "<!DOCTYPE web-app PUBLIC \"-//Sun Microsystems, Inc.//DTD Web Application 2.3//EN\" \"http://java.sun.com/dtd/web-app_2_3.dtd\">\n"
    + "<web-app><display-name>Shop</display-name><distributable/>"
    + "<context-param><param-name>currency</param-name><param-value>EUR</param-value></context-param>"
    + "<filter><filter-name>audit</filter-name><filter-class>shop.Audit</filter-class></filter>"
    + "<filter-mapping><filter-name>audit</filter-name><url-pattern>/*</url-pattern></filter-mapping>"
    + "<servlet><servlet-name>cart</servlet-name><servlet-class>shop.Cart</servlet-class>"
    + "<init-param><param-name>size</param-name><param-value>10</param-value></init-param>"
    + "<load-on-startup>1</load-on-startup></servlet>"
    + "<servlet-mapping><servlet-name>cart</servlet-name><url-pattern>/cart/*</url-pattern></servlet-mapping>"
    + "<welcome-file-list><welcome-file>index.jsp</welcome-file></welcome-file-list>"
    + "<security-constraint><web-resource-collection><web-resource-name>admin</web-resource-name>"
    + "<url-pattern>/admin/*</url-pattern></web-resource-collection>"
    + "<auth-constraint><description>bosses</description><role-name>manager</role-name></auth-constraint>"
    + "<user-data-constraint><description>tls</description><transport-guarantee>CONFIDENTIAL</transport-guarantee></user-data-constraint>"
    + "</security-constraint><login-config><auth-method>FORM</auth-method><form-login-config>"
    + "<form-login-page>/login.jsp</form-login-page><form-error-page>/bad.jsp</form-error-page></form-login-config>"
    + "</login-config><security-role><role-name>manager</role-name></security-role>"
    + "<ejb-ref><ejb-ref-name>ejb/Cart</ejb-ref-name><ejb-ref-type>Session</ejb-ref-type>"
    + "<home>shop.CartHome</home><remote>shop.Cart</remote></ejb-ref>"
    + "<ejb-local-ref><ejb-ref-name>ejb/Item</ejb-ref-name><ejb-ref-type>Entity</ejb-ref-type>"
    + "<local-home>shop.ItemHome</local-home><local>shop.Item</local></ejb-local-ref></web-app>";
  /**
   * Has no XML declaration, which the encoding test expects to be reported as UTF-8; its ejb/Cart
   * reference and manager role name entries declared in WEB_XML, which the linking test resolves.
   */
  static final String WEBLOGIC_XML =
    "<weblogic-web-app><reference-descriptor><resource-env-description><res-env-ref-name>jms/orders</res-env-ref-name>"
    + "<jndi-name>shop.orders</jndi-name></resource-env-description><ejb-reference-description>"
    + "<ejb-ref-name>ejb/Cart</ejb-ref-name><jndi-name>shop.CartHome</jndi-name>"
    + "</ejb-reference-description></reference-descriptor>"
    + "<security-role-assignment><role-name>manager</role-name><principal-name>alice</principal-name>"
    + "</security-role-assignment><container-descriptor><check-auth-on-forward/>"
    + "<redirect-with-absolute-url>false</redirect-with-absolute-url><servlet-reload-check-secs>5</servlet-reload-check-secs>"
    + "</container-descriptor><virtual-directory-mapping><local-path>/img</local-path><url-pattern>*.gif</url-pattern>"
    + "</virtual-directory-mapping></weblogic-web-app>";

  /**
   * The temporary name is reused as a directory; a null weblogic leaves weblogic.xml out, which
   * the loader must accept.
   */
  static File webApp(String web, String weblogic) throws IOException {
    File dir = File.createTempFile("webapp", "");
    dir.delete();
    new File(dir, "WEB-INF").mkdirs();
    write(new File(dir, "WEB-INF/web.xml"), web);
    if (weblogic != null)
      write(new File(dir, "WEB-INF/weblogic.xml"), weblogic);
    return dir;
  }

  static void write(File f, String text) throws IOException {
    FileOutputStream out = new FileOutputStream(f);
    // Encoded to match WEB_XML's declared encoding; all the texts here are ASCII.
    out.write(text.getBytes("ISO-8859-1"));
    out.close();
  }

  static InputStream in(String s) throws IOException {
    // UTF-8 gives the same bytes as ISO-8859-1 for these ASCII texts.
    return new ByteArrayInputStream(s.getBytes("UTF-8"));
  }

  /** web.xml and weblogic.xml read into the beans are written back as XML that reads the same. */
  @Test
  public void readsAndWritesBothDescriptors() throws Exception {
    TopDescriptor top = new DescriptorLoader(webApp(WEB_XML, WEBLOGIC_XML)).getTop();
    WebAppDescriptor web = top.getStandard();
    assertEquals("shop.Cart", web.getServlets()[0].getServletClass());
    // load-on-startup comes back as an Integer, not a string.
    assertEquals(new Integer(1), web.getServlets()[0].getLoadOnStartup());
    assertEquals("EUR", web.getContextParams()[0].getParamValue());
    assertEquals("shop.ItemHome", web.getEJBLocalReferences()[0].getHomeInterfaceName());
    // The concrete SecurityConstraint class is needed for the transport guarantee getter.
    assertEquals("CONFIDENTIAL", ((SecurityConstraint) web.getSecurityConstraints()[0]).getTransportGuarantee());
    String webXml = web.toXML(0);
    String wlXml = top.getWeblogic().toXML(0);
    // The empty check-auth-on-forward element enables the setting, while the explicit false below
    // disables its setting.
    assertTrue(top.getWeblogic().getContainerDescriptor().isCheckAuthOnForwardEnabled());
    assertTrue(!top.getWeblogic().getContainerDescriptor().isRedirectWithAbsoluteURLEnabled());
    // > 0 rather than >= 0, since neither element can start the output.
    assertTrue(webXml, webXml.indexOf("<context-param>") > 0 && webXml.indexOf("<distributable/>") > 0);
    assertTrue(wlXml, wlXml.indexOf("<servlet-reload-check-secs>5</servlet-reload-check-secs>") > 0);
    // what web.xml gives of an ejb-ref's interfaces, the form login's pages, an auth-constraint's description
    assertEquals("/login.jsp", web.getLoginConfig().getLoginPage());
    // (?s) lets .* cross line breaks; the pattern checks that these values are written and in this
    // order.
    assertTrue(webXml, webXml.matches("(?s).*<auth-constraint>\\s*<description>bosses</description>.*"
      + "<form-error-page>/bad.jsp</form-error-page>.*<ejb-ref>.*<home>shop.CartHome</home>\\s*<remote>shop.Cart</remote>.*"));
    assertEquals("tls", web.getSecurityConstraints()[0].getUserDataConstraint().getDescription());
    assertEquals("*.gif", top.getWeblogic().getVirtualDirectoryMappings()[0].getURLPatterns()[0]);
    assertTrue(wlXml, wlXml.matches("(?s).*<res-env-ref-name>jms/orders</res-env-ref-name>\\s*<jndi-name>shop.orders</jndi-name>.*"));

    // A loader built without a directory, fed from streams instead.
    DescriptorLoader again = new DescriptorLoader();
    again.loadWebXML(in(webXml));
    again.loadWebLogicXML(in(wlXml));
    // Equal text after a second read shows writing and reading lose nothing.
    assertEquals(webXml, again.getTop().getStandard().toXML(0));
    assertEquals(wlXml, again.getTop().getWeblogic().toXML(0));
  }

  /** web.xml and a .tld written as the builder saves them name their document types. */
  @Test
  public void savedDocumentsKeepTheirDoctype() throws Exception {
    java.io.StringWriter web = new java.io.StringWriter();
    // This toXML overload writes the XML declaration and DOCTYPE; the expected public id is in
    // single quotes although WEB_XML used double quotes.
    new DescriptorLoader(webApp(WEB_XML, null)).getTop().getStandard().toXML(new java.io.PrintWriter(web));
    java.io.StringWriter tld = new java.io.StringWriter();
    // Parses a minimal taglib from a Reader, with no DOCTYPE in the input.
    weblogic.servlet.jsp.dd.JSPEntityResolver.load(new java.io.StringReader("<taglib><tlib-version>1.0</tlib-version>"
      + "<short-name>my</short-name></taglib>")).toXML(new java.io.PrintWriter(tld));
    assertTrue(web.toString(), web.toString().matches("(?s)<\\?xml[^>]*>\\s*<!DOCTYPE web-app PUBLIC "
      + "'-//Sun Microsystems, Inc.//DTD Web Application 2.3//EN'[^>]*>\\s*<web-app>.*"));
    assertTrue(tld.toString(), tld.toString().matches("(?s)<\\?xml[^>]*>\\s*<!DOCTYPE taglib PUBLIC "
      + "'-//Sun Microsystems, Inc.//DTD JSP Tag Library 1.2//EN'[^>]*>\\s*<taglib>.*"));
  }

  /** Names in the documents lead to the elements that web.xml declares. */
  @Test
  public void namesAreLinkedToDeclarations() throws Exception {
    TopDescriptor top = new DescriptorLoader(webApp(WEB_XML, WEBLOGIC_XML)).getTop();
    WebAppDescriptor web = top.getStandard();
    // assertSame: the mapping resolves to the declared servlet object itself, not an equal copy.
    assertSame(web.getServlets()[0], web.getServletMappings()[0].getServlet());
    assertSame(web.getFilters()[0], web.getFilterMappings()[0].getFilter());
    assertSame(web.getSecurityRoles()[0], web.getSecurityConstraints()[0].getAuthConstraint().getRoles()[0]);
    // The weblogic.xml reference description is linked by its name, ejb/Cart, to web.xml's
    // ejb-ref.
    assertSame(web.getEJBReferences()[0],
               top.getWeblogic().getReferenceDescriptor().getEjbReferences()[0].getEjbReference());
    assertSame(web.getSecurityRoles()[0], top.getWeblogic().getSecurityRoleAssignments()[0].getRole());
  }

  @Test
  public void validateRejectsMappingOfUndeclaredServlet() throws Exception {
    TopDescriptor top = new DescriptorLoader(webApp(WEB_XML, null)).getTop();
    // Passing first shows the later failure comes only from the rename.
    top.validate();
    top.getStandard().getServletMappings()[0].setServletName("nobody");
    try {
      top.validate();
      fail("a mapping to an undeclared servlet passed");
    } catch (DescriptorValidationException e) {
      // The message names the undeclared servlet.
      assertTrue(e.getMessage(), e.getMessage().indexOf("nobody") >= 0);
    }
  }

  @Test
  public void wrongDocumentIsRefused() throws Exception {
    try {
      // A document whose root is weblogic-web-app is refused as web.xml.
      new DescriptorLoader().loadWebXML(in(WEBLOGIC_XML));
      fail("weblogic.xml was taken for web.xml");
    } catch (DescriptorValidationException e) {
      // expected
    }
    try {
      // Unclosed elements are refused with the same exception type.
      new DescriptorLoader().loadWebXML(in("<web-app><servlet>"));
      fail("a broken document was read");
    } catch (DescriptorValidationException e) {
      // expected
    }
  }

  @Test
  public void encodingComesFromTheDeclaration() throws Exception {
    DescriptorLoader dl = new DescriptorLoader();
    // The declared encoding is reported; a document without a declaration is reported as UTF-8.
    assertEquals("ISO-8859-1", dl.getDescrEncoding(in(WEB_XML)));
    assertEquals("UTF-8", dl.getDescrEncoding(in(WEBLOGIC_XML)));
  }

  /** Without weblogic.xml the loader gives an empty one, as the builder expects. */
  @Test
  public void missingWeblogicXmlGivesAnEmptyOne() throws Exception {
    TopDescriptor top = new DescriptorLoader(webApp(WEB_XML, null)).getTop();
    // The empty document is just the root element, each tag followed by a newline.
    assertEquals("<weblogic-web-app>\n</weblogic-web-app>\n", top.getWeblogic().toXML(0));
  }

  /** The settings of weblogic.xml given as named params, charset params and the URL match map. */
  @Test
  public void weblogicXmlSettingsReachTheBeans() throws Exception {
    DescriptorLoader dl = new DescriptorLoader();
    // Session and JSP settings are given as name/value params and reach typed getters, along with
    // charset params and the URL match map class.
    dl.loadWebLogicXML(in("<weblogic-web-app><session-descriptor><session-param><param-name>TimeoutSecs</param-name>"
      + "<param-value>600</param-value></session-param><session-param><param-name>urlrewritingenabled</param-name>"
      + "<param-value>false</param-value></session-param></session-descriptor><jsp-descriptor><jsp-param>"
      + "<param-name>compilerclass</param-name><param-value>shop.Javac</param-value></jsp-param></jsp-descriptor>"
      + "<charset-params><input-charset><resource-path>/jp/*</resource-path><java-charset-name>SJIS</java-charset-name>"
      + "</input-charset></charset-params><url-match-map>shop.MatchMap</url-match-map></weblogic-web-app>"));
    WLWebAppDescriptor wl = (WLWebAppDescriptor) dl.getWebAppExtDescriptor();
    WLSessionDescriptor session = (WLSessionDescriptor) wl.getSessionDescriptor();
    assertEquals(new Integer(600), session.getTimeoutSecs());
    assertEquals(Boolean.FALSE, session.getURLRewritingEnabled());
    // A session param that is not given comes back as null.
    assertEquals(null, session.getCookieName());
    WLJspDescriptor jsp = (WLJspDescriptor) wl.getJspDescriptor();
    assertEquals("shop.Javac", jsp.getCompilerClass());
    // A setter on the bean shows up in the written XML as a jsp-param named pageCheckSeconds.
    jsp.setPageCheckSeconds(new Integer(-1));
    assertEquals("/jp/*", wl.getCharsetParams().getInputCharsets()[0].getResourcePath());
    assertEquals("shop.MatchMap", wl.getURLMatchMap().getClassName());

    String xml = wl.toXML(0);
    assertTrue(xml, xml.indexOf("<param-name>pageCheckSeconds</param-name>") > 0);
    DescriptorLoader again = new DescriptorLoader();
    again.loadWebLogicXML(in(xml));
    // The written text, setter change included, reads back to identical text.
    assertEquals(xml, again.getTop().getWeblogic().toXML(0));
  }
}
