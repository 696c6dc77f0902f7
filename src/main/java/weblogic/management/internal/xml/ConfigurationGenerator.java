package weblogic.management.internal.xml;

import java.rmi.RemoteException;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.management.AttributeNotFoundException;
import javax.management.InstanceNotFoundException;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectInstance;
import javax.management.ObjectName;
import javax.management.QueryExp;
import javax.management.ReflectionException;
import javax.management.RuntimeOperationsException;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import weblogic.management.RemoteMBeanServer;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.ConfigurationError;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.info.ExtendedAttributeInfo;
import weblogic.management.info.ExtendedInfo;
import weblogic.management.internal.EncryptedData;
import weblogic.management.internal.Helper;
import weblogic.management.internal.ManagementLogger;

public final class ConfigurationGenerator {

    private DocumentBuilderFactory factory;
    private DocumentBuilder docBuilder;
    private final static String CAUTION = 
"If your domain is active, please do not edit the config.xml file. "+
"Any changes made to that file while the domain is active will not have " +
"any effect on the domain\'s configuration and are likely to be lost. "+
"If your domain is inactive, you may edit this file with an XML editor. "+
"If you do so, please refer to the BEA Weblogic Server Configuration " +
"Reference  documentation available from "+
"http://docs.example/wls/docs70/config_xml.  "+
"In general, "+
"we recommend that changes to your configuration file be made through "+
"the Administration Console.-->";

    private Document document;

    private final static boolean debug = false;
    private static boolean fromConverter = false;
    private static final NameCompare nameCompare = new NameCompare();

