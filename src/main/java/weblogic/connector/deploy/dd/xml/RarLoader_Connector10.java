/*
 * Reads a Connector 1.0 deployment descriptor and copies its values into the inherited mbean and
 * into the inherited collections of config properties, security permissions and authentication
 * mechanisms. A ProcessorDriver built over this loader parses the input, and preProc and postProc
 * each take a ProcessingContext whose path names the current element. Both look that path up in
 * the static paths table and switch on the number found to the matching __pre_ or __post_ handler;
 * paths not in the table are ignored. Three pre handlers bind a fresh Hashtable that the child
 * post handlers fill and the parent post handler then stores, so a parent's preProc must come
 * before its children's postProc. Enumerated values are checked exactly and rejected with
 * SAXValidationException, and failures from mbean setters are wrapped in SAXProcessorException.
 */
package weblogic.connector.deploy.dd.xml;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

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

/**
 * Process a Connector 1.0 deployment descriptor.
 */
public final class RarLoader_Connector10 extends DDLoader implements XMLProcessor, InProcessor {
    private static final boolean debug = true;
    private static final boolean verbose = true;

    /**
     * Maps each handled element path, written as dot-separated element names with a leading and a
     * trailing dot, to the number that preProc and postProc switch on. Each path is an exact key,
     * so a nested path such as ".connector.icon.small-icon." is its own entry apart from
     * ".connector.icon.", and a path missing here, such as ".connector.resourceadapter.", gets no
     * handling at all. Every number in this table has a case in both switches; a new entry needs a
     * case in each, or its lookup reaches the default branch and throws AssertionError.
     */
    private static final Map paths = new HashMap();
    static {
        paths.put(".connector.icon.small-icon.", new Integer(3257539));
        paths.put(".connector.resourceadapter.authentication-mechanism.credential-interface.", new Integer(5410922));
        paths.put(".connector.resourceadapter.authentication-mechanism.description.", new Integer(471035));
        paths.put(".connector.resourceadapter.config-property.description.", new Integer(6240509));
        paths.put(".connector.display-name.", new Integer(1484678));
        paths.put(".connector.resourceadapter.security-permission.security-permission-spec.", new Integer(5275570));
        paths.put(".connector.icon.", new Integer(7321654));
        paths.put(".connector.resourceadapter.reauthentication-support.", new Integer(2549855));
        paths.put(".connector.resourceadapter.security-permission.", new Integer(6418703));
        paths.put(".connector.resourceadapter.connectionfactory-impl-class.", new Integer(1652601));
        paths.put(".connector.resourceadapter.connection-interface.", new Integer(595618));
        paths.put(".connector.resourceadapter.config-property.", new Integer(2943240));
        paths.put(".connector.license.description.", new Integer(7804298));
        paths.put(".connector.description.", new Integer(2570525));
        paths.put(".connector.icon.large-icon.", new Integer(1485646));
        paths.put(".connector.resourceadapter.transaction-support.", new Integer(4762147));
        // The root path; its post handler runs after all of its child paths have been handled,
        // which is what lets it fill in a default version.
        paths.put(".connector.", new Integer(1702172));
        paths.put(".connector.resourceadapter.authentication-mechanism.authentication-mechanism-type.", new Integer(3254885));
        paths.put(".connector.resourceadapter.connection-impl-class.", new Integer(2749365));
        paths.put(".connector.vendor-name.", new Integer(4141125));
        paths.put(".connector.resourceadapter.security-permission.description.", new Integer(8006049));
        paths.put(".connector.eis-type.", new Integer(4407860));
        paths.put(".connector.spec-version.", new Integer(3113816));
        paths.put(".connector.resourceadapter.config-property.config-property-value.", new Integer(5770211));
        paths.put(".connector.resourceadapter.managedconnectionfactory-class.", new Integer(7628958));
        paths.put(".connector.version.", new Integer(28021));
        paths.put(".connector.license.license-required.", new Integer(1200423));
        paths.put(".connector.resourceadapter.authentication-mechanism.", new Integer(917240));
        paths.put(".connector.resourceadapter.config-property.config-property-type.", new Integer(6194169));
        paths.put(".connector.license.", new Integer(2773808));
        paths.put(".connector.resourceadapter.config-property.config-property-name.", new Integer(3896421));
        paths.put(".connector.resourceadapter.connectionfactory-interface.", new Integer(5685612));
    }

