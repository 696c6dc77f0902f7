/*
 * Holds the state that a connector descriptor parse collects: sets of authentication mechanisms
 * and security permissions, three property tables, and the ConnectorComponentMBean being
 * configured. Subclasses supply the four process overloads. The base class supplies the public-ID
 * and loader-class constants, the pool defaults that setMbean can write onto the mbean, and the
 * capacity check used during validation.
 */
package weblogic.connector.deploy.dd.xml;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.HashSet;
import java.util.Hashtable;

import javax.management.InvalidAttributeValueException;

import weblogic.management.configuration.ConnectorComponentMBean;
import weblogic.xml.process.SAXValidationException;
import weblogic.xml.process.XMLParsingException;
import weblogic.xml.process.XMLProcessingException;

/**
	This is the abstract base for RarLoader classes possibly using different
	implementations (connector DTD versions).
**/


public abstract class DDLoader {

    /**
     * Each public ID pairs with the loader class name declared just after it: Connector 1.0 with
     * RarLoader_Connector10, WebLogic 6.0.0 with WeblogicRarLoader_Connector10, and WebLogic 7.0.0
     * with WeblogicRarLoader_Connector11.
     */
    public static final String CONNECTOR10_RAR_PUBLIC_ID = 
    "-//Sun Microsystems, Inc.//DTD Connector 1.0//EN";
    
    public static final String CONNECTOR10_RAR_LOADER_CLASS =
    "weblogic.connector.deploy.dd.xml.RarLoader_Connector10";
    
    public static final String WLS600_CONNECTOR_RAR_PUBLIC_ID =
    "-//BEA Systems, Inc.//DTD WebLogic 6.0.0 Connector//EN";
    
    public static final String WLS600_CONNECTOR_RAR_LOADER_CLASS =
    "weblogic.connector.deploy.dd.xml.WeblogicRarLoader_Connector10";
    
    public static final String WLS700_CONNECTOR_RAR_PUBLIC_ID =
    "-//BEA Systems, Inc.//DTD WebLogic 7.0.0 Connector//EN";

    public static final String WLS700_CONNECTOR_RAR_LOADER_CLASS =
    "weblogic.connector.deploy.dd.xml.WeblogicRarLoader_Connector11";

    /**
     * Pool defaults that setMbean writes onto the mbean when doDefaults is true; initial capacity
     * 1 against max capacity 10 passes validateMaxCapacity.
     */
    public static final int DEFAULT_INITIAL_CAPACITY = 1;
    public static final int DEFAULT_MAX_CAPACITY = 10;
    public static final int DEFAULT_CAPACITY_INCREMENT = 1;
    public static final boolean DEFAULT_SHRINKING_ENABLED = true;
    public static final int DEFAULT_SHRINK_PERIOD_MINUTES = 15;
    public static final int DEFAULT_CONNECTION_CLEANUP_FREQUENCY = -1;
    public static final int DEFAULT_CONNECTION_DURATION_TIME = -1;

    /**
     * Every collection starts empty except securityPrincipalMap, which stays null until
     * getHashtable first asks for it; mbean stays null until setMbean is called.
     */
    public DDLoader () {
        authMechanisms =  new HashSet();
        securityPermissions =  new HashSet();
        configProperties = new Hashtable();
        securityPrincipalMap = null;
        mapConfigProperties = new Hashtable();
        mbean = null;
    }

    /**
     * Returns the named hashtable, creating it lazily if it does not
     * exist yet. Unknown names print a stack trace and return null.
     **/
    public Hashtable getHashtable (String name) {

        // Names are compared case-sensitively with equals, so a null name throws
        // NullPointerException instead of reaching the stack-trace branch.
        if (name.equals ("securityPrincipalMap")) {
            if (securityPrincipalMap == null)
                securityPrincipalMap = new Hashtable();
            return securityPrincipalMap;
        }

        if (name.equals ("configProperties")) {
            if (configProperties == null)
                configProperties = new Hashtable();
            return configProperties;
        }

        if (name.equals ("mapConfigProperties")) {
            if (mapConfigProperties == null)
                mapConfigProperties = new Hashtable();
            return mapConfigProperties;
        }

        new Throwable ("Variable: "+name+" not found in DDLoader").
            printStackTrace();
        
        return null;
    }

    
    private boolean isNullOrEmptyString (String name) {
        return name == null || name.length() == 0;    
    }

    public ConnectorComponentMBean getMbean() {
        return mbean;
    }

    /**
     * The mbean is stored before any default is written, so if a setter throws
     * InvalidAttributeValueException the loader already holds the new mbean with only the earlier
     * defaults applied; a null newValue with doDefaults true throws NullPointerException.
     */
    public void setMbean(ConnectorComponentMBean newValue, boolean doDefaults) throws
    javax.management.InvalidAttributeValueException {
        mbean = newValue;
        if (doDefaults) {
            mbean.setInitialCapacity(DEFAULT_INITIAL_CAPACITY);
            mbean.setMaxCapacity(DEFAULT_MAX_CAPACITY);
            mbean.setCapacityIncrement(DEFAULT_CAPACITY_INCREMENT);
            mbean.setShrinkingEnabled(DEFAULT_SHRINKING_ENABLED);
            mbean.setShrinkPeriodMinutes(DEFAULT_SHRINK_PERIOD_MINUTES);
            mbean.setConnectionCleanupFrequency(DEFAULT_CONNECTION_CLEANUP_FREQUENCY);
            mbean.setConnectionDurationTime(DEFAULT_CONNECTION_DURATION_TIME);
        }
    }

    /**
     * The checks run in order: zero passes only with a non-empty linkRef, negatives always fail,
     * and otherwise max must be at least initial. For example, max 0 with a null linkRef fails,
     * max 0 with linkRef "pool" passes, max 5 with initial 10 fails, and max 10 with initial 10
     * passes.
     */
    public void  validateMaxCapacity(int maxCapacity, int initialCapacity, String linkRef) throws SAXValidationException {
	
        if (maxCapacity == 0) { //OK , if this is a link-ref
            if (isNullOrEmptyString(linkRef)) { //NOT a link-ref
                throw new SAXValidationException("Zero value for max-capacity is allowed only for link-ref adapters");
            }
        } else if (maxCapacity < 0) { // only negative values are not allowed in this case
            throw new SAXValidationException("Negative values are not allowed for max-capacity");
        } else if ((maxCapacity != 0) && maxCapacity < initialCapacity )  {
            throw new SAXValidationException("max-capacity should be greater than or equal to initial-capacity");
        }
    }
    

    // abstract methods

    public abstract void process(File file)
        throws IOException, XMLParsingException, XMLProcessingException;

    /**
     * Each overload reads the descriptor from a different kind of source; the parsing is left to
     * subclasses.
     */
    public abstract void process(InputStream is)
        throws IOException, XMLParsingException, XMLProcessingException;

    public abstract void process(Reader in)
        throws IOException, XMLParsingException, XMLProcessingException;

    public abstract void process(String file)
        throws IOException, XMLParsingException, XMLProcessingException;

    // instance vars

    public HashSet authMechanisms;
    public HashSet securityPermissions;

    // wls specific vars
    public ConnectorComponentMBean mbean;
    /**
     * These tables are public and can be set to null from outside; getHashtable creates a new
     * empty table the next time a missing one is requested.
     */
    public Hashtable configProperties;
    public Hashtable securityPrincipalMap;
    public Hashtable mapConfigProperties;

} // end DDLoader
