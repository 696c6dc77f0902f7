/*
 * Reads a WebLogic XML configuration document with a SAX parser and builds one MBean per element
 * in the MBean server, naming each element's MBean under the element that encloses it. Plain
 * attribute values are set as each element is read. References to other MBeans are collected per
 * MBean and resolved after the document ends, in two passes: first the MBeans with no deferred
 * Targets attribute, then those with one. The handler checks or infers the domain and server names
 * against the constructor's expectations, then runs the registered invariant checkers, then
 * re-enables notifications on the new MBeans. parse drives the handler and turns its failures into
 * ConfigurationException, returning a DomainHandle built from the names found.
 */
package weblogic.management.internal.xml;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import javax.management.Attribute;
import javax.management.AttributeNotFoundException;
import javax.management.InstanceAlreadyExistsException;
import javax.management.InstanceNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanException;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.NotCompliantMBeanException;
import javax.management.ObjectName;
import javax.management.ReflectionException;
import javax.management.RuntimeErrorException;

import org.xml.sax.AttributeList;
import org.xml.sax.DocumentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

import weblogic.apache.xerces.parsers.SAXParser;
import weblogic.common.internal.LogOutputStream;
import weblogic.management.Admin;
import weblogic.management.MBeanHome;
import weblogic.management.RemoteMBeanServer;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.configuration.ConfigurationMBean;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.configuration.JMSDistributedDestinationInvariantChecker;
import weblogic.management.configuration.JTAMigratableTargetMBean;
import weblogic.management.configuration.MigratableTargetInvariantChecker;
import weblogic.management.configuration.RepositoryMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.WTCExportMBean;
import weblogic.management.configuration.WTCImportMBean;
import weblogic.management.configuration.WTCLocalTuxDomMBean;
import weblogic.management.configuration.WTCPasswordMBean;
import weblogic.management.configuration.WTCRemoteTuxDomMBean;
import weblogic.management.configuration.WTCResourcesMBean;
import weblogic.management.configuration.WTCServerMBean;
import weblogic.management.configuration.WTCtBridgeGlobalMBean;
import weblogic.management.configuration.WTCtBridgeRedirectMBean;
import weblogic.management.configuration.WebServerMBean;
import weblogic.management.info.ExtendedAttributeInfo;
import weblogic.management.internal.BootStrap;
import weblogic.management.internal.ConfigLogger;
import weblogic.management.internal.DomainHandle;
import weblogic.management.internal.DynamicMBeanImpl;
import weblogic.management.internal.EncryptedData;
import weblogic.management.internal.Helper;
import weblogic.management.internal.ManagementLogger;
import weblogic.management.internal.TraceHelper;
import weblogic.management.internal.UnresolvedMBean;
import weblogic.utils.Debug;
import weblogic.utils.StringUtils;

public final class ConfigurationParser
{
  /**
   * Static, so it is shared by every parser instance. endDocument runs the checkers in list order,
   * and the first one that fails aborts the parse.
   */
  private static List invariantCheckerList = new ArrayList();
  static {
    addInvariantChecker(new MigratableTargetInvariantChecker());
    addInvariantChecker(new JMSDistributedDestinationInvariantChecker());
  }

  /**
   * Both debug flags are read once, when the class loads, so enabling a category later has no
   * effect on this class.
   */
  private static final boolean debug = Debug.getCategory("weblogic.management.xml.parse").isEnabled();
  private static final boolean debugBootStrap = Debug.getCategory("weblogic.management.xml").isEnabled();
  private static final String debugStr = "<XML Configuration><D>";

  private static final String NAME = "Name";
  private static final String DOMAIN = "Domain";
  private static final String MAIN = "WebLogic";
  private static final String SERVER_TYPE = "Server";

  /**
   * When the domain name is null, it is inferred from the Domain element. When the server name is
   * null and ignoreServerName is false, the server name is inferred, which only works if there is
   * exactly one Server element.
   */
  private String expectedDomainName;
  private String expectedServerName;
  private String domainNameFound;
  private String serverNameFound;
  private boolean needToFindDomainName;
  /**
   * Becomes true once a Server element carries expectedServerName. From then on, serverNameFound
   * stays fixed at that name.
   */
  private boolean foundName;
  private boolean needToFindServerName;
  private boolean ignoreServerName;
  /**
   * Counts every Server element in the document. It is used both to reject a second server while
   * inferring the name and to build the mismatch message in endDocument.
   */
  private int serversFoundCount = 0;
  /**
   * Stays null until the Domain element's MBean is created. startElement relies on this to require
   * that the first element is Domain.
   */
  private DomainMBean domainMBean;
  /**
   * Maps an MBean's object name to the list of its attributes whose values are still unresolved
   * MBean references. It is created in startDocument and drained by resolveMBeanAttributes.
   */
  private Map attributeMap;
  private LogOutputStream log = new LogOutputStream("XML Configuration Parser");
  private RepositoryMBean repository;