    /**
     * Created once in the constructor and shared by every process overload and by getDriver; it
     * carries the public identifier, the local DTD resource path and the validate flag.
     */
    private ProcessorDriver   driver;

    private static final  String  publicId =
        "-//Sun Microsystems, Inc.//DTD Connector 1.0//EN";
    private static final  String  localDTDResourceName =
        "/weblogic/connector/deploy/dd/xml/connector_1_0.dtd";

    /**
     * The no-argument form turns validation on by passing true.
     */
    public RarLoader_Connector10() {
        this(true);
    }

    public RarLoader_Connector10(boolean validate) {
        // Passing this hands the driver the object whose preProc and postProc dispatch the element
        // handlers below.
        driver = new ProcessorDriver(this, publicId, localDTDResourceName, validate);
    }

    /**
     * Accepts only the exact strings "true" and "false": a null value, another case such as
     * "True", or a value with surrounding spaces fails the check and throws SAXValidationException
     * before the mbean is touched. So "false" leads to setLicenseRequired(false).
     */
    private void __post_1200423(ProcessingContext __ctx) throws SAXProcessorException, SAXValidationException {
        String __v = Functions.value(__ctx);
        if  (!"true".equals(__v) && !"false".equals(__v)) throw new SAXValidationException("PAction[1200423](.connector.license.license-required.) must be one of the values: true,false");
        try {
            mbean.setLicenseRequired(Boolean.valueOf(__v.trim()).booleanValue());
        } catch  (Exception __e) {
            // Every mbean setter call in this class is guarded the same way: any Exception,
            // runtime ones included, becomes the cause of a SAXProcessorException, so callers see
            // one processing error type.
            throw new SAXProcessorException  ( __e);
        }
    }

    /**
     * The display name is passed to the mbean as read, with no check; the icon, class, interface,
     * vendor, EIS type and description handlers below follow the same pattern with their own
     * setters.
     */
    private void __post_1484678(ProcessingContext __ctx) throws SAXProcessorException {
        String __v = Functions.value(__ctx);
        try {
            mbean.setDisplayName(__v);
        } catch  (Exception __e) {
            throw new SAXProcessorException  ( __e);
        }
    }

    private void __post_1485646(ProcessingContext __ctx) throws SAXProcessorException {
        String __v = Functions.value(__ctx);
        try {
            mbean.setLargeIcon(__v);
        } catch  (Exception __e) {
            throw new SAXProcessorException  ( __e);
        }
    }

    private void __post_1652601(ProcessingContext __ctx) throws SAXProcessorException {
        String __v = Functions.value(__ctx);
        try {
            mbean.setConnectionFactoryImpl(__v);
        } catch  (Exception __e) {
            throw new SAXProcessorException  ( __e);
        }
    }

    /**
     * Runs for the root path after the version child, if any, has been handled, so it sets "1.0"
     * only when no version element set one. A descriptor with a version element keeps that value;
     * one without it ends with version "1.0".
     */
    private void __post_1702172(ProcessingContext __ctx) throws SAXProcessorException {
        try {
            if (mbean.getVersion() == null) {
                mbean.setVersion("1.0");
            }
        } catch  (Exception __e) {
            throw new SAXProcessorException  ( __e);
        }
    }

