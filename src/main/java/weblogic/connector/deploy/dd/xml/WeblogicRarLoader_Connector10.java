/*
 * Reads a connection-factory deployment descriptor through a ProcessorDriver and copies its values
 * into the inherited mbean, mapConfigProperties and the "securityPrincipalMap" hashtable. The
 * driver calls preProc and postProc with a ProcessingContext; both look up the context's dotted
 * element path in the static paths table and switch on the id to a matching __pre_ or __post_
 * handler. Most work happens in the post handlers, which read the element text, check it, and call
 * an mbean setter. The pre handlers for map-config-property and map-entry bind fresh holders into
 * the context. The post handlers of the child elements fill those holders, and the parent's post
 * handler then stores the result, so pre must run before the children's post for these two
 * elements.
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

/**
 * Serves both as the XMLProcessor that callers hand a document to and as the InProcessor callback
 * target that the driver reports each element to.
 */
public final class WeblogicRarLoader_Connector10 extends  DDLoader implements XMLProcessor, InProcessor {
	/**
	* The debugging flag for this class
	*/
	private static final boolean debug = true;

	/**
	* The verbosity flag for this class
	*/
	private static final boolean verbose = true;

	/**
	* Maps element paths to their path ids
	*/
	private final static Map paths = new HashMap();

	/**
	 * Created once per instance in the constructor. Every process overload delegates to it, and it
	 * calls back into preProc and postProc.
	 */
	private ProcessorDriver driver;
	/**
	 * Public identifier and classpath resource of the DTD, both passed to the driver so it can
	 * resolve the descriptor's DTD locally.
	 */
	private static final String publicId = "-//BEA Systems, Inc.//DTD WebLogic 6.0.0 Connector//EN";
	private static final String localDTDResourceName = "/weblogic/connector/deploy/dd/xml/weblogic600-ra.dtd";

	static  {

	  //mapping paths to path ids
		paths.put( ".weblogic-connection-factory-dd.pool-params.initial-capacity.", new Integer(5410922));
		// Keys are dot-delimited paths from the root element, with a dot at each end. A path not
		// listed here, such as the bare root element, gets no handler at all. Each id must also
		// appear as a case in both preProc and postProc, or the default branch throws.
		paths.put( ".weblogic-connection-factory-dd.pool-params.shrinking-enabled.", new Integer(471035));
		paths.put( ".weblogic-connection-factory-dd.pool-params.", new Integer(6240509));
		paths.put( ".weblogic-connection-factory-dd.pool-params.capacity-increment.", new Integer(1484678));
		paths.put( ".weblogic-connection-factory-dd.map-config-property.", new Integer(5275570));
		paths.put( ".weblogic-connection-factory-dd.security-principal-map.map-entry.resource-principal.resource-password.", new Integer(7321654));
		paths.put( ".weblogic-connection-factory-dd.security-principal-map.map-entry.", new Integer(2549855));
		paths.put( ".weblogic-connection-factory-dd.logging-enabled.", new Integer(6418703));
		paths.put( ".weblogic-connection-factory-dd.map-config-property.map-config-property-name.", new Integer(1652601));
		paths.put( ".weblogic-connection-factory-dd.ra-link-ref.", new Integer(595618));
		paths.put( ".weblogic-connection-factory-dd.connection-factory-name.", new Integer(2943240));
		paths.put( ".weblogic-connection-factory-dd.pool-params.connection-cleanup-frequency.", new Integer(7804298));
		paths.put( ".weblogic-connection-factory-dd.pool-params.shrink-period-minutes.", new Integer(2570525));
		paths.put( ".weblogic-connection-factory-dd.map-config-property.map-config-property-value.", new Integer(1485646));
		paths.put( ".weblogic-connection-factory-dd.jndi-name.", new Integer(4762147));
		paths.put( ".weblogic-connection-factory-dd.security-principal-map.map-entry.resource-principal.", new Integer(1702172));
		paths.put( ".weblogic-connection-factory-dd.description.", new Integer(3254885));
		paths.put( ".weblogic-connection-factory-dd.pool-params.max-capacity.", new Integer(2749365));
		paths.put( ".weblogic-connection-factory-dd.pool-params.connection-duration-time.", new Integer(4141125));
		paths.put( ".weblogic-connection-factory-dd.security-principal-map.map-entry.resource-principal.resource-username.", new Integer(8006049));
		paths.put( ".weblogic-connection-factory-dd.native-libdir.", new Integer(4407860));
		paths.put( ".weblogic-connection-factory-dd.log-filename.", new Integer(3113816));
		paths.put( ".weblogic-connection-factory-dd.security-principal-map.map-entry.initiating-principal.", new Integer(5770211));
	}