  /**
   * Nothing is expected here: the domain name is inferred, and the server name is neither inferred
   * nor checked, because ignoreServerName is true.
   */
  ConfigurationParser(RepositoryMBean repository)
  {
    this(repository, null, null, true);
  }

  /**
   * Both names are checked against the document. Passing null for either switches that name to
   * inference instead.
   */
  ConfigurationParser(RepositoryMBean repository, String expectedDomainName, String expectedServerName)
  {
    this(repository, expectedDomainName, expectedServerName, false);
  }

  /**
   * For example, (repo, null, null, false) sets both needToFindDomainName and
   * needToFindServerName. With (repo, "d", null, true), neither flag is set.
   */
  private ConfigurationParser(RepositoryMBean repository,
			      String expectedDomainName, String expectedServerName,
			      boolean ignoreServerName)
  {
    this.expectedDomainName = expectedDomainName;
    this.expectedServerName = expectedServerName;
    this.repository = repository;
    this.ignoreServerName = ignoreServerName;

    if(expectedDomainName == null)
      needToFindDomainName = true;
    if(expectedServerName == null && !ignoreServerName)
      needToFindServerName = true;

    if(debugBootStrap) Debug.say("\n" +
				 "-----------------------------------------------------------\n" +
				 "expectedDomainName   : " + expectedDomainName + "\n" +
				 "expectedServerName   : " + expectedServerName + "\n" +
				 "needToFindDomainName : " + needToFindDomainName + "\n" +
				 "needToFindServerName : " + needToFindServerName + "\n" +
				 "ignoreServerName     : " + ignoreServerName + "\n" +
				 "-----------------------------------------------------------");
  }

  ConfigurationParser(RepositoryMBean repository, String expectedDomainName, boolean ignoreServerName)
  {
    this(repository, expectedDomainName, null, ignoreServerName);
  }

  /**
   * Add a custom InvariantCheck
   */
  public static void addInvariantChecker(InvariantChecker checker) {
    invariantCheckerList.add(checker);
  }

  /**
   * The handler's callbacks write this parser's fields (domainMBean, the names found, the server
   * count), and those fields are not reset between calls. The returned handle carries the found
   * domain name and the DomainMBean built during the parse.
   */
  DomainHandle parse(Reader reader) throws IOException, ConfigurationException
  {
    SAXParser parser = new SAXParser();
    ConfigurationHandler handler = new ConfigurationHandler();
    parser.setDocumentHandler(handler);
    try {
      parser.parse(new InputSource(reader));
    }
    catch(SAXException e)
    {
      String msg = null;

      if (e instanceof SAXParseException) {
        SAXParseException parseException = (SAXParseException)e;
        msg = "Error parsing configuration on line " +
          parseException.getLineNumber()+
          ", column " + parseException.getColumnNumber();
      } else {
        msg = "Error parsing the configuration file: " + e.getMessage();
      }
      // The handler reports failures inside SAXException. endDocument's name checks wrap a
      // ConfigurationException directly, so it is rethrown unchanged here. startElement wraps an
      // InvalidAttributeValueException as the cause, so only its message is kept.
      Throwable t = e.getException();
      if (t instanceof ConfigurationException)
      {
	throw ((ConfigurationException)t);
      }
      else if(t instanceof InvalidAttributeValueException)
      {
	// an attribute was given an invalid value; report its message as is
	throw new ConfigurationException(t.getMessage());
      }
      else
      {
	// For any other cause, the line and column from a SAXParseException become the message, and
	// the cause is attached.
	throw new ConfigurationException(msg, t);
      }
    }
    catch ( Exception e )
    {
      // Any other failure, including an IOException from the reader, is wrapped here.
      if ( e instanceof ConfigurationException )
      {
	throw (ConfigurationException)e;
      }
      else
	throw new ConfigurationException("error parsing configuration file", e);
    }

    // the server name is the inferred one only when none was provided
    return new DomainHandle(domainNameFound,((needToFindServerName) ? serverNameFound : expectedServerName),
			    domainMBean, null, true);
  }

  // -----------------------------------------------------------------------------
  class ConfigurationHandler implements DocumentHandler
  {
    /**
     * Set by createAdminMBean to the MBean for the element being read. parseMBeanAttributes reads
     * its MBeanInfo, so the two calls must stay in that order.
     */
    WebLogicMBean currentMBean = null;
    /**
     * Holds the object names of the open elements. Its top is the parent of the next element;
     * startElement pushes onto it and endElement pops from it.
     */
    Stack parents;
    Locator locator = null;
    MBeanHome home = null;
    RemoteMBeanServer server = null;
    /**
     * Holds the MBeans newly registered during this document. Their notifications stay disabled
     * until endDocument re-enables them.
     */
    ArrayList mBeanList = null;
    /**
     * For these types, a repeated object name is logged as an error. For other types, a repeated
     * element silently reuses the existing MBean.
     */
    private final String[] duplicateElementTypeChecklist = new String[] {"StartupClass", "JDBCConnectionPool"}; //add more mbeantype if needed