    /**
     * Same rule as license-required: only the exact strings "true" and "false" pass, so "yes" or a
     * null value throws SAXValidationException and the mbean keeps its earlier value.
     */
    private void __post_2549855(ProcessingContext __ctx) throws SAXProcessorException, SAXValidationException {
        String __v = Functions.value(__ctx);
        if  (!"true".equals(__v) && !"false".equals(__v)) throw new SAXValidationException("PAction[2549855](.connector.resourceadapter.reauthentication-support.) must be one of the values: true,false");
        try {
            mbean.setreauthenticationSupport(Boolean.valueOf(__v.trim()).booleanValue());
        } catch  (Exception __e) {
            throw new SAXProcessorException  ( __e);
        }
    }

    private void __post_2570525(ProcessingContext __ctx) throws SAXProcessorException {
        String __v = Functions.value(__ctx);
        try {
            mbean.setDescription(__v);
        } catch  (Exception __e) {
            throw new SAXProcessorException  ( __e);
        }
    }

    private void __post_2749365(ProcessingContext __ctx) throws SAXProcessorException {
        String __v = Functions.value(__ctx);
        try {
            mbean.setConnectionImpl(__v);
        } catch  (Exception __e) {
            throw new SAXProcessorException  ( __e);
        }
    }

    /**
     * The license element itself stores nothing; its license-required and description children are
     * handled by their own paths.
     */
    private void __post_2773808(ProcessingContext __ctx) throws SAXProcessorException {

    }

    /**
     * Sets the version as read; when this handler runs, the root handler later finds a version
     * already set and leaves it alone.
     */
    private void __post_28021(ProcessingContext __ctx) throws SAXProcessorException {
        String __v = Functions.value(__ctx);
        try {
            mbean.setVersion(__v);
        } catch  (Exception __e) {
            throw new SAXProcessorException  ( __e);
        }
    }

    /**
     * Completes one config-property element: takes the table bound by __pre_2943240, which the
     * name, type, value and description handlers have filled, and stores it in configProperties
     * keyed by the "Name" entry set by __post_3896421. The table is bound per element, so each
     * config-property gets its own table.
     */
    private void __post_2943240(ProcessingContext __ctx) throws SAXProcessorException {
        Hashtable table = (Hashtable)__ctx.getBoundObject("configProp");
        String name = (String) table.get("Name");
        configProperties.put(name, table);
    }

    private void __post_3113816(ProcessingContext __ctx) throws SAXProcessorException {
        String __v = Functions.value(__ctx);
        try {
            mbean.setSpecVersion(__v);
        } catch  (Exception __e) {
            throw new SAXProcessorException  ( __e);
        }
    }

    /**
     * The authMech table is looked up before the check, but it is written only when the value is
     * exactly "BasicPassword"; any other value throws SAXValidationException and leaves the table
     * unchanged.
     */
    private void __post_3254885(ProcessingContext __ctx) throws SAXProcessorException, SAXValidationException {
        String __v = Functions.value(__ctx);
        Hashtable t = (Hashtable)__ctx.getBoundObject("authMech");
        if (!"BasicPassword".equals(__v)) throw new SAXValidationException("PAction[3254885](.connector.resourceadapter.authentication-mechanism.authentication-mechanism-type.) must be one of the values: BasicPassword");
        t.put("authentication-mechanism-type", __v);
    }

    private void __post_3257539(ProcessingContext __ctx) throws SAXProcessorException {
        String __v = Functions.value(__ctx);
        try {
            mbean.setSmallIcon(__v);
        } catch  (Exception __e) {
            throw new SAXProcessorException  ( __e);
        }
    }

    /**
     * Stores the name under "Name", the key the parent config-property handler reads to file the
     * table.
     */
    private void __post_3896421(ProcessingContext __ctx) throws SAXProcessorException {
        String name = Functions.value(__ctx);
        Hashtable table = (Hashtable)__ctx.getBoundObject("configProp");
        table.put("Name", name);
    }