	/**
	 * Delegates with validate set to true, so the no-argument form always asks the driver to
	 * validate against the DTD.
	 */
	public WeblogicRarLoader_Connector10() {
		this(true);
	}

	/**
	 * Passes this instance as the callback target, so the driver's element events come back into
	 * preProc and postProc.
	 */
	public WeblogicRarLoader_Connector10(boolean validate) {
		driver = new ProcessorDriver(this, publicId, localDTDResourceName, validate);
	}

	/**
	 * Handles capacity-increment. An empty or all-blank value leaves the mbean unchanged.
	 * Otherwise the parsed value is checked against the max and initial capacities the mbean
	 * already holds, so the result depends on those elements having been handled first.
	 */
	private void __post_1484678(ProcessingContext __context) throws SAXProcessorException {
		// 1484678 is <capacity-increment>
		String tmpCapacityIncrement = Functions.value(__context);

		// Trimming first means a value of only spaces is treated as absent, not parsed.
		if(tmpCapacityIncrement.trim().length()!=0)   {
		  try{
				int capacityIncrement = Integer.parseInt(tmpCapacityIncrement.trim().trim());
			  // The span max minus initial gates both range checks. With initial 5 and max 15 the
			  // span is 10, so an increment of 0 or -3 is rejected. With initial equal to max the
			  // span is 0, so no range check applies and any parsed value is stored.
			  if((mbean.getMaxCapacity()-mbean.getInitialCapacity()>0)&&(capacityIncrement<=0))
			   throw new SAXProcessorException("Only positive values allowed for capacity-increment");
			  // Continuing with a span of 10, an increment of 12 is rejected, while 10 is accepted
			  // as the largest allowed step.
			  if((mbean.getMaxCapacity()-mbean.getInitialCapacity()>0)&&(capacityIncrement>(mbean.getMaxCapacity()-mbean.getInitialCapacity())))
				throw new SAXProcessorException("capacity-increment should be less than or equal to ( max_capacity-initial_capacity)");		 
				mbean.setCapacityIncrement(capacityIncrement);

		}catch(InvalidAttributeValueException e){
			// Wraps a rejection from the mbean setter so callers see a single
			// SAXProcessorException type.
			throw new SAXProcessorException(e);
		}

	}
	}

	/**
	 * Handles map-config-property-value by appending the trimmed text to the "value" buffer that
	 * __pre_5275570 bound for the enclosing map-config-property. Without that earlier binding,
	 * getBoundObject would not hold the buffer.
	 */
	private void __post_1485646(ProcessingContext __context) throws SAXProcessorException {

		String value = Functions.value(__context);

		StringBuffer cfgPropertyName   = (StringBuffer) __context.getBoundObject("name");
		StringBuffer cfgPropertyValue  = (StringBuffer) __context.getBoundObject("value");

		cfgPropertyValue.append(value.trim());

	}

	/**
	 * Handles map-config-property-name by appending the trimmed name to the shared "name" buffer,
	 * which the parent's post handler later reads as the key.
	 */
	private void __post_1652601(ProcessingContext __context) throws SAXProcessorException,SAXValidationException {
		// 1652601 is <map-config-property-name>
		String cnfgPropertyName = Functions.value(__context);

		StringBuffer name   = (StringBuffer) __context.getBoundObject("name");
		StringBuffer value  = (StringBuffer) __context.getBoundObject("value");

		// Corrosponds to the <map-config-property-name>
		if(cnfgPropertyName.length()==0)
			throw new SAXValidationException("PAction[1652601](.weblogic-connection-factory-dd.map-config-property.map-config-property-name.) must be a non-empty string");
			// The empty check above runs on the untrimmed text, so a name of only spaces passes
			// it, and an empty string is appended here.
			name.append(cnfgPropertyName.trim());
	}