    public ConfigurationHandler()
    {
    }

    public void characters(char[] ch, int start, int length)
    {
    }

    // Creates and registers the MBean for an element, and checks the
    // domain and server names against the expected ones.
    private WebLogicObjectName createAdminMBean(String typeName, WebLogicObjectName parentName, AttributeList alist)
      throws ConfigurationException
    {
      WebLogicObjectName oname = null;
      boolean isDomain = false;
      try
      {
        String attributeName = NAME;
        // The Name attribute may be absent. The branches below then supply a name from the domain
        // defaults or from the parent.
        String attributeValue = alist.getValue(attributeName); // always NAME

        if(debug) Debug.say("createAdminMBean : " + typeName  + "=" + attributeValue + " , Parent : " + parentName);

        isDomain = (typeName == null) ? false : typeName.equals(DOMAIN);

	if(debugBootStrap)
	{
	  if(isDomain) Debug.say("\n" +
				 "isDomain             : " + isDomain + "\n" +
				 "attributeValue       : " + attributeValue + "\n" +
				 "needToFindDomainName : " + needToFindDomainName + "\n" +
				 "expectedDomainName   : " + expectedDomainName);
	}

	// Server Type found.
        if(typeName != null && typeName.equals("Server"))
        {
          // With expectedServerName "s2" and servers s1, s2, s3 in that order: after s1,
          // serverNameFound is "s1". At s2 it matches and foundName becomes true. s3 is counted
          // but not recorded, so serverNameFound stays "s2".
          serversFoundCount++;
	  if(debugBootStrap) Debug.say("TYPE is : Server number found : " + serversFoundCount + " is " + attributeValue);

	  // keep the latest server name until the expected one has matched
	  if(!foundName)
	    serverNameFound = attributeValue;

	  // A server name was provided and this server carries it.
	  if(!needToFindServerName && expectedServerName !=null &&
	     expectedServerName.equals(serverNameFound))
	    foundName = true;

	  // No server name was provided, so it can only be inferred from a single server.
	  if(needToFindServerName && serversFoundCount > 1)
	  {
	    // While the server name is being inferred, a second Server element fails at once. There is
	    // no way to choose between two configured servers.
	    throw new ConfigurationException("No Server Name provided when booting WebLogic.  " +
					     "Attempted to infer the Server Name based on configured value in "
					     + BootStrap.getConfigFileName() + ".  However there is more than one "
					     + "configured server.  Please provide a"
					     + " specific Server Name on command line "
					     + "via -Dweblogic.Name=<serverName>");
	  }

	} //end if Server
        // The four domain branches cover a Domain element with or without Name, and with or
        // without an expected domain name. Only the fourth branch can reject the document.
        if(attributeValue == null && isDomain && needToFindDomainName)
        {
	  // No domain name given: use the default domain name.
          domainNameFound = "mydomain";
	  attributeValue = domainNameFound;
	  ManagementLogger.logUseDefaultDomainName("mydomain");
        }
        else if(attributeValue == null && isDomain && (! needToFindDomainName))
        {
	  // A Domain element without Name takes the expected domain name instead of the default.
	  domainNameFound = expectedDomainName;
	  attributeValue = domainNameFound;
	  ManagementLogger.logUsePropertyDomainName(expectedDomainName);
	  if(debugBootStrap) Debug.say("attribute is null and dont need to find domain setting domainName to : " + domainNameFound);
	}
        else if(isDomain && attributeValue != null && needToFindDomainName)
        {
	  domainNameFound = attributeValue;
	  if(debugBootStrap) Debug.say("isDomain and we DO needToFindDomainName setting domainName to : " + domainNameFound);
	}
        else if(isDomain && attributeValue != null && (! needToFindDomainName))
        {
	  domainNameFound = attributeValue;
	  if(debugBootStrap) Debug.say("isDomain and we dont needToFindDomainName setting domainName to : " + domainNameFound);
	  // An explicit Domain Name that differs from the expected one stops the parse here.
	  if(!domainNameFound.equals(expectedDomainName))
	  {
	    throw new ConfigurationException("DomainName provided (" + expectedDomainName + ") does not match" + "Domain name (" + domainNameFound + ") in " + BootStrap.getConfigFileName());
	  }
	  else
	  {
	    if(debugBootStrap) Debug.say("domainName set to : " + domainNameFound +" matched expectedDomainName : " + expectedDomainName);
	  }
	}
        else
        {
	  // A non-domain element without Name takes its parent's name. For example, a child of Server
	  // "s1" is named "s1" under its own type.
	  if(attributeValue == null && parentName!=null)
	    attributeValue = parentName.getName();
	}

        // The object name combines the element's name, its type, the domain and the parent.
        // Because the Domain element is required first, domainNameFound is already set for every
        // later element.
        oname = new WebLogicObjectName(attributeValue, typeName, domainNameFound, parentName);

        // The MBean is created and registered only when the name is new. A second element with the
        // same name, type and parent reuses the existing MBean, and its attributes are set on it
        // again.
        if(!server.isRegistered(oname))
        {
          verbose("Creating MBean of type " + typeName + " with name " + attributeValue);
          Object mBean = Helper.instantiateDynamicMBean(typeName);
          server.registerMBean(mBean, oname);
          mBeanList.add(mBean);

        	// Notifications are switched off while attributes are loaded, and endDocument switches
        	// them back on. An MBean that is not a DynamicMBeanImpl only gets a log entry, and
        	// parsing continues.
        	try{
        		// disable notifications for now
        		((DynamicMBeanImpl)mBean).disableNotifications();
        	} catch (ClassCastException cce) {
        		ManagementLogger.logDisableNotificationFailed(cce.getMessage(),
        			mBean.getClass().getName(),
        			"ConfigurationParser.createAdminMBean");
        	}
        }
        else
        {
	  if (isInDuplicateElementTypeChecklist(typeName))
	    ConfigLogger.logSameObjectnameError(oname.toString());
	}

        // The MBean is looked up again through the home. That object becomes currentMBean, whose
        // MBeanInfo the attribute parsing uses.
        currentMBean = home.getMBean(oname);

        if(isDomain)
        {
          // Once domainMBean is set, startElement nests every later element under the stack top
          // instead of demanding a Domain.
          domainMBean = (DomainMBean)currentMBean;
        }

      }
      catch(InstanceAlreadyExistsException ie)
      {
        // Each JMX registration or naming failure is converted to a ConfigurationException with
        // the same message and cause.
        throw new ConfigurationException(ie.getMessage(), ie);
      }
      catch(MBeanRegistrationException mr)
      {
        throw new ConfigurationException(mr.getMessage(), mr);
      }
      catch(NotCompliantMBeanException nc)
      {
        throw new ConfigurationException(nc.getMessage(), nc);
      }
      catch(MalformedObjectNameException mn)
      {
        throw new ConfigurationException(mn.getMessage(), mn);
      }

      catch(InstanceNotFoundException nf)
      {
        throw new ConfigurationException(nf.getMessage(), nf);
      }

      return oname;
    }

