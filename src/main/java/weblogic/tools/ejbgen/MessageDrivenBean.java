/*
 * Models a message-driven bean read from its class javadoc tags and emits its deployment
 * descriptor fragments. The constructor calls readNewTags right after the base constructor, so tag
 * values, including several inherited fields, are in place before generateDD builds the standard
 * message-driven element or generateWLDD builds the WebLogic message-driven-descriptor part.
 * Several element names depend on flags and on Options.isPFD1.
 */
package weblogic.tools.ejbgen;

import com.sun.javadoc.ClassDoc;

import java.util.Properties;

public class MessageDrivenBean extends Bean {
    private String m_destinationType = null;
    private String m_destinationJNDIName = null;
    private String m_messageSelector = null;
    private String m_acknowledgeMode = null;
    private String m_subscriptionDurability = null;
    private String m_jmsMessageSelector;
    private String m_jmsAcknowledgeMode;
    /**
     * True selects the message-selector and acknowledge-mode element names in generateDD; false
     * selects the jms-prefixed names.
     */
    private boolean m_useNewSelector= true;
    private boolean m_useNewAck = true;
    private boolean m_useNewDestination = true;


    /**
     * Set from the foreign JMS provider tag; generateWLDD writes these three values only when the
     * initial context factory is present.
     */
    private String m_initialContextFactory = null;
    private String m_providerURL = null;
    private String m_connectionFactoryJNDIName = null;

    /**
     * Replaced by the transaction-type property of the message-driven tag when that property is
     * given.
     */
    private String m_transactionType = "Container";

    /**
     * Create a MessageDrivenBean
     */
    public MessageDrivenBean(ClassDoc doc, String pkg) {
        super(doc, pkg);
        readNewTags();
    }

    /** Message-driven beans have no CMP descriptor. */
    public String generateCMPDD() {        
        return "";
    }

    /** Generate the deployment descriptor for one bean. */
    public String generateDD() {
    	StringBuffer ddb = new StringBuffer();
    	
    	String t1 = "      ";
    	String t2 = t1 + "  ";
    	String t3 = t2 + "  ";
    	String t4 = t3 + "  ";
    
    	ddb.append("    <message-driven>\n");
    
    	ddb.append(Utils.xml(t1, "ejb-name", getEJBName()));
    	ddb.append(Utils.xml(t1, "ejb-class", getFullName()));
    	if (m_transactionType != null)
    		ddb.append(Utils.xml(t1, "transaction-type", m_transactionType));
    	if(getMessageSelector() != null) {
    		if(m_useNewSelector)
        		ddb.append(Utils.xml(t1, "message-selector", getMessageSelector()));
    		else
        		ddb.append(Utils.xml(t1, "jms-message-selector", getMessageSelector()));
    	}
    	if(getAcknowledgeMode() != null) {
    		if(m_useNewAck)
        		ddb.append(Utils.xml(t1, "acknowledge-mode", getAcknowledgeMode()));
    		else
        		ddb.append(Utils.xml(t1, "jms-acknowledge-mode", getAcknowledgeMode()));
    	}
    	// destination-type is used unless Options.isPFD1 is true or m_useNewDestination is false,
    	// in which case jms-destination-type is written; the enclosing message-driven-destination
    	// element is written in every case.
    	String destKey = "destination-type";
        ddb.append(t1 + "<message-driven-destination>\n");
        if((Options.isPFD1() || ( ! m_useNewDestination))) {
	    	destKey = "jms-destination-type";
	    }
    	ddb.append(Utils.xml(t2, destKey, getDestinationType()));
    	String subDur = getSubscriptionDurability();
    	// Subscription durability appears only when the durable property was given.
    	if(subDur != null)
    		ddb.append(Utils.xml(t2, "subscription-durability", subDur));
    	ddb.append(t1 + "</message-driven-destination>\n");
    
    	// These sections follow the destination element in this order, which fixes their order in
    	// the emitted XML.
    	generateEnvEntries(ddb);
        generateEJBRef(ddb);
    	generateLocalEJBRef(ddb);
    	generateSecurityIdentity(ddb);
    	generateResourceRef(ddb);
        generateResourceEnvRef(ddb);
    
    	ddb.append("    </message-driven>\n");
    
    	return ddb.toString();
    }
    
    
    /**
    	Generate the descriptor for one bean. 
    */
    public String generateWLDD() {
	    StringBuffer wlddb = new StringBuffer();
    
	    String t1 = "    ";
	    String t2 = t1 + "  ";
	    String t3 = t2 + "  ";
	    String t4 = t3 + "  ";
    
	    wlddb.append(Utils.xml(t1, "ejb-name", getEJBName()));
    
	    wlddb.append(t1 + "<message-driven-descriptor>\n");
	    generatePool(wlddb);
	    wlddb.append(
	    Utils.xml(t2, "destination-jndi-name", getDestinationJNDIName())
	    );
	    // Once an initial context factory is set, provider-url and connection-factory-jndi-name
	    // are written too, even if the tag left them out.
	    if (m_initialContextFactory != null) {
	    	// if we have foreignJMSProvider, then we need all three
	    	wlddb.append(Utils.xml(t2, "initial-context-factory", m_initialContextFactory));
	    	wlddb.append(Utils.xml(t2, "provider-url", m_providerURL));
	    	wlddb.append(Utils.xml(t2, "connection-factory-jndi-name", m_connectionFactoryJNDIName));
	    	
	    }
    
	    wlddb.append(t1 + "</message-driven-descriptor>\n");
    
	    generateTransactionDescriptor(wlddb);
        generateResourceDescriptions(wlddb);
	    generateCallByReference(wlddb);
	    // JNDI names are written only when a remote JNDI name exists, which readNewTags can take
	    // from the JNDI name tag's remote property.
	    if(getRemoteJNDIName() != null) 
	    {
	    	generateJNDINames(wlddb, t1);
	    }
	            
        return wlddb.toString();
    }