	/**
	 * Handles resource-principal. It only reads the two bindings and stores nothing. Username and
	 * password are already written into the hashtable by their own child handlers.
	 */
	private void __post_1702172(ProcessingContext __context) throws SAXProcessorException {

		Vector  initiatingPrincipals = (Vector)__context.getBoundObject("initiatingPrincipals");
		Hashtable resourcePrincipal = (Hashtable)__context.getBoundObject("resourcePrincipal");

	}

	/**
	 * Handles the end of a map-entry. It uses the Vector and Hashtable that __pre_2549855 bound
	 * and that the initiating-principal, resource-username and resource-password handlers have
	 * filled.
	 */
	private void __post_2549855(ProcessingContext __context) throws SAXProcessorException {

		Vector  initatingPrincipalVector = (Vector)__context.getBoundObject("initiatingPrincipals");
		Hashtable resourcePrincipalHashtable = (Hashtable)__context.getBoundObject("resourcePrincipal");

		// Each collected initiating principal becomes a key pointing to the same Hashtable
		// instance. An entry with principals "a" and "b" yields two keys that share one
		// username/password table. A principal repeated across entries is replaced by the later
		// entry's table.
		for (Enumeration e= initatingPrincipalVector.elements(); e.hasMoreElements();) {
			Object principal = e.nextElement();
			getHashtable("securityPrincipalMap").put(principal,resourcePrincipalHashtable);
		}

	}

	/**
	 * Handles shrink-period-minutes. Blank text is skipped, and zero or negative minutes are
	 * rejected before the setter is called.
	 */
	private void __post_2570525(ProcessingContext __context) throws SAXProcessorException {
		// 2570525 is <shrink-period-minutes>
		String tmpShrinkPeriodMinutes = Functions.value(__context);
		if(tmpShrinkPeriodMinutes.trim().length()!=0)   {
		  try{
				int shrinkPeriodMinutes = Integer.parseInt(tmpShrinkPeriodMinutes.trim().trim());
			// Unlike initial-capacity, zero is refused here, so 1 is the smallest accepted period.
			if (shrinkPeriodMinutes<=0)
				throw new SAXProcessorException("Only positive values alowed for shrink-period-minutes");
				mbean.setShrinkPeriodMinutes(shrinkPeriodMinutes);

				}catch(InvalidAttributeValueException e){
					throw new SAXProcessorException(e);
				}

		}
	}

	/**
	 * Handles max-capacity. It checks the value against the initial capacity already on the mbean,
	 * so the outcome depends on whether initial-capacity was handled first.
	 */
	private void __post_2749365(ProcessingContext __context) throws SAXProcessorException {
		// 2749365 is <max-capacity>
		String maxCapacity = Functions.value(__context);
		if(maxCapacity.trim().length()!=0)   {
		  try{
				int maxCapacityValue = Integer.parseInt(maxCapacity.trim());
			if (maxCapacityValue<=0)
				throw new SAXProcessorException("Only positive values alowed for max-capacity");
			  // With initial 10, a max of 8 is rejected and a max of 10 is accepted, since equal
			  // values pass.
			  if(maxCapacityValue<mbean.getInitialCapacity())
				 throw new SAXProcessorException("max-capacity should be greater than or equal to initial-capacity");
				mbean.setMaxCapacity(maxCapacityValue);
		}catch(InvalidAttributeValueException e){
			throw new SAXProcessorException(e);
		}

	}
	}

	/**
	 * Handles connection-factory-name, which must be non-empty. A successful name also stamps the
	 * mbean's version string before the trimmed name is stored.
	 */
	private void __post_2943240(ProcessingContext __context) throws SAXProcessorException,SAXValidationException {
		// Corrosponds to the <connection-factory-name>
		String connectionFactoryName = Functions.value(__context);
		// Tests the raw length, so whitespace-only text passes here and reaches the setter as an
		// empty string after trim.
		if(connectionFactoryName.length()==0)
			throw new SAXValidationException("PAction[2943240](.weblogic-connection-factory-dd.connection-factory-name.) must be a non-empty string");


		try {
		  // The version is set only here, so a descriptor whose connection-factory-name fails
		  // validation never gets it.
		  mbean.setVersion("Weblogic v6.0");
			mbean.setConnectionFactoryName(connectionFactoryName.trim());
		}catch(Exception e){
			throw new SAXProcessorException(e);
		}

	}