    /**
     * The deferred references are resolved before the name checks, so a bad reference is reported
     * first. Notifications are re-enabled only if every check passes.
     */
    public void endDocument() throws SAXException
    {
      try {
        // Pass one sets references on MBeans with no deferred Targets. Pass two sets references on
        // MBeans that have one.
        resolveMBeanAttributes(false);
        resolveMBeanAttributes(true);
      } catch (ConfigurationException e) {
        throw new SAXException("A remote exception occured while resolving attributes", e);
      }

      if(debugBootStrap) Debug.say("\n\n" +
				   "needToFindServerName : " + needToFindServerName + "\n" +
				   "serverNameFound : " + serverNameFound + "\n" +
				   "expectedServerName : " + expectedServerName);
      if(debugBootStrap) Debug.say("(needToFindServerName && serverNameFound == null) : " +
				   (needToFindServerName && serverNameFound == null));
      if(needToFindServerName && serverNameFound == null)
      {
	// The server name had to be inferred but no server is configured.
	throw new SAXException(new ConfigurationException("Unable to locate any server within domain : "
							  + domainNameFound + ".  Your configuration file "
							  + BootStrap.getConfigFileName()
							  + " appears to be"
							  + " incomplete"));

      }

      // A server name was provided but is not in the configuration file.
      if(!needToFindServerName && !ignoreServerName && !expectedServerName.equals(serverNameFound))
      {
        // For example, with expected "s9" and servers s1 and s2 found, the message says 2 servers
        // were found, one of which was named s2. s2 is the last server recorded, since none
        // matched.
        throw new SAXException(new ConfigurationException("Unable to locate server named " + expectedServerName + " in the configuration file " + BootStrap.getConfigFileName() + "." +
							  "  Please ensure the argument you pass in as -Dweblogic.Name=<serverName> matches" +
							  " the server name in the " + BootStrap.getConfigFileName() +
							  " file, for example (<Server ... Name=\"someName\"/>."
							  + ((serverNameFound!=null) ?
							     "  We did however find " + new Integer(serversFoundCount).toString() + ((serversFoundCount==1) ? " server" : " servers, one of")
							     + " which was named " + serverNameFound + ", you might try that"
							     + " as an alternative."
							     : "")));


      }

      // A checker that returns false aborts the parse with its subsystem name and its details.
      for(int i = 0; i< invariantCheckerList.size(); i++) {
        InvariantChecker checker = (InvariantChecker) invariantCheckerList.get(i);
        if (!checker.check()){
          throw new SAXException(new ConfigurationException(checker.getSubsystemName() + " - " + checker.getErrorDetails()));
        }
      }

    	// Only MBeans registered during this document are re-enabled. MBeans reused from an
    	// earlier registration are not in the list.
    	Iterator iter = mBeanList.iterator();
    	while (iter.hasNext()){
    		Object mBean = iter.next();
				try{
	  			// enable notifications
		    		((DynamicMBeanImpl)mBean).enableNotifications();
    		} catch (ClassCastException cce) {
    			ManagementLogger.logDisableNotificationFailed(cce.getMessage(),
    			 mBean.getClass().getName(),
    					 "ConfigurationParser.endDocument");
    		}
    	}
    }