    private void __post_4141125(ProcessingContext __ctx) throws SAXProcessorException {
        String __v = Functions.value(__ctx);
        try {
            mbean.setVendorName(__v);
        } catch  (Exception __e) {
            throw new SAXProcessorException  ( __e);
        }
    }

    private void __post_4407860(ProcessingContext __ctx) throws SAXProcessorException {
        String __v = Functions.value(__ctx);
        try {
            mbean.setEisType(__v);
        } catch  (Exception __e) {
            throw new SAXProcessorException  ( __e);
        }
    }

    /**
     * Stores the description in the authentication-mechanism table; config-property and
     * security-permission descriptions use the same "description" key in their own tables, kept
     * apart only by path.
     */
    private void __post_471035(ProcessingContext __ctx) throws SAXProcessorException {
        String __v = Functions.value(__ctx);
        Hashtable t = (Hashtable)__ctx.getBoundObject("authMech");
        t.put("description", __v);
    }

    /**
     * Only the three exact strings are accepted and the value is passed on unchanged as a string;
     * for example "XATransaction" is set, while "xa" throws SAXValidationException.
     */
    private void __post_4762147(ProcessingContext __ctx) throws SAXProcessorException, SAXValidationException {
        String __v = Functions.value(__ctx);
        if  (!"NoTransaction".equals(__v) && !"LocalTransaction".equals(__v) && !"XATransaction".equals(__v)) throw new SAXValidationException("PAction[4762147](.connector.resourceadapter.transaction-support.) must be one of the values: NoTransaction,LocalTransaction,XATransaction");
        try {
            mbean.setTransactionSupport(__v);
        } catch  (Exception __e) {
            throw new SAXProcessorException  ( __e);
        }
    }

    /**
     * Writes into the table bound by __pre_6418703; the spec is only added to securityPermissions
     * when the enclosing element's post handler runs.
     */
    private void __post_5275570(ProcessingContext __ctx) throws SAXProcessorException {
        String __v = Functions.value(__ctx);
        Hashtable t = (Hashtable)__ctx.getBoundObject("secPerm");
        t.put("security-permission-spec", __v);
    }

    /**
     * Two credential interface class names are accepted, compared exactly; any other name throws
     * SAXValidationException before anything is stored in the authMech table.
     */
    private void __post_5410922(ProcessingContext __ctx) throws SAXProcessorException, SAXValidationException {
        String __v = Functions.value(__ctx);
        Hashtable t = (Hashtable)__ctx.getBoundObject("authMech");
        if  (!"javax.resource.spi.security.PasswordCredential".equals(__v) && !"javax.resource.security.PasswordCredential".equals(__v)) throw new SAXValidationException("PAction[5410922](.connector.resourceadapter.authentication-mechanism.credential-interface.) must be one of the values: javax.resource.spi.security.PasswordCredential,javax.resource.security.PasswordCredential");
        t.put("credential-interface", __v);
    }

    private void __post_5685612(ProcessingContext __ctx) throws SAXProcessorException {
        String __v = Functions.value(__ctx);
        try {
            mbean.setConnectionFactoryInterface(__v);
        } catch  (Exception __e) {
            throw new SAXProcessorException  ( __e);
        }
    }

    /**
     * Stores the value under "Value" in the current config-property table; together with "Name",
     * "Type" and "description" it forms the entries the parent handler files.
     */
    private void __post_5770211(ProcessingContext __ctx) throws SAXProcessorException {
        String value = Functions.value(__ctx);
        Hashtable table = (Hashtable)__ctx.getBoundObject("configProp");
        table.put("Value", value);
    }

    private void __post_595618(ProcessingContext __ctx) throws SAXProcessorException {
        String __v = Functions.value(__ctx);
        try {
            mbean.setConnectionInterface(__v);
        } catch  (Exception __e) {
            throw new SAXProcessorException  ( __e);
        }
    }