	/**
	 * Handles log-filename. A non-blank name is stored trimmed. A blank one is allowed only when
	 * logging is not enabled at this point.
	 */
	private void __post_3113816(ProcessingContext __context) throws SAXProcessorException,SAXValidationException {
		// Corrosponds to the <log-filename>
		String logFileName  = Functions.value(__context);

		if(logFileName.trim().length()!=0){
			try {
				mbean.setLogFileName(logFileName.trim());
			}catch(Exception e){
				  throw new SAXProcessorException(e);
			}

		} else {
		   // Reads the mbean's current logging flag, so this rule only catches a blank filename if
		   // logging-enabled was already handled as true.
		   if(mbean.getLoggingEnabled()==true){
			  throw new SAXValidationException("Empty log-filename specified with logging-enabled true");
		   }
		}
	}

	/**
	 * Handles description. Unlike most text handlers it has no emptiness check, so blank text is
	 * stored as an empty string.
	 */
	private void __post_3254885(ProcessingContext __context) throws SAXProcessorException {
		// Corrosponds to the <description>
		String description = Functions.value(__context);
		try {
			mbean.setConnectionFactoryDescription (description.trim());
		}catch(Exception e){
		  throw new SAXProcessorException(e);
		}
	}

	/**
	 * Handles connection-duration-time. Blank text leaves the mbean unchanged.
	 */
	private void __post_4141125(ProcessingContext __context) throws SAXProcessorException {
		// 4141125 is <connection-duration-time>
		String tmpConnectionDurationTime = Functions.value(__context);

		if(tmpConnectionDurationTime.trim().length()!=0)   {
		  try{
				int connectionDurationTime = Integer.parseInt(tmpConnectionDurationTime.trim().trim());
			// The bound is less than -1, so -1 itself passes. Values -1, 0 and 60 are stored, and
			// -2 is rejected.
			if (connectionDurationTime<-1)
				throw new SAXProcessorException("Only values greater than -1 allowed for connection-duration-time");
				mbean.setConnectionDurationTime(connectionDurationTime);
		}catch(InvalidAttributeValueException e){
			throw new SAXProcessorException(e);
		}
	}
	}

	/**
	 * Handles native-libdir. It stores the trimmed path only when something other than whitespace
	 * was given.
	 */
	private void __post_4407860(ProcessingContext __context) throws SAXProcessorException {
		// Corrosponds to the <native-libdir>
		String nativeLibDir = Functions.value(__context);

		if(nativeLibDir.trim().length()!=0){
			try {
				mbean.setNativeLibDir(nativeLibDir.trim());
			}catch(Exception e){
			  throw new SAXProcessorException(e);
			}
		}
	}

	/**
	 * Handles shrinking-enabled, which must be exactly "true" or "false".
	 */
	private void __post_471035(ProcessingContext __context) throws SAXProcessorException,SAXValidationException {
		// Corrosponds to the <shrinking-enabled>
		String shrinkingEnabledString = Functions.value(__context);
		if(shrinkingEnabledString.length()==0)
			throw new SAXValidationException("PAction[471035](.weblogic-connection-factory-dd.pool-params.shrinking-enabled.) must be a non-empty string");
		// The comparison uses the untrimmed text, so " true" with a leading space is rejected even
		// though the setter below trims.
		if (!("true".equals(shrinkingEnabledString) || "false".equals(shrinkingEnabledString)))
		  throw new SAXValidationException("PAction[471035](.weblogic-connection-factory-dd.pool-params.shrinking-enabled.) must be one of the values: true,false");

		try {
			mbean.setShrinkingEnabled(Boolean.valueOf(shrinkingEnabledString.trim()));
		}catch(Exception e){
		   throw new SAXProcessorException(e);
		}
	}

	/**
	 * Handles jndi-name. As elsewhere, the emptiness test uses the raw length, so only a
	 * completely empty element is refused.
	 */
	private void __post_4762147(ProcessingContext __context) throws SAXProcessorException,SAXValidationException {
		// Corrosponds to the <jndi-name>
		String jndiName = Functions.value(__context);
		if(jndiName.length()==0)
			throw new SAXValidationException("PAction[4762147](.weblogic-connection-factory-dd.jndi-name.) must be a non-empty string");

		try {
			mbean.setJndiName(jndiName.trim());
		}catch(Exception e){
			throw new SAXProcessorException(e);
		}
	}