    public void endElement(String p1) throws SAXException
    {
      // Each pop pairs with the push at the end of startElement. A startElement that throws pushes
      // nothing, but it also ends the parse.
      if (!parents.isEmpty())
        parents.pop();
    }

    public void ignorableWhitespace(char[] ch, int start, int length)
    {
    }

    private boolean isInDuplicateElementTypeChecklist( String aTypeName )
    {
      // The type name is matched exactly, case included, against each entry.
      for (int i = 0; i < duplicateElementTypeChecklist.length; i++)
        if (aTypeName.equals(duplicateElementTypeChecklist[i]))
          return true;
      return false;
    }

    /**
     * For each XML attribute, the method looks up that attribute's info on currentMBean and skips
     * empty values. It then overrides RootDirectory on Server MBeans, decrypts encrypted values
     * and converts the text to a typed value. References are deferred to attributeMap, while other
     * values are set now. A linkable value containing a colon is also recorded as a link.
     */
    private void parseMBeanAttributes(ObjectName mbeanName, AttributeList alist,
                                      WebLogicObjectName parentName)
      throws ConfigurationException, InvalidAttributeValueException
    {
      Attribute attribute = null;

      // The domain name keys both decryption and typed conversion. It falls back to "mydomain",
      // the same default createAdminMBean uses for a Domain element without Name.
      String domainKey =((domainMBean == null) ? null : domainMBean.getName() );
      if(domainKey==null) domainKey = "mydomain";

      if(debug) Debug.say("-------- > Parsing  " + mbeanName);
      int count = alist.getLength();
            for(int i = 0; i < count; i++)
      {
        attribute = null;
        MBeanAttributeInfo info;
        String XmlValue;

  try{
  String name = alist.getName(i);
  info = Helper.getReadAttribute(name, currentMBean.getMBeanInfo());

	// An attribute that the MBean's info does not list fails the element. The error names the
	// MBean's Name and Type keys.
	if(info == null)
    {
	  throw new ConfigurationException("Unknown attribute " + name + " for " +
		      mbeanName.getKeyProperty("Name") +
		      ", type " +
		      mbeanName.getKeyProperty("Type"));
	}

        // XmlValue of type String
    XmlValue = alist.getValue(i);

	// Empty values are skipped entirely. The MBean keeps its default value, and nothing is
	// deferred for resolution.
	if(StringUtils.isEmptyString(XmlValue))
	  continue;

	// set the rootdirectory in the xml file to the override value
    // if weblogic.RootDirectory is set
    if ((((WebLogicObjectName)mbeanName).getType()
       .equals(SERVER_TYPE)
	   )&&(name.equals("RootDirectory"))) {
	  // For a Server's RootDirectory, the weblogic.RootDirectory property wins when it is set;
	  // otherwise user.dir wins. The two are compared as java.io.File paths, and a mismatch is
	  // logged before the XML value is replaced.
	  String s=System.getProperty("weblogic.RootDirectory");
	  if (s!=null){
	      if(!new java.io.File(s).equals(new java.io.File(XmlValue))){
	       ManagementLogger.logInvalidRootDirectory(XmlValue, s );
	       XmlValue=s;
	      }
	  }else {
	    String currentPath=System.getProperty("user.dir");
	    if(!new java.io.File(currentPath).equals(new java.io.File(XmlValue))){
	       ManagementLogger.logInvalidRootDirectory(XmlValue, currentPath);
	       // user.dir should be used as RootDirectory
	       XmlValue=currentPath;
	     }
	    }
  }

    // The info is cast to ExtendedAttributeInfo. Encrypted values are decrypted with the domain
    // name as the key.
    if(((ExtendedAttributeInfo)info).isEncrypted())
      XmlValue = EncryptedData.decrypt(domainKey, XmlValue);

        // For attributes that refer to other MBeans, the result can be an UnresolvedMBean or an
        // array of them. These are resolved in endDocument.
        Object value = Helper.getTypedValue(info, XmlValue, domainKey,
                      parentName, false);

	    if(debug) Debug.say("------> XMLValue : " + XmlValue + " Parent : " + parentName);
	    attribute = new Attribute(name, value);

      }
      catch(ConfigurationException ce)
      {
        // ConfigurationException passes through as it is. Any other failure, such as a failed cast
        // or a decryption error, is wrapped.
        throw ce;
      }
      catch(Exception ex)
      {
        throw new ConfigurationException(ex);
      }


      // For example, Targets="s1" on a connection pool is stored under the pool's object name
      // until every element has been registered.
      if((attribute.getValue() instanceof UnresolvedMBean) ||
	 (attribute.getValue() instanceof UnresolvedMBean[]))
      {
	// references to other MBeans are resolved once the whole document is read
	List values = (List)attributeMap.get(mbeanName);
	if(values == null)
	{
	  values = new ArrayList();
	  attributeMap.put(mbeanName, values);
	}
	values.add(attribute);
      }
      else
      {
	// InvalidAttributeValueException is rethrown as it is, so startElement and parse can report
	// its own message. Other failures name the attribute, the value and the MBean.
	MBeanHome home = Admin.getInstance().getMBeanHome();
	ObjectName objectName = mbeanName;
	MBeanServer server = home.getMBeanServer();

	try
	{
	  server.setAttribute(objectName, attribute);
	}
	catch(Exception e)
	{
	  if (e instanceof InvalidAttributeValueException) {
	    throw (InvalidAttributeValueException)e;
	  }
	  else {
	    throw new ConfigurationException("Error setting attribute " + attribute.getName() + " to value " + attribute.getValue() + " for " + objectName, e);
	  }
	}
      }


      try{

	// A linkable value containing ":" is read as an ObjectName string and recorded as a link on
	// the configuration MBean. Any failure is printed and parsing continues.
	if (((ExtendedAttributeInfo)info).isLinkable()) {
	  if (XmlValue.indexOf(":") != -1) {
      ConfigurationMBean conf = (ConfigurationMBean) Admin.getInstance().getMBeanHome().getMBean(mbeanName);
	    ObjectName objectName = new ObjectName(XmlValue);

	    conf.addLinkMbeanAttribute(attribute.getName(), objectName);
	  }
	}


      }catch(Exception ex) {
	ex.printStackTrace();
      }

            }


    }