    public Node getXml(RemoteMBeanServer server,
                       String domainName)
        throws ConfigurationException, InstanceNotFoundException, 
               RemoteException {

        //Key = WebLogicObjectName, Value = MBeanXmlNode.getNode()
        Map map = new TreeMap(nameCompare);
        String domainId = null;
	Node domainNode = null;
        MBeanInfo mbi = null;
        WebLogicObjectName thisObj = null;
	String type = null;

        ObjectName domainFilter;
        try {
            domainFilter = 
                new ObjectName(domainName + ":*");
        } catch (MalformedObjectNameException e) {
            throw new ConfigurationException(e);
        }
	// Skips Config and Runtime MBeans
	QueryExp filterQuery = new QueryExp() {

            private static final long serialVersionUID = 
                5502855608410486930L;

            public boolean apply(ObjectName objectName) {
                if (objectName instanceof WebLogicObjectName) {
                    String type = ((WebLogicObjectName) objectName).getType();
                    return !(type.endsWith("Config") || 
                             type.endsWith("Runtime"));
                } else {
                    return false;
                }
            }

            public void setMBeanServer(MBeanServer server) {
            }

        };
        Iterator iter = server.queryMBeans(domainFilter, filterQuery).iterator();

        factory = DocumentBuilderFactory.newInstance();
        try {
            docBuilder = factory.newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            throw new ConfigurationException(e);
        }
        document = docBuilder.newDocument();
        Node comment = 
	    new MBeanXmlNode("Last updated on: "+ new Date()+
			     ", " + CAUTION, document).getNode();
        document.appendChild(comment);
        while (iter.hasNext()) {
            WebLogicObjectName objectName = 
                (WebLogicObjectName) ((ObjectInstance) iter.next()).getObjectName();

            mbi=null;
            try {
                try {
                    mbi = server.getMBeanInfo(objectName);
                } catch (Exception e) {
		    // MBeans whose MBeanInfo can't be read are skipped.
                    continue;
                }
                if (mbi == null) {
                    // no MBeanInfo, skip it
                    continue;
                } else {
                    if (!(mbi instanceof ExtendedInfo)) {
                        continue;
                    }

                    ExtendedInfo extendedInfo = (ExtendedInfo) mbi;
		    if (objectName != null && 
			objectName.getLocation() != null) {
			// MBeans with a location are not saved.
			continue;
		    }
		    if (!extendedInfo.isPersistent()) {
			// The MBean is not persistable.  So, it doesn't 
			// get saved.
			continue;
		    }
		    if (objectName != null && 
			!((Boolean)server.getAttribute(objectName, 
						       "PersistenceEnabled")).booleanValue()) {
			// The MBean is persistable, but has PersistenceEnabled 
			// set to false.  So, it doesn't get saved.
			continue;
		    }
		}
	    } catch (RuntimeOperationsException e) {
		// Ignored; the MBean is skipped.
		continue;
	    } catch (InstanceNotFoundException e) {
		ManagementLogger.logInternalManagementException(
		    "Saving domain "+domainName+", info: "+objectName, e);
		continue;
	    } catch (MBeanException e) {
		ManagementLogger.logInternalManagementException(
		    "Saving domain "+domainName+", info: "+objectName, e);
		continue;
	    } catch (AttributeNotFoundException e) {
		ManagementLogger.logInternalManagementException(
		    "Saving domain "+domainName+", info: "+objectName, e);
		continue;
	    } catch (ReflectionException e) {
		ManagementLogger.logInternalManagementException(
		    "Saving domain "+domainName+", info: "+objectName, e);
		continue;
	    }
         
            type = objectName.getType();	    

	    if (objectName != null &&
		objectName.getLocation() != null) {

		// This MBean has a location, so it is not saved to the
		// config.xml.
		continue;

	    } else {

                domainId = objectName.getDomain();

		if (type.equals("StartupClass") && 
		    objectName.getName().equals("Converter")) { 
		    // The Converter startup class is not written.
		    continue;
		} else if (type.equals("User") ||
		    type.equals("Group") ||
		    type.equals("Acl") ||
		    type.equals("EJB") ||
		    type.equals("EJBEntity") ||
		    type.equals("EJBWebLogicSession") ||
		    type.equals("EJBDescriptor")) {
		    // These MBeans are not written to config.xml.
		    continue;
		} else if (type.equals("Domain")) {

		    // only the Domain MBean named after the domain is written
		    if (objectName.getName().equals(domainName)) {
			domainNode = 
			    new MBeanXmlNode(objectName, server, document).getNode();
			document.appendChild(domainNode);
			map.put(objectName, domainNode);
		    } else {
			// The MBean has type domain but with a different
			// name than the current domain, so it is skipped.
			continue;
		    }
		} else {
		    // This MBean is of a valid type to be saved to the
		    // config.xml file.
		    map.put(objectName, new MBeanXmlNode(objectName, 
							 server, 
							 document).getNode());
		}
	    }
	}

        for (Iterator i = map.keySet().iterator(); i.hasNext();) {
	    thisObj = (WebLogicObjectName)i.next();
            if (map.get(thisObj) != null) {
                WebLogicObjectName parentObj = thisObj.getParent();
                if (parentObj != null) {
                    Node parent = (Node)map.get(parentObj);
		    if (parent == null) {
			throw new ConfigurationError("undefined parent for "
                                                     + thisObj
						     + ": "
						     + thisObj.getParent());
		    }
                    parent.appendChild((Node)map.get(thisObj));
                } else {
                    // <domain> node
                    Node child = (Node)map.get(thisObj);
                    if (child != domainNode)
                        domainNode.appendChild(child);
                }
            }
        }

        return document;
    }
    
    public Node getXml(RemoteMBeanServer server,
		       String domainName,
		       boolean fromConverter) 
        throws ConfigurationException, InstanceNotFoundException, 
               RemoteException {
	synchronized (ConfigurationGenerator.class) {
	    ConfigurationGenerator.fromConverter = fromConverter;
	    try {
		return getXml(server, domainName);
	    } finally {
		ConfigurationGenerator.fromConverter = false;
	    }
	}
    }

    //This inner class builds the XML node of an MBean, or a comment node
    public static class MBeanXmlNode{

        private WebLogicObjectName objectName;
        private Node node;
        private MBeanInfo info;
	private final static boolean debug = false;

	public MBeanXmlNode(String comment, Document document)
            throws ConfigurationException {

            try {
                node = document.createComment(comment);
            } catch (DOMException e) {
                throw new ConfigurationException(e);
            }
        }
        