	/**
	 * Handles the end of a map-config-property by storing the name and value that its child
	 * handlers appended into the buffers bound by __pre_5275570. A missing child leaves its buffer
	 * empty, so the empty string is used.
	 */
	private void __post_5275570(ProcessingContext __context) throws SAXProcessorException {

		StringBuffer cfgPropertyName   = (StringBuffer) __context.getBoundObject("name");
		StringBuffer cfgPropertyValue  = (StringBuffer) __context.getBoundObject("value");
		mapConfigProperties.put(cfgPropertyName.toString(),cfgPropertyValue.toString());
	}

	/**
	 * Handles initial-capacity. Blank text is skipped, and the parsed value is stored once it is
	 * at least zero.
	 */
	private void __post_5410922(ProcessingContext __context) throws SAXProcessorException {
		// 5410922 is <initial-capacity>
		String initCapacity = Functions.value(__context);

		if(initCapacity.trim().length()!=0)   {
		  try{
				int initialCapacity = Integer.parseInt(initCapacity.trim());
			// Only negatives are refused, so 0 is a valid initial capacity, unlike max-capacity
			// and shrink-period-minutes.
			if (initialCapacity<0)
			  throw new SAXProcessorException("Only positive values alowed for initial-capacity");
				mbean.setInitialCapacity(initialCapacity);
		}catch(InvalidAttributeValueException e){
			throw new SAXProcessorException(e);
		}
	}
	}
	/**
	 * Handles initiating-principal by adding the trimmed name to the Vector bound for the
	 * enclosing map-entry. A map-entry may contain several of these, and each one adds another key
	 * in __post_2549855.
	 */
	private void __post_5770211(ProcessingContext __context) throws SAXProcessorException,SAXValidationException {

		String principal = Functions.value(__context);
		Vector  initatingPrincipalVector = (Vector)__context.getBoundObject("initiatingPrincipals");
		Hashtable resourcePrincipalHashtable = (Hashtable)__context.getBoundObject("resourcePrincipal");

		if(principal.length()==0)
			throw new SAXValidationException("PAction[5770211](.weblogic-connection-factory-dd.security-principal-map.map-entry.initiating-principal.) must be a non-empty string");

		// The trimmed name is what later becomes a key of the security principal map.
		initatingPrincipalVector.add(principal.trim());

	}

	/**
	 * Handles ra-link-ref. It stores the trimmed reference only when it is not blank.
	 */
	private void __post_595618(ProcessingContext __context) throws SAXProcessorException {
		// Corrosponds to the <ra-link-ref>
		String RALinkRef = Functions.value(__context);

		if(RALinkRef.trim().length()!=0){
			try {
				mbean.setRALinkRef(RALinkRef.trim());
			}catch(Exception e){
			  throw new SAXProcessorException(e);
			}
		}
	}

	/**
	 * The pool-params element itself needs no action, since each child element sets its own mbean
	 * value.
	 */
	private void __post_6240509(ProcessingContext __context) throws SAXProcessorException {}

	/**
	 * Handles logging-enabled with the same exact-match rule as shrinking-enabled. Its value feeds
	 * the log-filename rule in __post_3113816.
	 */
	private void __post_6418703(ProcessingContext __context) throws SAXProcessorException,SAXValidationException {

		// Corrosponds to the <logging-enabled>
		String loggingEnabledString = Functions.value(__context);
		if(loggingEnabledString.length()==0)
			throw new SAXValidationException("PAction[6418703](.weblogic-connection-factory-dd.logging-enabled.) must be a non-empty string");
		if (!("true".equals(loggingEnabledString) || "false".equals(loggingEnabledString)))
		  throw new SAXValidationException("PAction[6418703](.weblogic-connection-factory-dd.logging-enabled.) must be one of the values: true,false");

		try {
			mbean.setLoggingEnabled(Boolean.valueOf(loggingEnabledString.trim()));
		}catch(Exception e){
		   throw new SAXProcessorException(e);
		}

	}

	/**
	 * Handles resource-password by recording it under the key "resource-password" in the Hashtable
	 * shared by the enclosing map-entry.
	 */
	private void __post_7321654(ProcessingContext __context) throws SAXProcessorException {

		String resourcePassword = Functions.value(__context);

		Vector  initatingPrincipalVector = (Vector)__context.getBoundObject("initiatingPrincipals");
		Hashtable resourcePrincipalHashtable = (Hashtable)__context.getBoundObject("resourcePrincipal");
		// There is no emptiness check, so an empty password element stores "" under this key.
		resourcePrincipalHashtable.put("resource-password",resourcePassword.trim());

	}