    public void processingInstruction(String p1, String p2)
    {
    }

    /**
     * For each MBean with deferred attributes, it first checks whether one of them is Targets. The
     * flag decides which pass sets all of that MBean's deferred attributes. Each reference is then
     * turned into an object name, checked for registration, and set through the MBean server.
     * HashMap iteration leaves the order of MBeans within a pass unspecified.
     */
    private void resolveMBeanAttributes(boolean final_pass)
      throws ConfigurationException
    {
            MBeanHome home            = Admin.getInstance().getMBeanHome();
            MBeanServer server        = home.getMBeanServer();



            verbose("************************************************"
                            + "\nResolving MBeanAttributes.  RESOLVING targets "
                            + (final_pass ? "YES--phase 2" : "NO--phase 1") );

            Iterator names = attributeMap.keySet().iterator();
            while(names.hasNext())
            {
        WebLogicObjectName mbeanName = (WebLogicObjectName)names.next();
        if(debug) TraceHelper.trace("<XML Configuration><D>", "Resolving ", mbeanName.toString());
        List attributes = (List)attributeMap.get(mbeanName);
	      boolean targetsFound = false;
	      // The scan stops at the first attribute named Targets.
	      for(int i=0; i< attributes.size() && !targetsFound; i++) {
		    verbose("looking at " + ((Attribute)attributes.get(i)).getName());
		    if(((Attribute)attributes.get(i)).getName().equals("Targets"))
		    {
		      targetsFound=true;
		      verbose(">>>>>>>>>>>>Found Targets in " + mbeanName);
		    }
	      }//end for

       // MBeans without 'Targets' are set on the first pass, those with 'Targets' on the final pass
	if((!final_pass && !targetsFound) || (final_pass && targetsFound))
	{
            Iterator attributeList       = attributes.iterator();
            while(attributeList.hasNext())
            {
        Attribute attribute          = (Attribute)attributeList.next();
        if(debug) TraceHelper.trace("Attribute ", attribute.getName());

              if(attribute.getValue() instanceof UnresolvedMBean)
              {
            UnresolvedMBean umb = (UnresolvedMBean)attribute.getValue();
            ObjectName oName    = null;

            try
            {
              // The reference is resolved relative to the MBean that owns the attribute.
              oName = umb.getObjectName(mbeanName);
                            if(debug) TraceHelper.trace( attribute.getName(),
						"value is UnresolvedMBean whose resolved name is : ", oName.toString());

		// A reference that names no registered MBean fails with the name as written in the XML.
		if(!server.isRegistered(oName))
                {
                  // throw exception here, non existent reference
                  throw new ConfigurationException("undefined mbean reference: " + umb.getUnresolvedObjectName());
                }
              }
              catch(InstanceNotFoundException ie)
              {
                throw new ConfigurationException("undefined mbean reference: " +umb.getUnresolvedObjectName());
              }


	      // The resolved object name replaces the unresolved value before setting.
	      attribute = new Attribute(attribute.getName(), oName);
              }
              // handle UnresolvedMBean array here...
              else if(attribute.getValue() instanceof UnresolvedMBean[])
              {
                if(debug) TraceHelper.trace(attribute.getName(), " is an array of UnresolvedMBeans");
                UnresolvedMBean[] umb   = (UnresolvedMBean[])attribute.getValue();
                WebLogicObjectName[] oName = new WebLogicObjectName[umb.length];
		for(int j=0; j < umb.length; j++)
                {
                  try
                {
		  oName[j] = umb[j].getObjectName(mbeanName);
                                if(debug) TraceHelper.trace(attribute.getName(), " array " + (new Integer(j + 1).toString()), " UnresolvedMBean resolved name is : " + oName[j].toString() + " Parent is : " + oName[j].getParent().toString());

                  // This runs only in pass two, for MBeans with Targets, and it checks every
                  // reference array of such an MBean, not just Targets. A domain-level reference
                  // may be anything but a JTAMigratableTarget. Under WTCServer, only the listed
                  // WTC child types are allowed. Under Server, only JTAMigratableTarget or
                  // WebServer.
                  if (final_pass && targetsFound) {
                    Debug.assertion((( oName[j].getParent().getType()).equals(Helper.getMBeanTypeName(DomainMBean.class))  && !(oName[j].getType()).equals(Helper.getMBeanTypeName(JTAMigratableTargetMBean.class))) ||
                            (( oName[j].getParent().getType()).equals(Helper.getMBeanTypeName(WTCServerMBean.class)) && (oName[j].getType()).equals(Helper.getMBeanTypeName(WTCImportMBean.class))) ||
                            (( oName[j].getParent().getType()).equals(Helper.getMBeanTypeName(WTCServerMBean.class)) && (oName[j].getType()).equals(Helper.getMBeanTypeName(WTCExportMBean.class))) ||
                            (( oName[j].getParent().getType()).equals(Helper.getMBeanTypeName(WTCServerMBean.class)) && (oName[j].getType()).equals(Helper.getMBeanTypeName(WTCRemoteTuxDomMBean.class))) ||
                            (( oName[j].getParent().getType()).equals(Helper.getMBeanTypeName(WTCServerMBean.class)) && (oName[j].getType()).equals(Helper.getMBeanTypeName(WTCLocalTuxDomMBean.class))) ||
                            (( oName[j].getParent().getType()).equals(Helper.getMBeanTypeName(WTCServerMBean.class)) && (oName[j].getType()).equals(Helper.getMBeanTypeName(WTCPasswordMBean.class))) ||
                            (( oName[j].getParent().getType()).equals(Helper.getMBeanTypeName(WTCServerMBean.class)) && (oName[j].getType()).equals(Helper.getMBeanTypeName(WTCResourcesMBean.class))) ||
                            (( oName[j].getParent().getType()).equals(Helper.getMBeanTypeName(WTCServerMBean.class)) && (oName[j].getType()).equals(Helper.getMBeanTypeName(WTCtBridgeGlobalMBean.class))) ||
                            (( oName[j].getParent().getType()).equals(Helper.getMBeanTypeName(WTCServerMBean.class)) && (oName[j].getType()).equals(Helper.getMBeanTypeName(WTCtBridgeRedirectMBean.class))) ||
                            (( oName[j].getParent().getType()).equals(Helper.getMBeanTypeName(ServerMBean.class)) &&
		             ( (oName[j].getType()).equals(Helper.getMBeanTypeName(JTAMigratableTargetMBean.class))||(oName[j].getType()).equals(Helper.getMBeanTypeName(WebServerMBean.class)))),
                          "Configuration Problem. Only JTAMigratableTarget and WebServer can be a server child target mbean! ("+oName[j]+")");

                  // a migratable target reference is rewritten to the server of the same name, if registered
                  if((oName[j].getType()).equals(Helper.getMBeanTypeName(JTAMigratableTargetMBean.class)))
                    {
	              // If no Server with that name is registered, or the name is malformed, the
	              // reference is kept as it resolved.
	              try {
	                WebLogicObjectName iobjectName = oName[j];
	                verbose("PATCH ---    -> rewriting to " + iobjectName.getName() + " Server "+" "+domainMBean.getName());
	                iobjectName = new WebLogicObjectName(iobjectName.getName(), SERVER_TYPE, domainMBean.getName());
                      	if(server.isRegistered(iobjectName)) {
                          oName[j] = iobjectName;
                      	}
	              } catch (MalformedObjectNameException e) {
                          verbose("PATCH --- $$$$ 2a umb name " + oName[j]);
	              }
                   }
		                   verbose("PATCH --- ============== rewrite the ref to a Server, this can never be a migratable target");
                           verbose("PATCH --- $$$$ 2 umbs["+j+"] " + umb[j]);
                           verbose("PATCH --- $$$$ 2 umb name " + oName[j]);
                }

		  // throw exception here, non existent reference
                        if(!server.isRegistered(oName[j]))
				{
		    throw new ConfigurationException("undefined mbean reference: " + oName[j]);
		  }

                }
                catch(InstanceNotFoundException ie)
                {
                  // This failure reports only the attribute name, not the reference.
                  throw new ConfigurationException("undefined mbean reference: " + attribute.getName());
                }
              }

              // A single array of resolved names replaces the whole unresolved array.
              attribute = new Attribute(attribute.getName(), oName);
              }

              // The text serves both as the debug trace and as the message of any setAttribute
              // failure. Array values here are always the WebLogicObjectName arrays built above.
              StringBuffer buf = new StringBuffer();
              buf.append("Setting attribute ");
              buf.append(attribute.getName());
              buf.append(" with value");
              Object val = attribute.getValue();
              if (val instanceof Object[]) {
                buf.append("s\n");
                Object[] v = (Object[])val;
                for (int c=0; c<v.length; c++) {
                  buf.append(((WebLogicObjectName)v[c]).toString() + "\n");
                }
              }
              else {
                buf.append(" ");
                buf.append(val);
              }
              buf.append(" for mbean ");
              buf.append(mbeanName.toString());

              try
              {
                if(debug) TraceHelper.trace(debugStr, buf.toString());
                server.setAttribute(mbeanName, attribute);
              }
              catch(InstanceNotFoundException iex)
              {
                throw new ConfigurationException(buf.toString(), iex);
              }
              catch(AttributeNotFoundException ax)
              {
                throw new ConfigurationException(buf.toString(), ax);
              }
	      catch(InvalidAttributeValueException ax)
	      {
		throw new ConfigurationException(buf.toString(), ax);
	      }
              catch(MBeanException mx)
              {
                // The MBean's own exception is unwrapped, so the cause is the underlying error.
                throw new ConfigurationException(buf.toString(), mx.getTargetException());
              }
              catch(ReflectionException ax)
              {
                throw new ConfigurationException(buf.toString(), ax);
              }
	      catch(RuntimeErrorException re) {
		// A runtime error inside the MBean prints its stack trace and ends the JVM with status 1
		// instead of failing the parse.
		re.getTargetError().printStackTrace();
		System.exit(1);
	      }
	      catch(Exception e) {
		throw new ConfigurationException(buf.toString(), e);

	    }
          }
        } //end if to set attributes
      }
    }