        public MBeanXmlNode(WebLogicObjectName objectName, 
                            RemoteMBeanServer server,
                            Document document)
            throws ConfigurationException, RemoteException {
	    
	    this.objectName = objectName;
	    try {
		Object arg[] = new Object[1];
		String types[] = new String[1];

		arg[0] = document;
		types[0] = "org.w3c.dom.Document";

		if (fromConverter) {
		    this.node = (Element)server.invoke(objectName, 
						       "getXmlConverter", 
						       arg, 
						       types);
		} else {
		    this.node = (Element)server.invoke(objectName, 
						       "getXml", 
						       arg, 
						       types);
		}

                this.info = server.getMBeanInfo(objectName);
            } catch (Exception e) {

		e.printStackTrace();
                throw new ConfigurationException(e);
           }
        }

	private Node getNode() {
	    return this.node;
	}
        
        WebLogicObjectName getObjectName() {
	    return objectName;
	}
        
	private void populate(RemoteMBeanServer server)
	    throws ConfigurationException,
	    RemoteException {

	    try {
		String domainId = objectName.getDomain();
		String set_fields[] = null;
		Set setSet = null;
		Object value = null;
		String name_to_set = null;
		String attrString = null;

		setSet = (Set)server.getAttribute(objectName, "SetFields");

		set_fields = new String[setSet.size()];
		setSet.toArray(set_fields);

		ExtendedAttributeInfo ai = null;

                String mbeanName = (String) server.getAttribute(objectName, "Name");

		for (int fc=0; fc < set_fields.length; fc++) {
		    name_to_set = set_fields[fc];

		    value = server.getAttribute(objectName, name_to_set);

		    ai = (ExtendedAttributeInfo)Helper.getReadAttribute(name_to_set, info);
		    if (ai != null && ai.isEncrypted() && value instanceof String) {
			value = EncryptedData.encrypt(domainId, (String)value);
		    }

		    if (value != null) {
			attrString = Helper.getAttributeStringFromValue(value);
			((Element)node).setAttribute(name_to_set, attrString);
		    }
		}
	    } catch (AttributeNotFoundException e) {
		throw new ConfigurationException(e);
	    } catch (MBeanException e) {
		throw new ConfigurationException(e);
	    } catch (ReflectionException e) {
		throw new ConfigurationException(e);
	    } catch (InstanceNotFoundException e) {
		throw new ConfigurationException(e);
	    }
	}

    }

    //This inner class compares WebLogicObjectName with their types, names, and parents
    private static class NameCompare implements Comparator {
        NameCompare() {}
        public int compare(Object o1, Object o2){
            if(o1 == o2)
                return 0;
            else if(o1 == null || o2 == null)
		    return (o1 == null) ? -1 : 1;
                else{
                    WebLogicObjectName wo1 = (WebLogicObjectName)o1;
                    WebLogicObjectName wo2 = (WebLogicObjectName)o2;
                    if(wo1.equals(wo2))
                        return 0;
                    else{
                        int tempCompare = 0;
                        if((tempCompare = compareString(wo1.getType(),wo2.getType())) != 0)
                            return tempCompare;
                        else if((tempCompare = compareString(wo1.getName(),wo2.getName())) != 0)
                                return tempCompare;
                            else
                                return compareParent(wo1,wo2);
                   }
            }
        }

        public boolean equals(Object x, Object y){
            return compare(x, y) == 0;
        }
	
        public int compareParent(Object o1, Object o2){
            WebLogicObjectName parent1 = ((WebLogicObjectName)o1).getParent();
            WebLogicObjectName parent2 = ((WebLogicObjectName)o2).getParent();
	    if (parent1 == parent2) {
		return 0;
	    }
	    else if ((parent1 == null) || (parent2 == null)) {
		return (parent1 == null) ? -1 : 1;
	    }
            else if(parent1.equals(parent2))
                return 0;
            else{
                int tempCompare = 0;
                if((tempCompare = compareString(parent1.getType(), parent2.getType())) != 0)
                    return tempCompare;
                else if((tempCompare = compareString(parent1.getName(), parent2.getName())) != 0)
                        return tempCompare;
                    else
                        return compareParent(parent1, parent2);
            }
        }
        private int compareString(String s1, String s2){
            if(s1 == null)
                s1 = "";
            if(s2 == null)
                s2 = "";
            return s1.compareTo(s2);
        }
    }
}