	/**
	 * Handles connection-cleanup-frequency with the same bounds as connection-duration-time, so -1
	 * is the lowest value accepted.
	 */
	private void __post_7804298(ProcessingContext __context) throws SAXProcessorException {
		// 7804298 is <connection-cleanup-frequency>
		String tmpConnectionCleanupFrequency  = Functions.value(__context);

		if(tmpConnectionCleanupFrequency.trim().length()!=0)   {
		  try{
				int connectionCleanupFrequency = Integer.parseInt(tmpConnectionCleanupFrequency.trim().trim());
			if (connectionCleanupFrequency<-1)
				throw new SAXProcessorException("Only values greater than -1 allowed for connection-cleanup-frequency");
				mbean.setConnectionCleanupFrequency(connectionCleanupFrequency);
		}catch(InvalidAttributeValueException e){
			throw new SAXProcessorException(e);
		}
	}
	}

	/**
	 * Handles resource-username, which must be non-empty. It is stored under "resource-username"
	 * in the map-entry's shared Hashtable.
	 */
	private void __post_8006049(ProcessingContext __context) throws SAXProcessorException,SAXValidationException {

		String resourceUsername = Functions.value(__context);

		Vector  initatingPrincipalsVector = (Vector)__context.getBoundObject("initiatingPrincipals");
		Hashtable resourcePrincipalHashtable = (Hashtable)__context.getBoundObject("resourcePrincipal");

		if(resourceUsername.length()==0)
			throw new SAXValidationException("PAction[8006049](.weblogic-connection-factory-dd.security-principal-map.map-entry.resource-principal.resource-username.) must be a non-empty string");

		// Every initiating principal of this map-entry will see this value, because they all
		// reference this same table.
		resourcePrincipalHashtable.put("resource-username",resourceUsername.trim());

	}

	/**
	 * Pre handlers with empty bodies keep preProc's switch complete for every id in paths, so no
	 * listed path falls through to the default branch.
	 */
	private void __pre_1484678(ProcessingContext __context) {
	}

	private void __pre_1485646(ProcessingContext __context) {
	}

	private void __pre_1652601(ProcessingContext __context) {
	}

	private void __pre_1702172(ProcessingContext __context) {
	}

	/**
	 * Binds fresh holders at the start of each map-entry, so principals and credentials from one
	 * entry are not carried into the next.
	 */
	private void __pre_2549855(ProcessingContext __context) {

		__context.addBoundObject( new Vector(), "initiatingPrincipals");
		__context.addBoundObject( new Hashtable(), "resourcePrincipal");

	}

	private void __pre_2570525(ProcessingContext __context) {
	}

	private void __pre_2749365(ProcessingContext __context) {
	}

	private void __pre_2943240(ProcessingContext __context) {
	}

	private void __pre_3113816(ProcessingContext __context) {
	}

	private void __pre_3254885(ProcessingContext __context) {
	}

	private void __pre_4141125(ProcessingContext __context) {
	}

	private void __pre_4407860(ProcessingContext __context) {

	}

	private void __pre_471035(ProcessingContext __context) {
	}

	private void __pre_4762147(ProcessingContext __context) {

	}

	/**
	 * Binds empty name and value buffers for each map-config-property. The child handlers append
	 * into them, and __post_5275570 reads them.
	 */
	private void __pre_5275570(ProcessingContext __context) {

		__context.addBoundObject( new StringBuffer(), "name");
		__context.addBoundObject( new StringBuffer(), "value");

	}

	private void __pre_5410922(ProcessingContext __context) {
	}

	private void __pre_5770211(ProcessingContext __context) {
	}

	private void __pre_595618(ProcessingContext __context) {
	}

	private void __pre_6240509(ProcessingContext __context) {

	}

	private void __pre_6418703(ProcessingContext __context) {
	}

	private void __pre_7321654(ProcessingContext __context) {
	}

	private void __pre_7804298(ProcessingContext __context) {
	}

	private void __pre_8006049(ProcessingContext __context) {
	}