    public String getAcknowledgeMode() { return m_acknowledgeMode; }
    public String getDestinationJNDIName() { return m_destinationJNDIName; }
    public String getDestinationType() { return m_destinationType; }
    public String getMessageSelector() { return m_messageSelector; }
    public String getSubscriptionDurability() { return m_subscriptionDurability; }

    private void readNewTags()
    {
        Properties props;

        // The values already held are passed as defaults, so a JNDI name tag without remote or
        // local keeps the inherited names.
        props = XJavadoc.findOptionalTag(getClassDoc(), Tags.JNDI_NAME);
        if (props != null) {
            m_remoteJNDIName = props.getProperty("remote", m_remoteJNDIName);
            m_localJNDIName = props.getProperty("local", m_localJNDIName);
        }

        props = XJavadoc.findOptionalTag(getClassDoc(), Tags.FOREIGN_JMS_PROVIDER);
        if (props != null) {
            m_initialContextFactory = props.getProperty("initial-context-factory");
            m_providerURL = props.getProperty("provider-url");
            m_connectionFactoryJNDIName = props.getProperty("connection-factory-jndi-name");
        }

        // The message-driven tag is required. Most properties below take the current value as
        // their default, so an absent property changes nothing.
        props = XJavadoc.findMandatoryTag(getClassDoc(), Tags.MESSAGE_DRIVEN);

        setEJBName (props.getProperty("ejb-name", getEJBName()));

        m_defaultTransaction = 
            props.getProperty("default-transaction", m_defaultTransaction);

        m_transTimeoutSeconds =
            props.getProperty("trans-timeout-seconds", m_transTimeoutSeconds);

        m_ejbClientJar =
            props.getProperty("ejb-client-jar", m_ejbClientJar);

        m_destinationJNDIName = 
            props.getProperty("destination-jndi-name", m_destinationJNDIName);
        m_useNewDestination = true;

        m_messageSelector = 
            props.getProperty("message-selector", m_messageSelector);

        m_acknowledgeMode = 
            props.getProperty("acknowledge-mode", m_acknowledgeMode);

        m_destinationType = 
            props.getProperty("destination-type", m_destinationType);

        // Any casing of "true" yields "Durable", and any other given value, such as "false" or
        // "yes", yields "NonDurable". Without the property the field stays null and no durability
        // element is written.
        String durable = props.getProperty("durable", m_subscriptionDurability);
        if (durable != null) {
            m_subscriptionDurability =
                "true".equalsIgnoreCase(durable) ? "Durable" : "NonDurable";
        }

        // These are read without defaults, so an absent property sets the inherited pool sizes and
        // the call-by-reference value to null.
        m_initialBeansInFreePool = props.getProperty("initial-beans-in-free-pool");
        m_maxBeansInFreePool = props.getProperty("max-beans-in-free-pool");

        m_transactionType=props.getProperty("transaction-type", m_transactionType);
        m_enableCallByReference = props.getProperty("enable-call-by-reference");

        // initSecurity reads its settings from the same message-driven tag properties.
        initSecurity(props);
    }

    public void setJMSAcknowledgeMode(String mode)
    {
         m_jmsAcknowledgeMode = mode;
    }

}