    /**
     * Stores the type under "Type"; the value is kept as text and not checked here.
     */
    private void __post_6194169(ProcessingContext __ctx) throws SAXProcessorException {
        String __v = Functions.value(__ctx);
        Hashtable t = (Hashtable)__ctx.getBoundObject("configProp");
        t.put("Type", __v);
    }

    private void __post_6240509(ProcessingContext __ctx) throws SAXProcessorException {
        String __v = Functions.value(__ctx);
        Hashtable t = (Hashtable)__ctx.getBoundObject("configProp");
        t.put("description", __v);
    }

    /**
     * Completes one security-permission element by adding its table, holding
     * "security-permission-spec" and possibly "description", to securityPermissions.
     */
    private void __post_6418703(ProcessingContext __ctx) throws SAXProcessorException {
        Hashtable t = (Hashtable)__ctx.getBoundObject("secPerm");
        securityPermissions.add(t);
    }

    /**
     * The icon element's own value is read but not stored; the small-icon and large-icon children
     * carry the data through their own handlers.
     */
    private void __post_7321654(ProcessingContext __ctx) throws SAXProcessorException {
        Functions.value(__ctx);
    }

    private void __post_7628958(ProcessingContext __ctx) throws SAXProcessorException {
        String __v = Functions.value(__ctx);
        try {
            mbean.setManagedConnectionFactoryClass(__v);
        } catch  (Exception __e) {
            throw new SAXProcessorException  ( __e);
        }
    }

    private void __post_7804298(ProcessingContext __ctx) throws SAXProcessorException {
        String __v = Functions.value(__ctx);
        try {
            mbean.setLicenseDescription(__v);
        } catch  (Exception __e) {
            throw new SAXProcessorException  ( __e);
        }
    }

    private void __post_8006049(ProcessingContext __ctx) throws SAXProcessorException {
        String __v = Functions.value(__ctx);
        Hashtable t = (Hashtable)__ctx.getBoundObject("secPerm");
        t.put("description", __v);
    }

    /**
     * Completes one authentication-mechanism element by adding its table, with whichever of
     * "authentication-mechanism-type", "credential-interface" and "description" were set, to
     * authMechanisms.
     */
    private void __post_917240(ProcessingContext __ctx) throws SAXProcessorException {
        Hashtable t = (Hashtable)__ctx.getBoundObject("authMech");
        authMechanisms.add(t);
    }

    /**
     * Most pre handlers, like this one, do nothing; each still has a case in preProc because every
     * path in the table is dispatched there.
     */
    private void __pre_1200423(ProcessingContext __ctx) {

    }

    private void __pre_1484678(ProcessingContext __ctx) {

    }

    private void __pre_1485646(ProcessingContext __ctx) {

    }

    private void __pre_1652601(ProcessingContext __ctx) {

    }

    private void __pre_1702172(ProcessingContext __ctx) {

    }

    private void __pre_2549855(ProcessingContext __ctx) {

    }

    private void __pre_2570525(ProcessingContext __ctx) {

    }

    private void __pre_2749365(ProcessingContext __ctx) {

    }

    private void __pre_2773808(ProcessingContext __ctx) {

    }

    private void __pre_28021(ProcessingContext __ctx) {

    }

    /**
     * Binds a new empty Hashtable under "configProp" for each config-property element; the child
     * handlers cast getBoundObject("configProp") to Hashtable and write into it, so this must run
     * before any of them.
     */
    private void __pre_2943240(ProcessingContext __ctx) {
        __ctx.addBoundObject(new Hashtable(), "configProp");
    }

    private void __pre_3113816(ProcessingContext __ctx) {

    }

    private void __pre_3254885(ProcessingContext __ctx) {

    }

    private void __pre_3257539(ProcessingContext __ctx) {

    }

    private void __pre_3896421(ProcessingContext __ctx) {

    }

    private void __pre_4141125(ProcessingContext __ctx) {

    }

    private void __pre_4407860(ProcessingContext __ctx) {

    }