    public void setDocumentLocator(Locator p1)
    {
      locator = p1;
    }

    public void startDocument()
    {
      // Fresh per-document state. home and server are fetched here because createAdminMBean needs
      // them from the first element on.
      attributeMap=new HashMap();
      parents = new Stack();
      mBeanList = new ArrayList();
      home = Admin.getInstance().getMBeanHome();
      server = home.getMBeanServer();
    }

    public void startElement(String elementType, AttributeList alist)
      throws SAXException
    {
      WebLogicObjectName currentParent = null;
      // The top of the stack, if any, is the enclosing element's object name.
      if (!parents.empty())
        currentParent = (WebLogicObjectName)parents.peek();

      verbose("parsing "+elementType+" entity.");
      WebLogicObjectName oname = null;

      try
      {
	// While no DomainMBean exists, only a Domain element is accepted, and it gets no parent.
	if(domainMBean == null)
	  {
	    if (elementType.equals(DOMAIN) == false) {
	      throw new SAXException("first entity must be  Domain it is: "+ elementType);
	    }
	    oname = createAdminMBean(elementType, null, alist);
	  }
	else
	  {
	    oname = createAdminMBean(elementType, currentParent, alist);
	  }

        // The attributes are applied to the MBean just created, whose parent is used to resolve
        // relative references.
        parseMBeanAttributes(oname, alist, currentParent);
      }
      catch(ConfigurationException ex)
      {
        // report the nested cause when there is one
        Exception e = (Exception)ex.getNested();
        // When the ConfigurationException wraps a cause, that cause's message is reported. For
        // example, a failed setAttribute surfaces the MBean's message.
        String mess = e == null ? ex.getMessage() : e.getMessage();
        throw new SAXException(mess, e);
      }
      catch(InvalidAttributeValueException iv)
      {
        throw new SAXException(iv.getMessage(), iv);
      }

      // The name is pushed only after the element succeeds. endElement's pop then returns the
      // stack to this element's parent.
      parents.push(oname);
    }

    private void verbose(String message)
    {
      // Messages print only when the weblogic.management.xml.parse debug category is enabled.
      if(debug)
        Debug.say(message);
    }
  }
}