	/**
	 * Exposes the driver built in the constructor, with the validation setting chosen there.
	 */
	public ProcessorDriver getDriver() {
		return driver;
	}

	/**
	 * Called for each element the driver reports. It resolves the element's dotted path to an id
	 * and runs the matching post handler, which does the validating and storing.
	 */
	public void postProc(ProcessingContext __context) throws SAXProcessorException {
		Debug.assertion(__context != null);
		String __path = __context.getPath();
		Debug.assertion(__path != null);
		// Looks up the full dotted path, so the same element name under a different parent is not
		// matched.
		Integer __id = (Integer) paths.get(__path);
		// Paths absent from the table are ignored silently, rather than treated as an error.
		if (__id == null) return;
		switch (__id.intValue()) {
		    case 471035 : {     //  <pool-params><shrinking-enabled>
		      __post_471035 (__context);
		    }
		    break;
		    case 595618 : {     //  <weblogic-connection-factory-dd><ra-link-ref>
		      __post_595618 (__context);
		    }
		    break;
		    case 1484678 : {     //  <pool-params><capacity-increment>
		      __post_1484678 (__context);
		    }
		    break;
		    case 1485646 : {     //  <map-config-property><map-config-property-value>
		      __post_1485646 (__context);
		    }
		    break;
		    case 1652601 : {     //  <map-config-property><map-config-property-name>
		      __post_1652601 (__context);
		    }
		    break;
		    case 1702172 : {     //  <security-principal-map><map-entry><resource-principal>
		      __post_1702172 (__context);
		    }
		    break;
		    case 2549855 : {     //  <security-principal-map><map-entry>
		      __post_2549855 (__context);
		    }
		    break;
		    case 2570525 : {     //  <pool-params><shrink-period-minutes>
		      __post_2570525 (__context);
		    }
		    break;
		    case 2749365 : {     //  <pool-params><max-capacity>
		      __post_2749365 (__context);
		    }
		    break;
		    case 2943240 : {     //  <weblogic-connection-factory-dd><connection-factory-name>
		      __post_2943240 (__context);
		    }
		    break;
		    case 3113816 : {     //  <weblogic-connection-factory-dd><log-filename>
		      __post_3113816 (__context);
		    }
		    break;
		    case 3254885 : {     //  <weblogic-connection-factory-dd><description>
		      __post_3254885 (__context);
		    }
		    break;
		    case 4141125 : {     //  <pool-params><connection-duration-time>
		      __post_4141125 (__context);
		    }
		    break;
		    case 4407860 : {     //  <weblogic-connection-factory-dd><native-libdir>
		      __post_4407860 (__context);
		    }
		    break;
		    case 4762147 : {     //  <weblogic-connection-factory-dd><jndi-name>
		      __post_4762147 (__context);
		    }
		    break;
		    case 5275570 : {     //  <map-config-property>
		      __post_5275570 (__context);
		    }
		    break;
		    case 5410922 : {     //  <pool-params><initial-capacity>
		      __post_5410922 (__context);
		    }
		    break;
		    case 5770211 : {     //  <security-principal-map><map-entry><initiating-principal>
		      __post_5770211 (__context);
		    }
		    break;
		    case 6240509 : {     //  <pool-params>
		      __post_6240509 (__context);
		    }
		    break;
		    case 6418703 : {     //  <weblogic-connection-factory-dd><logging-enabled>
		      __post_6418703 (__context);
		    }
		    break;
		    case 7321654 : {     //  <security-principal-map><map-entry><resource-principal><resource-password>
		      __post_7321654 (__context);
		    }
		    break;
		    case 7804298 : {     //  <pool-params><connection-cleanup-frequency>
		      __post_7804298 (__context);
		    }
		    break;
		    case 8006049 : {     //  <security-principal-map><map-entry><resource-principal><resource-username>
		      __post_8006049 (__context);
		    }
		    break;
		    default : {
		      // Reached only if paths holds an id that has no case here, keeping the table and the
		      // switch in step.
		      throw new weblogic.utils.AssertionError(__id.toString());
		    }
		}
	}