    private void __pre_471035(ProcessingContext __ctx) {

    }

    private void __pre_4762147(ProcessingContext __ctx) {

    }

    private void __pre_5275570(ProcessingContext __ctx) {

    }

    private void __pre_5410922(ProcessingContext __ctx) {

    }

    private void __pre_5685612(ProcessingContext __ctx) {

    }

    private void __pre_5770211(ProcessingContext __ctx) {

    }

    private void __pre_595618(ProcessingContext __ctx) {

    }

    private void __pre_6194169(ProcessingContext __ctx) {

    }

    private void __pre_6240509(ProcessingContext __ctx) {

    }

    private void __pre_6418703(ProcessingContext __ctx) {
        // Gives each security-permission element its own table under "secPerm" for the spec and
        // description handlers and for __post_6418703.
        __ctx.addBoundObject(new Hashtable(), "secPerm");
    }

    private void __pre_7321654(ProcessingContext __ctx) {

    }

    private void __pre_7628958(ProcessingContext __ctx) {

    }

    private void __pre_7804298(ProcessingContext __ctx) {

    }

    private void __pre_8006049(ProcessingContext __ctx) {

    }

    private void __pre_917240(ProcessingContext __ctx) {
        // Gives each authentication-mechanism element its own table under "authMech" for the type,
        // credential-interface and description handlers and for __post_917240.
        __ctx.addBoundObject(new Hashtable(), "authMech");
    }

    /**
    * Method getDriver
    */
    public  ProcessorDriver getDriver () {
         // Returns the single driver built in the constructor, the same one every process overload
         // uses.
         return driver;
     }

    /**
    * Method postProc
    */
    public void postProc (ProcessingContext __ctx) throws SAXProcessorException {
        Debug.assertion(__ctx != null);
        String __path = __ctx.getPath();
        Debug.assertion(__path != null);
        // The path string is the key into paths; for example ".connector.version." finds 28021 and
        // the switch calls __post_28021.
        Integer __type = (Integer)paths.get(__path);
        // Paths absent from the table, such as ".connector.resourceadapter.", end the call here
        // with no handler run.
        if  (__type == null) return;
        switch  (__type .intValue()) {
            case 1200423: __post_1200423(__ctx);
                break;
            case 1484678: __post_1484678(__ctx);
                break;
            case 1485646: __post_1485646(__ctx);
                break;
            case 1652601: __post_1652601(__ctx);
                break;
            case 1702172: __post_1702172(__ctx);
                break;
            case 2549855: __post_2549855(__ctx);
                break;
            case 2570525: __post_2570525(__ctx);
                break;
            case 2749365: __post_2749365(__ctx);
                break;
            case 2773808: __post_2773808(__ctx);
                break;
            case 28021: __post_28021(__ctx);
                break;
            case 2943240: __post_2943240(__ctx);
                break;
            case 3113816: __post_3113816(__ctx);
                break;
            case 3254885: __post_3254885(__ctx);
                break;
            case 3257539: __post_3257539(__ctx);
                break;
            case 3896421: __post_3896421(__ctx);
                break;
            case 4141125: __post_4141125(__ctx);
                break;
            case 4407860: __post_4407860(__ctx);
                break;
            case 471035: __post_471035(__ctx);
                break;
            case 4762147: __post_4762147(__ctx);
                break;
            case 5275570: __post_5275570(__ctx);
                break;
            case 5410922: __post_5410922(__ctx);
                break;
            case 5685612: __post_5685612(__ctx);
                break;
            case 5770211: __post_5770211(__ctx);
                break;
            case 595618: __post_595618(__ctx);
                break;
            case 6194169: __post_6194169(__ctx);
                break;
            case 6240509: __post_6240509(__ctx);
                break;
            case 6418703: __post_6418703(__ctx);
                break;
            case 7321654: __post_7321654(__ctx);
                break;
            case 7628958: __post_7628958(__ctx);
                break;
            case 7804298: __post_7804298(__ctx);
                break;
            case 8006049: __post_8006049(__ctx);
                break;
            case 917240: __post_917240(__ctx);
                break;

            default:
                // Reached only by a number in paths that has no case above; the number is put in
                // the error text.
                throw new weblogic.utils.AssertionError(__type.toString());

        }
    }

