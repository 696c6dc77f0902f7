/*
 * Reads a connector deployment descriptor in XML and copies the text of each recognized element
 * onto the inherited mbean or into inherited tables, rejecting empty, out-of-range or non-boolean
 * values with SAX exceptions. A ProcessorDriver is built with this object as its processor, and
 * the process overloads hand it the input. preProc and postProc look up the current element path
 * in the static paths map and switch on the integer key to the matching pre or post handler.
 * Nested elements share state through objects bound on the ProcessingContext, which child handlers
 * fill and the parent's post handler stores. Several handlers read values set by earlier elements,
 * so the order of elements in the document affects which checks apply.
 */
package weblogic.connector.deploy.dd.xml;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.management.InvalidAttributeValueException;

import org.xml.sax.InputSource;

import weblogic.utils.Debug;
import weblogic.xml.process.Functions;
import weblogic.xml.process.InProcessor;
import weblogic.xml.process.ProcessingContext;
import weblogic.xml.process.ProcessorDriver;
import weblogic.xml.process.SAXProcessorException;
import weblogic.xml.process.SAXValidationException;
import weblogic.xml.process.XMLParsingException;
import weblogic.xml.process.XMLProcessingException;
import weblogic.xml.process.XMLProcessor;

//weblogic parser for weblogic-ra.xml
public final class WeblogicRarLoader_Connector11
    extends DDLoader
    implements XMLProcessor, InProcessor {
  private final static boolean debug   = true;

  private final static boolean verbose = true;

  /**
   * Maps a dotted element path to an integer key. Each path has a leading and trailing dot, such
   * as ".weblogic-connection-factory-dd.jndi-name.". The keys are only labels that pick a case in
   * preProc and postProc, and every key stored here has a case in both switches. A path that is
   * not in the map gets no handler, and ".weblogic-connection-factory-dd." on its own is one such
   * path.
   */
  private static final Map paths = new HashMap();

  

  /**
   * Created once in the constructor and reused by every process call on this loader.
   */
  private ProcessorDriver driver;

  /**
   * Public identifier of the descriptor's DTD, handed to the driver together with the local DTD
   * resource name below.
   */
  private static final String publicId = "-//BEA Systems, Inc.//DTD WebLogic 7.0.0 Connector//EN";

  private final static String localDTDResourceName = "/weblogic/connector/deploy/dd/xml/weblogic700-ra.dtd";

  static {
    // Every element path that has a handler is registered here. Adding a path needs a new key here
    // and a matching case in both preProc and postProc, or the switch default throws an
    // AssertionError.
    paths.put(
      ".weblogic-connection-factory-dd.pool-params.initial-capacity.",
      new Integer(5410922));
    paths.put(
      ".weblogic-connection-factory-dd.pool-params.shrinking-enabled.",
      new Integer(471035));
    paths.put(
      ".weblogic-connection-factory-dd.pool-params.", new Integer(6240509));
    paths.put(
      ".weblogic-connection-factory-dd.map-config-property.",
      new Integer(1484678));
    paths.put(
      ".weblogic-connection-factory-dd.pool-params.capacity-increment.",
      new Integer(5275570));
    paths.put(
      ".weblogic-connection-factory-dd.security-principal-map.map-entry.resource-principal.resource-password.",
      new Integer(7321654));
    paths.put(
      ".weblogic-connection-factory-dd.pool-params.connection-profiling-enabled.",
      new Integer(2549855));
    paths.put(
      ".weblogic-connection-factory-dd.security-principal-map.map-entry.",
      new Integer(6418703));
    paths.put(
      ".weblogic-connection-factory-dd.logging-enabled.", new Integer(1652601));
    paths.put(
      ".weblogic-connection-factory-dd.map-config-property.map-config-property-name.",
      new Integer(595618));
    paths.put(
      ".weblogic-connection-factory-dd.ra-link-ref.", new Integer(2943240));
    paths.put(
      ".weblogic-connection-factory-dd.connection-factory-name.",
      new Integer(7804298));
    paths.put(
      ".weblogic-connection-factory-dd.pool-params.connection-cleanup-frequency.",
      new Integer(2570525));
    paths.put(
      ".weblogic-connection-factory-dd.pool-params.connection-maxidle-time.",
      new Integer(1485646));
    paths.put(
      ".weblogic-connection-factory-dd.pool-params.shrink-period-minutes.",
      new Integer(4762147));
    paths.put(
      ".weblogic-connection-factory-dd.map-config-property.map-config-property-value.",
      new Integer(1702172));
    paths.put(
      ".weblogic-connection-factory-dd.jndi-name.", new Integer(3254885));
    paths.put(
      ".weblogic-connection-factory-dd.security-principal-map.map-entry.resource-principal.",
      new Integer(2749365));
    paths.put(
      ".weblogic-connection-factory-dd.description.", new Integer(4141125));
    paths.put(
      ".weblogic-connection-factory-dd.pool-params.max-capacity.",
      new Integer(8006049));
    paths.put(
      ".weblogic-connection-factory-dd.pool-params.connection-duration-time.",
      new Integer(4407860));
    paths.put(
      ".weblogic-connection-factory-dd.security-principal-map.map-entry.resource-principal.resource-username.",
      new Integer(3113816));
    paths.put(
      ".weblogic-connection-factory-dd.native-libdir.", new Integer(5770211));
    paths.put(
      ".weblogic-connection-factory-dd.log-filename.", new Integer(7628958));
    paths.put(
      ".weblogic-connection-factory-dd.security-principal-map.map-entry.initiating-principal.",
      new Integer(28021));
  } //end static

  //constructor
  public WeblogicRarLoader_Connector11() {
    // Defaults to a validating driver.
    this(true);
  }

  /**
   * The validate flag is passed to the ProcessorDriver unchanged, along with the public id and the
   * local DTD resource, and the driver is given this loader as its processor.
   */
  public WeblogicRarLoader_Connector11(boolean validate) {
    this.driver =
      new ProcessorDriver(
        this,
        publicId,
        WeblogicRarLoader_Connector11.localDTDResourceName,
        validate);
  }

  /**
   * The name and value buffers bound by preMapConfigProperty hold whatever the name and value
   * child handlers appended, and their contents become one entry in the inherited
   * mapConfigProperties. With no value child the entry maps the name to "", and with no name child
   * the key is "".
   */
  private void postMapConfigProperty(ProcessingContext pc)
    throws SAXProcessorException {
    StringBuffer name = (StringBuffer) pc.getBoundObject("name");
    StringBuffer value = (StringBuffer) pc.getBoundObject("value");
    this.mapConfigProperties.put(name.toString(), value.toString());
  }

  /**
   * Blank or whitespace-only text leaves the mbean untouched. Otherwise the number must be 0 or
   * more, so "0" and "300" are set while "-1" is rejected. Non-numeric text makes Integer.parseInt
   * throw NumberFormatException, which is not caught here and leaves the method unwrapped.
   */
  private void postConnectionMaxIdleTime(ProcessingContext pc)
    throws SAXProcessorException {

    String value = Functions.value(pc);
    if (value.trim().length() == 0)
      return;
    try {
      int value_int = Integer.parseInt(value.trim().trim());
      if (value_int < 0)
        throw new SAXProcessorException(
          "Only values greater than or equal to 0 allowed for connectionMaxIdleTime");
      else
        this.mbean.setConnectionMaxIdleTime(value_int);
    } catch (InvalidAttributeValueException iave) {
      // A setter rejection is rewrapped so the caller sees a SAXProcessorException.
      throw new SAXProcessorException(iave);
    }
  }

  /**
   * Accepts exactly "true" or "false". The checks compare the untrimmed text, so " true" with a
   * leading space fails the second check even though the later trim would remove the space. An
   * empty element is a validation error instead of being skipped as in the numeric handlers.
   */
  private void postLoggingEnabled(ProcessingContext pc)
    throws SAXProcessorException, SAXValidationException {

    String value = Functions.value(pc);
    if (value.length() == 0)
      throw new SAXValidationException(
        "PAction[1652601](.weblogic-connection-factory-dd.logging-enabled.) must be a non-empty string");
    else if (
      (!("true".equals(value)))
        && (!("false".equals(value))))
      throw new SAXValidationException(
        "PAction[1652601](.weblogic-connection-factory-dd.logging-enabled.) must be one of the values: true,false");

    try {
      // Any exception from the setter, checked or not, is wrapped in a SAXProcessorException.
      this.mbean.setLoggingEnabled(Boolean.valueOf(value.trim()));
    } catch (Exception e) {
      throw new SAXProcessorException(e);
    }
  } //end postLoggingEnabled

  /**
   * Appends the trimmed text to the value buffer bound by preMapConfigProperty, and an empty
   * element appends nothing. The name buffer is looked up but not written here.
   */
  private void postMapConfigPropertyValue(ProcessingContext pc)
    throws SAXProcessorException {

    String value = Functions.value(pc);
    StringBuffer name = (StringBuffer) pc.getBoundObject("name");
    StringBuffer t2 = (StringBuffer) pc.getBoundObject("value");
    t2.append(value.trim());
  }

  /**
   * Same exact true/false rule as postLoggingEnabled, applied to the connection-profiling flag.
   */
  private void postConnectionProfilingEnabled(ProcessingContext pc)
    throws SAXProcessorException, SAXValidationException {

    String value = Functions.value(pc);
    if (value.length() == 0)
      throw new SAXValidationException(
        "PAction[2549855](.weblogic-connection-factory-dd.pool-params.connection-profiling-enabled.) must be a non-empty string");
    else if (
      (!("true".equals(value)))
        && (!("false".equals(value))))
      throw new SAXValidationException(
        "PAction[2549855](.weblogic-connection-factory-dd.pool-params.connection-profiling-enabled.) must be one of the values: true,false");

    try {
      this.mbean.setConnectionProfilingEnabled(Boolean.valueOf(value.trim()));
    } catch (Exception e) {
      throw new SAXProcessorException(e);
    }
  } //end postConnectionProfilingEnabled

  /**
   * Blank text is skipped. The smallest value accepted is -1, so "-1" and "0" reach the setter
   * while "-2" is rejected.
   */
  private void postConnectionCleanupFrequency(ProcessingContext pc)
    throws SAXProcessorException {

    String value = Functions.value(pc);
    if (value.trim().length() == 0)
      return;
    try {
      int value_int = Integer.parseInt(value.trim().trim());
      if (value_int < -1)
        throw new SAXProcessorException(
          "Only values greater than -1 allowed for connection-cleanup-frequency");
      else
        this.mbean.setConnectionCleanupFrequency(value_int);
    } catch (InvalidAttributeValueException iave) {
      throw new SAXProcessorException(iave);
    }
  }

  /**
   * Reads the principal list and resource principal table bound by preMapEntry but changes
   * neither. The username and password handlers write into that table, and postMapEntry links it
   * to the principals.
   */
  private void postResourcePrincipal(ProcessingContext pc)
    throws SAXProcessorException {
    Vector initiatingPrincipals = (Vector) pc.getBoundObject("initiatingPrincipals");
    Hashtable resourcePrincipal = (Hashtable) pc.getBoundObject("resourcePrincipal");

  }

  /**
   * Adds the trimmed name to the map-entry's principal list. A map-entry may hold several
   * initiating principals, and each one is later mapped to the same resource principal table.
   * Empty text is a validation error, while whitespace-only text passes the length check and adds
   * "".
   */
  private void postInitiatingPrincipal(ProcessingContext pc)
    throws SAXProcessorException, SAXValidationException {

    String value = Functions.value(pc);

    Vector initiatingPrincipals = (Vector) pc.getBoundObject("initiatingPrincipals");
    Hashtable resourcePrincipal = (Hashtable) pc.getBoundObject("resourcePrincipal");
    
    if (value.length() == 0)
      throw new SAXValidationException(
        "PAction[28021](.weblogic-connection-factory-dd.security-principal-map.map-entry.initiating-principal.) must be a non-empty string");
    else

    initiatingPrincipals.add(value.trim());
   
  }

  /**
   * Blank text leaves the link reference unset. postMaxCapacity reads it back from the mbean, so
   * it only takes part in that check when this element comes before max-capacity.
   */
  private void postRaLinkRef(ProcessingContext pc) throws SAXProcessorException {

    String value = Functions.value(pc);
    if (value.trim().length() == 0)
      return;
    try {
      this.mbean.setRALinkRef(value.trim());
    } catch (Exception e) {
      throw new SAXProcessorException(e);
    }
  }

  /**
   * Stores the trimmed username under "resource-username" in the map-entry's shared table. Empty
   * text is rejected, but whitespace-only text passes and stores "".
   */
  private void postResourceUsername(ProcessingContext pc)
    throws SAXProcessorException, SAXValidationException {

    String value = Functions.value(pc);
    Vector initiatingPrincipals = (Vector) pc.getBoundObject("initiatingPrincipals");
    Hashtable resourcePrincipal = (Hashtable) pc.getBoundObject("resourcePrincipal");
    if (value.length() == 0)
      throw new SAXValidationException(
        "PAction[3113816](.weblogic-connection-factory-dd.security-principal-map.map-entry.resource-principal.resource-username.) must be a non-empty string");
    else
      resourcePrincipal.put("resource-username", value.trim());   	
  }

  /**
   * Empty text is a validation error. Text made only of spaces passes the length check and sets
   * the name to "" after trimming.
   */
  private void postJndiName(ProcessingContext pc)
    throws SAXProcessorException, SAXValidationException {

    String value = Functions.value(pc);
    if (value.length() == 0)
      throw new SAXValidationException(
        "PAction[3254885](.weblogic-connection-factory-dd.jndi-name.) must be a non-empty string");

    try {
      this.mbean.setJndiName(value.trim());
    } catch (Exception e) {
      throw new SAXProcessorException(e);
    }
  }

  /**
   * There is no emptiness check, so an empty description is set on the mbean as "".
   */
  private void postDescription(ProcessingContext pc)
    throws SAXProcessorException {
    String value = Functions.value(pc);
    try {
      mbean.setConnectionFactoryDescription(value.trim());
    } catch (Exception e) {
      throw new SAXProcessorException(e);
    }
  }

  /**
   * Blank text is skipped. -1 is the smallest accepted value, so "-1" and "0" are set and "-2" is
   * rejected. A NumberFormatException escapes uncaught, as in the other numeric handlers.
   */
  private void postConnectionDurationTime(ProcessingContext pc)
    throws SAXProcessorException {

    String value = Functions.value(pc);
    if (value.trim().length() == 0)
      return;
    try {
      int value_int = Integer.parseInt(value.trim().trim());
      if (value_int < -1)
        throw new SAXProcessorException(
          "Only values greater than -1 allowed for connection-duration-time");
      else
        this.mbean.setConnectionDurationTime(value_int);
    } catch (InvalidAttributeValueException iave) {
      throw new SAXProcessorException(iave);
    }
  }

  /**
   * Same exact true/false rule as postLoggingEnabled, for the pool's shrinking flag.
   */
  private void postShrinkingEnabled(ProcessingContext pc)
    throws SAXProcessorException, SAXValidationException {

    String value = Functions.value(pc);
    if (value.length() == 0)
      throw new SAXValidationException(
        "PAction[471035](.weblogic-connection-factory-dd.pool-params.shrinking-enabled.) must be a non-empty string");
    else if (
      (!("true".equals(value)))
        && (!("false".equals(value))))
      throw new SAXValidationException(
        "PAction[471035](.weblogic-connection-factory-dd.pool-params.shrinking-enabled.) must be one of the values: true,false");

    try {
      this.mbean.setShrinkingEnabled(Boolean.valueOf(value.trim()));
    } catch (Exception e) {
      throw new SAXProcessorException(e);
    }
  } //end postShrinkingEnabled

  /**
   * Blank text is skipped. Only 1 and above are accepted, so "0" and "-5" are rejected and "15" is
   * set.
   */
  private void postShrinkPeriodMinutes(ProcessingContext pc)
    throws SAXProcessorException {

    String value = Functions.value(pc);
    if (value.trim().length() == 0)
      return;
    try {
      int value_int = Integer.parseInt(value.trim().trim());
      if (value_int <= 0)
        throw new SAXProcessorException(
          "Only positive values alowed for shrink-period-minutes");
      else
        this.mbean.setShrinkPeriodMinutes(value_int);
    } catch (InvalidAttributeValueException iave) {
      throw new SAXProcessorException(iave);
    }
  }

  /**
   * Bounds the increment by the capacities already on the mbean, so the outcome depends on
   * initial-capacity and max-capacity having been processed first. With initial 5 and max 10 the
   * room is 5: "0" and "6" are rejected, while "5" or "2" is set. When the room is 0 or negative,
   * for example initial and max both 10, neither check applies and any parsed value, even 0 or
   * negative, is set.
   */
  private void postCapacityIncrement(ProcessingContext pc)
    throws SAXProcessorException {

    String value = Functions.value(pc);
    if (value.trim().length() == 0)
      return;
    try {
      int value_int = Integer.parseInt(value.trim().trim());
      if (((this.mbean.getMaxCapacity() - this.mbean.getInitialCapacity()) > 0)
        && (value_int <= 0))
        throw new SAXProcessorException(
          "Only positive values allowed for capacity-increment unless initial and max capacity are equal");
      else if (
        ((this.mbean.getMaxCapacity() - this.mbean.getInitialCapacity()) > 0)
          && (value_int > (this.mbean.getMaxCapacity() - this.mbean.getInitialCapacity())))
        throw new SAXProcessorException(
          "capacity-increment should be less than or equal to ( max_capacity-initial_capacity)");
      else
        this.mbean.setCapacityIncrement(value_int);
    } catch (InvalidAttributeValueException iave) {
      throw new SAXProcessorException(iave);
    }
  }

  /**
   * Blank text is skipped. Zero is accepted and only negative numbers are rejected, so "0" and "5"
   * are set and "-1" fails.
   */
  private void postInitialCapacity(ProcessingContext pc)
    throws SAXProcessorException {
    String value = Functions.value(pc);
    if (value.trim().length() == 0)
      return;
    try {
      int value_int = Integer.parseInt(value.trim());
      if (value_int < 0)
        throw new SAXProcessorException(
          "Only positive values alowed for initial-capacity");
      else
        this.mbean.setInitialCapacity(value_int);
    } catch (InvalidAttributeValueException iave) {
      throw new SAXProcessorException(iave);
    }
  }

  /**
   * Blank text leaves the native library directory unchanged. Other text is trimmed and set.
   */
  private void postNativeLibDir(ProcessingContext pc)
    throws SAXProcessorException {

    String value = Functions.value(pc);
    if (value.trim().length() == 0)
      return;
    try {
      this.mbean.setNativeLibDir(value.trim());
    } catch (Exception e) {
      throw new SAXProcessorException(e);
    }
  }

  /**
   * Appends the trimmed name to the buffer bound by preMapConfigProperty, which
   * postMapConfigProperty turns into the map key. Empty text is a validation error. The value
   * buffer is looked up but not written here.
   */
  private void postMapConfigPropertyName(ProcessingContext pc)
    throws SAXProcessorException, SAXValidationException {

    String value = Functions.value(pc);
    StringBuffer name = (StringBuffer) pc.getBoundObject("name");
    StringBuffer t2 = (StringBuffer) pc.getBoundObject("value");

    if (value.length() == 0)
      throw new SAXValidationException(
        "PAction[595618](.weblogic-connection-factory-dd.map-config-property.map-config-property-name.) must be a non-empty string");
    else
      name.append(value.trim());
  }

  /**
   * Needs no final step, because each child element has already set its value on the mbean.
   */
  private void postPoolParams(ProcessingContext pc)
    throws SAXProcessorException {
  }

  /**
   * Puts one entry per initiating principal into the inherited "securityPrincipalMap" table, and
   * each entry points at the same resource principal table instance. For principals "a" and "b"
   * with username "u", both keys map to one table holding resource-username "u". A map-entry with
   * no initiating principals adds nothing.
   */
  private void postMapEntry(ProcessingContext pc)
    throws SAXProcessorException {
    Vector initiatingPrincipals = (Vector) pc.getBoundObject("initiatingPrincipals");
    Hashtable resourcePrincipal = (Hashtable) pc.getBoundObject("resourcePrincipal");

    for (Enumeration e = initiatingPrincipals.elements(); e.hasMoreElements();) {
       getHashtable("securityPrincipalMap").put(e.nextElement(), resourcePrincipal);
    }

  }

  /**
   * Unlike the username, the password has no emptiness check, so an empty element stores "" under
   * "resource-password".
   */
  private void postResourcePassword(ProcessingContext pc)
    throws SAXProcessorException {

    String value = Functions.value(pc);
    Vector initiatingPrincipals = (Vector) pc.getBoundObject("initiatingPrincipals");
    Hashtable resourcePrincipal = (Hashtable) pc.getBoundObject("resourcePrincipal");
   
    resourcePrincipal.put("resource-password", value.trim());
  }

  /**
   * An empty file name is allowed only while the mbean's logging flag is false. It becomes a
   * validation error when logging-enabled was set true earlier in the document. A non-blank name
   * is trimmed and set whatever the flag holds.
   */
  private void postLogFileName(ProcessingContext pc)
    throws SAXProcessorException, SAXValidationException {

    String value = Functions.value(pc);
    if (value.trim().length() == 0) {
      if (this.mbean.getLoggingEnabled())
        throw new SAXValidationException(
          "Empty log-filename specified with logging-enabled true");
    } else
      try {
        mbean.setLogFileName(value.trim());

      } catch (Exception e) {
        throw new SAXProcessorException(e);
      }
  }

  /**
   * Empty text is a validation error.
   */
  private void postConnectionFactoryName(ProcessingContext pc)
    throws SAXProcessorException, SAXValidationException {

    String value = Functions.value(pc);
    if (value.length() == 0)
      throw new SAXValidationException(
        "PAction[7804298](.weblogic-connection-factory-dd.connection-factory-name.) must be a non-empty string");
    try {

      // The version string is set before the name, so if setVersion throws, the name is never set
      // and the exception is wrapped.
      this.mbean.setVersion("Weblogic v7.0");
      this.mbean.setConnectionFactoryName(value.trim());

    } catch (Exception e) {
      throw new SAXProcessorException(e);
    }

  }

  /**
   * Blank text leaves max capacity unset. The parsed value goes to the inherited
   * validateMaxCapacity along with the initial capacity and RA link reference the mbean holds at
   * this point. The value is set only if that call returns normally, and an
   * InvalidAttributeValueException from either call is wrapped.
   */
  private void postMaxCapacity(ProcessingContext pc)
    throws SAXProcessorException {

    String value = Functions.value(pc);
    if (value.trim().length() == 0)
      return;
    try {
      int value_int = Integer.parseInt(value.trim());
      validateMaxCapacity(value_int, this.mbean.getInitialCapacity(), this.mbean.getRALinkRef());
      this.mbean.setMaxCapacity(value_int);
    } catch (InvalidAttributeValueException iave) {
      throw new SAXProcessorException(iave);
    }
  }

  /**
   * Binds fresh, empty name and value buffers for each map-config-property, so one property's
   * handlers never see text left from the previous one. The child handlers and
   * postMapConfigProperty cast and use these bindings.
   */
  private void preMapConfigProperty(ProcessingContext pc) {
    pc.addBoundObject(new StringBuffer(), "name");
    pc.addBoundObject(new StringBuffer(), "value");
  }

  /**
   * Like most pre hooks below, this one does nothing. Only preMapConfigProperty and preMapEntry
   * set up state, and the other paths need no preparation before their post handler runs.
   */
  private void preConnectionMaxIdleTime(ProcessingContext pc) {
  }

  private void preLoggingEnabled(ProcessingContext pc) {
  }

  private void preMapConfigPropertyValue(ProcessingContext pc) {
  }

  private void preConnectionProfilingEnabled(ProcessingContext pc) {
  }

  private void preConnectionCleanupFrequency(ProcessingContext pc) {
  }

  private void preResourcePrincipal(ProcessingContext pc) {
  }

  private void preInitiatingPrincipal(ProcessingContext pc) {
  }

  private void preRaLinkRef(ProcessingContext pc) {
  }

  private void preResourceUsername(ProcessingContext pc) {
  }

  private void preJndiName(ProcessingContext pc) {
  }

  private void preDescription(ProcessingContext pc) {
  }

  private void preConnectionDurationTime(ProcessingContext pc) {
  }

  private void preShrinkingEnabled(ProcessingContext pc) {
  }

  private void preShrinkPeriodMinutes(ProcessingContext pc) {
  }

  private void preCapacityIncrement(ProcessingContext pc) {
  }

  private void preInitialCapacity(ProcessingContext pc) {
  }

  private void preNativeLibDir(ProcessingContext pc) {
  }

  private void preMapConfigPropertyName(ProcessingContext pc) {
  }

  private void prePoolParams(ProcessingContext pc) {
  }

  /**
   * Binds a new principal list and resource principal table for each map-entry, so every entry
   * starts with no principals and an empty table. The principal, username and password handlers
   * fill them, and postMapEntry stores them.
   */
  private void preMapEntry(ProcessingContext pc) {
    pc.addBoundObject(new Vector(), "initiatingPrincipals");
    pc.addBoundObject(new Hashtable(), "resourcePrincipal");
  }

  private void preResourcePassword(ProcessingContext pc) {
  }

  private void preLogFileName(ProcessingContext pc) {
  }

  private void preConnectionFactoryName(ProcessingContext pc) {
  }

  private void preMaxCapacity(ProcessingContext pc) {
  }

  /**
   * Returns the driver built in the constructor.
   */
  public ProcessorDriver getDriver() {
    return driver;
  }

  /**
   * The context's path names the element being finished. Unregistered paths return silently, and
   * registered ones run the matching post handler. Debug.assertion checks that the context and its
   * path are non-null, and exceptions from a handler propagate to the caller.
   */
  public void postProc(ProcessingContext pc) throws SAXProcessorException {
    Debug.assertion(pc != null);
    String pcPath = pc.getPath();
    Debug.assertion(pcPath != null);
    // The lookup uses the exact path string, so only paths written exactly as registered in the
    // static block find a handler.
    Integer id = (Integer) paths.get(pcPath);
    if (id == null)
      return;
    switch (id.intValue()) {
      case 28021:
        postInitiatingPrincipal(pc);
        break;
      case 471035:
        postShrinkingEnabled(pc);
        break;
      case 595618:
        postMapConfigPropertyName(pc);
        break;
      case 1484678:
        postMapConfigProperty(pc);
        break;
      case 1485646:
        postConnectionMaxIdleTime(pc);
        break;
      case 1652601:
        postLoggingEnabled(pc);
        break;
      case 1702172:
        postMapConfigPropertyValue(pc);
        break;
      case 2549855:
        postConnectionProfilingEnabled(pc);
        break;
      case 2570525:
        postConnectionCleanupFrequency(pc);
        break;
      case 2749365:
        postResourcePrincipal(pc);
        break;
      case 2943240:
        postRaLinkRef(pc);
        break;
      case 3113816:
        postResourceUsername(pc);
        break;
      case 3254885:
        postJndiName(pc);
        break;
      case 4141125:
        postDescription(pc);
        break;
      case 4407860:
        postConnectionDurationTime(pc);
        break;
      case 4762147:
        postShrinkPeriodMinutes(pc);
        break;
      case 5275570:
        postCapacityIncrement(pc);
        break;
      case 5410922:
        postInitialCapacity(pc);
        break;
      case 5770211:
        postNativeLibDir(pc);
        break;
      case 6240509:
        postPoolParams(pc);
        break;
      case 6418703:
        postMapEntry(pc);
        break;
      case 7321654:
        postResourcePassword(pc);
        break;
      case 7628958:
        postLogFileName(pc);
        break;
      case 7804298:
        postConnectionFactoryName(pc);
        break;
      case 8006049:
        postMaxCapacity(pc);
        break;
      // Reached only if a key in paths lacks a case here.
      default:
        throw new weblogic.utils.AssertionError(id.toString());
    }
  }

  /**
   * Mirrors postProc for the start of an element. It uses the same path lookup and the same keys
   * but calls the pre handlers.
   */
  public void preProc(ProcessingContext pc) throws SAXProcessorException {
    Debug.assertion(pc != null);
    String pcPath = pc.getPath();
    Debug.assertion(pcPath != null);
    Integer id = (Integer) paths.get(pcPath);
    if (id == null)
      return;
    switch (id.intValue()) {
      case 28021:
        preInitiatingPrincipal(pc);
        break;
      case 471035:
        preShrinkingEnabled(pc);
        break;
      case 595618:
        preMapConfigPropertyName(pc);
        break;
      case 1484678:
        preMapConfigProperty(pc);
        break;
      case 1485646:
        preConnectionMaxIdleTime(pc);
        break;
      case 1652601:
        preLoggingEnabled(pc);
        break;
      case 1702172:
        preMapConfigPropertyValue(pc);
        break;
      case 2549855:
        preConnectionProfilingEnabled(pc);
        break;
      case 2570525:
        preConnectionCleanupFrequency(pc);
        break;
      case 2749365:
        preResourcePrincipal(pc);
        break;
      case 2943240:
        preRaLinkRef(pc);
        break;
      case 3113816:
        preResourceUsername(pc);
        break;
      case 3254885:
        preJndiName(pc);
        break;
      case 4141125:
        preDescription(pc);
        break;
      case 4407860:
        preConnectionDurationTime(pc);
        break;
      case 4762147:
        preShrinkPeriodMinutes(pc);
        break;
      case 5275570:
        preCapacityIncrement(pc);
        break;
      case 5410922:
        preInitialCapacity(pc);
        break;
      case 5770211:
        preNativeLibDir(pc);
        break;
      case 6240509:
        prePoolParams(pc);
        break;
      case 6418703:
        preMapEntry(pc);
        break;
      case 7321654:
        preResourcePassword(pc);
        break;
      case 7628958:
        preLogFileName(pc);
        break;
      case 7804298:
        preConnectionFactoryName(pc);
        break;
      case 8006049:
        preMaxCapacity(pc);
        break;
      default:
        // Reached only if a key in paths lacks a case here.
        throw new weblogic.utils.AssertionError(id.toString());
    }
  }

  /**
   * Each process overload passes its input unchanged to the shared driver, and the driver's
   * declared exceptions propagate to the caller.
   */
  public void process(File file)
    throws IOException, XMLParsingException, XMLProcessingException {
    driver.process(file);
  }

  public void process(InputStream input)
    throws IOException, XMLParsingException, XMLProcessingException {
    driver.process(input);
  }

  public void process(Reader input)
    throws IOException, XMLParsingException, XMLProcessingException {
    driver.process(input);
  }

  public void process(String systemId)
    throws IOException, XMLParsingException, XMLProcessingException {
    driver.process(systemId);
  }

  public void process(InputSource input)
    throws IOException, XMLParsingException, XMLProcessingException {
    driver.process(input);
  }

}