	/**
	 * Runs the matching pre handler for the element's path. Only the map-config-property and
	 * map-entry cases do anything, binding the holders their children need.
	 */
	public void preProc(ProcessingContext __context) throws SAXProcessorException {
		Debug.assertion(__context != null);
		String __path = __context.getPath();
		Debug.assertion(__path != null);
		Integer __id = (Integer) paths.get(__path);
		if (__id == null) return;
		switch (__id.intValue()) {
		    case 471035 : {     //  <pool-params><shrinking-enabled>
		      __pre_471035 (__context);
		    }
		    break;
		    case 595618 : {     //  <weblogic-connection-factory-dd><ra-link-ref>
		      __pre_595618 (__context);
		    }
		    break;
		    case 1484678 : {     //  <pool-params><capacity-increment>
		      __pre_1484678 (__context);
		    }
		    break;
		    case 1485646 : {     //  <map-config-property><map-config-property-value>
		      __pre_1485646 (__context);
		    }
		    break;
		    case 1652601 : {     //  <map-config-property><map-config-property-name>
		      __pre_1652601 (__context);
		    }
		    break;
		    case 1702172 : {     //  <security-principal-map><map-entry><resource-principal>
		      __pre_1702172 (__context);
		    }
		    break;
		    case 2549855 : {     //  <security-principal-map><map-entry>
		      __pre_2549855 (__context);
		    }
		    break;
		    case 2570525 : {     //  <pool-params><shrink-period-minutes>
		      __pre_2570525 (__context);
		    }
		    break;
		    case 2749365 : {     //  <pool-params><max-capacity>
		      __pre_2749365 (__context);
		    }
		    break;
		    case 2943240 : {     //  <weblogic-connection-factory-dd><connection-factory-name>
		      __pre_2943240 (__context);
		    }
		    break;
		    case 3113816 : {     //  <weblogic-connection-factory-dd><log-filename>
		      __pre_3113816 (__context);
		    }
		    break;
		    case 3254885 : {     //  <weblogic-connection-factory-dd><description>
		      __pre_3254885 (__context);
		    }
		    break;
		    case 4141125 : {     //  <pool-params><connection-duration-time>
		      __pre_4141125 (__context);
		    }
		    break;
		    case 4407860 : {     //  <weblogic-connection-factory-dd><native-libdir>
		      __pre_4407860 (__context);
		    }
		    break;
		    case 4762147 : {     //  <weblogic-connection-factory-dd><jndi-name>
		      __pre_4762147 (__context);
		    }
		    break;
		    case 5275570 : {     //  <map-config-property>
		      __pre_5275570 (__context);
		    }
		    break;
		    case 5410922 : {     //  <pool-params><initial-capacity>
		      __pre_5410922 (__context);
		    }
		    break;
		    case 5770211 : {     //  <security-principal-map><map-entry><initiating-principal>
		      __pre_5770211 (__context);
		    }
		    break;
		    case 6240509 : {     //  <pool-params>
		      __pre_6240509 (__context);
		    }
		    break;
		    case 6418703 : {     //  <weblogic-connection-factory-dd><logging-enabled>
		      __pre_6418703 (__context);
		    }
		    break;
		    case 7321654 : {     //  <security-principal-map><map-entry><resource-principal><resource-password>
		      __pre_7321654 (__context);
		    }
		    break;
		    case 7804298 : {     //  <pool-params><connection-cleanup-frequency>
		      __pre_7804298 (__context);
		    }
		    break;
		    case 8006049 : {     //  <security-principal-map><map-entry><resource-principal><resource-username>
		      __pre_8006049 (__context);
		    }
		    break;
		    default : {
		      throw new weblogic.utils.AssertionError(__id.toString());
		    }
		}
	}

	/**
	 * Each overload hands its input form straight to the driver, which parses it and calls back
	 * into preProc and postProc for every element.
	 */
	public void process(File file) throws IOException,
	                                     XMLParsingException,
	                                     XMLProcessingException {
		driver.process(file);
	}
	public void process(InputStream in) throws IOException,
	                                     XMLParsingException,
	                                     XMLProcessingException {
		driver.process(in);
	}
	public void process(Reader reader) throws IOException,
	                                     XMLParsingException,
	                                     XMLProcessingException {
		driver.process(reader);
	}
	public void process(String filename) throws IOException,
	                                     XMLParsingException,
	                                     XMLProcessingException {
		driver.process(filename);
	}
	public void process(InputSource source) throws IOException,
	                                     XMLParsingException,
	                                     XMLProcessingException {
		driver.process(source);
	}
}