    /**
    * Method preProc
    */
    public void preProc (ProcessingContext __ctx) throws SAXProcessorException {
        Debug.assertion(__ctx != null);
        String __path = __ctx.getPath();
        Debug.assertion(__path != null);
        // Uses the same table and the same early return as postProc, so the pre and post handlers
        // always cover the same set of paths.
        Integer __type = (Integer)paths.get(__path);
        if  (__type == null) return;
        switch  (__type .intValue()) {
            case 1200423: __pre_1200423(__ctx);
                break;
            case 1484678: __pre_1484678(__ctx);
                break;
            case 1485646: __pre_1485646(__ctx);
                break;
            case 1652601: __pre_1652601(__ctx);
                break;
            case 1702172: __pre_1702172(__ctx);
                break;
            case 2549855: __pre_2549855(__ctx);
                break;
            case 2570525: __pre_2570525(__ctx);
                break;
            case 2749365: __pre_2749365(__ctx);
                break;
            case 2773808: __pre_2773808(__ctx);
                break;
            case 28021: __pre_28021(__ctx);
                break;
            case 2943240: __pre_2943240(__ctx);
                break;
            case 3113816: __pre_3113816(__ctx);
                break;
            case 3254885: __pre_3254885(__ctx);
                break;
            case 3257539: __pre_3257539(__ctx);
                break;
            case 3896421: __pre_3896421(__ctx);
                break;
            case 4141125: __pre_4141125(__ctx);
                break;
            case 4407860: __pre_4407860(__ctx);
                break;
            case 471035: __pre_471035(__ctx);
                break;
            case 4762147: __pre_4762147(__ctx);
                break;
            case 5275570: __pre_5275570(__ctx);
                break;
            case 5410922: __pre_5410922(__ctx);
                break;
            case 5685612: __pre_5685612(__ctx);
                break;
            case 5770211: __pre_5770211(__ctx);
                break;
            case 595618: __pre_595618(__ctx);
                break;
            case 6194169: __pre_6194169(__ctx);
                break;
            case 6240509: __pre_6240509(__ctx);
                break;
            case 6418703: __pre_6418703(__ctx);
                break;
            case 7321654: __pre_7321654(__ctx);
                break;
            case 7628958: __pre_7628958(__ctx);
                break;
            case 7804298: __pre_7804298(__ctx);
                break;
            case 8006049: __pre_8006049(__ctx);
                break;
            case 917240: __pre_917240(__ctx);
                break;

            default:
                // Same guard as in postProc: a table number without a case here throws
                // AssertionError with that number.
                throw new weblogic.utils.AssertionError(__type.toString());

        }
    }

    /**
    * Method process
    */
    public  void process (File file ) throws  IOException,  XMLParsingException,  XMLProcessingException {
        // Each overload hands its input to the shared driver; the handlers then write into the
        // inherited mbean and collections, and nothing in this class clears them between calls.
        driver.process(file);
    }

    public  void process (InputStream is ) throws  IOException,  XMLParsingException,  XMLProcessingException  {
        driver.process(is);
    }

    public  void process (Reader r ) throws  IOException,  XMLParsingException,  XMLProcessingException {
        driver.process(r);
    }

    public  void process (String uri ) throws  IOException,  XMLParsingException,  XMLProcessingException {
        // The string is passed to the driver as a URI, not as descriptor text.
        driver.process(uri);
    }

    public void process (InputSource is) throws  IOException,  XMLParsingException,  XMLProcessingException {
        driver.process(is);
    }

}
