/*
 * Builds an in-memory model of an EJB 1.1 ejb-jar deployment descriptor from XML, acting as the
 * callback target of a ProcessorDriver that parses the document. For each element, preProc and
 * postProc look up the element's dotted path in a static map and switch on the resulting id to a
 * matching handler pair; paths missing from the map are skipped silently. Pre handlers create
 * container objects and bind them to the ProcessingContext under fixed names such as "ejbJar",
 * "sessionBean" or "method". Post handlers read the element text, reject empty or out-of-range
 * values with SAXValidationException, store the value on those bound objects and attach finished
 * children to their parents. The model is therefore assembled bottom-up, and the root's post
 * handler hands the finished EJBJarMBeanImpl to the inherited ejbDescriptor.
 */
package weblogic.ejb20.dd.xml;

import java.io.File;
import java.io.InputStream;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

import org.xml.sax.InputSource;

import weblogic.ejb20.EJBTextTextFormatter;
import weblogic.ejb20.dd.EnvironmentEntry;
import weblogic.ejb20.dd.FieldDescriptor;
import weblogic.ejb20.dd.ResourceReference;
import weblogic.management.descriptors.ejb11.AssemblyDescriptorMBeanImpl;
import weblogic.management.descriptors.ejb11.CMPFieldMBeanImpl;
import weblogic.management.descriptors.ejb11.ContainerTransactionMBeanImpl;
import weblogic.management.descriptors.ejb11.EJBJarMBeanImpl;
import weblogic.management.descriptors.ejb11.EJBRefMBeanImpl;
import weblogic.management.descriptors.ejb11.EnterpriseBeansMBeanImpl;
import weblogic.management.descriptors.ejb11.EntityMBeanImpl;
import weblogic.management.descriptors.ejb11.EnvEntryMBeanImpl;
import weblogic.management.descriptors.ejb11.MethodMBeanImpl;
import weblogic.management.descriptors.ejb11.MethodParamsMBeanImpl;
import weblogic.management.descriptors.ejb11.MethodPermissionMBeanImpl;
import weblogic.management.descriptors.ejb11.ResourceRefMBeanImpl;
import weblogic.management.descriptors.ejb11.SecurityRoleMBeanImpl;
import weblogic.management.descriptors.ejb11.SecurityRoleRefMBeanImpl;
import weblogic.management.descriptors.ejb11.SessionMBeanImpl;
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
 * Serves both as the XMLProcessor that callers hand documents to and as the InProcessor that
 * receives per-element callbacks. Per-parse state lives in the ProcessingContext bindings rather
 * than in fields; the exceptions are the driver and whatever the inherited addEJBName,
 * validateContainerTransaction and ejbDescriptor keep in DDLoader.
 */
public final class EjbJarLoader_EJB11
  extends weblogic.ejb20.dd.xml.DDLoader
      implements XMLProcessor, InProcessor
{
	private static final boolean debug = true;
	private static final boolean verbose = true;
	/**
	 * Created once in the constructor with this loader as its callback target. Every process
	 * overload delegates to it, so it must be set before a parse starts, which both constructors
	 * ensure.
	 */
	private ProcessorDriver driver;

	// Maps element paths to the ids of their pre/post handlers
	private static final Map paths = new HashMap();

	/**
	 * Registers one id per handled path. Each id here must also appear as a case in both preProc
	 * and postProc; otherwise the default branch throws an AssertionError as soon as that element
	 * is met. Two paths given the same id would share one handler pair and read the same bound
	 * names.
	 */
	static
	{
		// Session and entity beans have parallel groups of paths with distinct ids, because their
		// handlers fetch different bound objects ("sessionBean" versus "entityBean") even where
		// the element names below them match.
		paths.put(".ejb-jar.enterprise-beans.session.security-role-ref.role-name.", new Integer(6418703));
		paths.put(".ejb-jar.assembly-descriptor.method-permission.role-name.", new Integer(1652601));
		paths.put(".ejb-jar.enterprise-beans.entity.primkey-field.", new Integer(595618));
		paths.put(".ejb-jar.enterprise-beans.entity.cmp-field.description.", new Integer(2943240));
		paths.put(".ejb-jar.enterprise-beans.session.resource-ref.res-ref-name.", new Integer(7804298));
		paths.put(".ejb-jar.enterprise-beans.entity.home.", new Integer(2570525));
		// The container-transaction element gets its own id because its pre handler creates the
		// ContainerTransactionMBeanImpl that the method, description and trans-attribute handlers
		// beneath it fill in.
		paths.put(".ejb-jar.assembly-descriptor.container-transaction.", new Integer(1485646));
		paths.put(".ejb-jar.description.", new Integer(4762147));
		paths.put(".ejb-jar.enterprise-beans.entity.ejb-ref.home.", new Integer(1702172));
		paths.put(".ejb-jar.display-name.", new Integer(3254885));
		paths.put(".ejb-jar.enterprise-beans.entity.persistence-type.", new Integer(2749365));
		paths.put(".ejb-jar.assembly-descriptor.container-transaction.method.method-name.", new Integer(4141125));
		paths.put(".ejb-jar.enterprise-beans.entity.ejb-name.", new Integer(8006049));
		paths.put(".ejb-jar.enterprise-beans.session.ejb-ref.description.", new Integer(4407860));
		paths.put(".ejb-jar.enterprise-beans.session.display-name.", new Integer(3113816));
		// Path of a whole session element; its pre handler binds a new SessionMBeanImpl and its
		// post handler adds that bean to the enterprise-beans container.
		paths.put(".ejb-jar.enterprise-beans.session.", new Integer(5770211));
		paths.put(".ejb-jar.enterprise-beans.entity.prim-key-class.", new Integer(7628958));
		// Path of a whole method-permission element, distinct from the container-transaction group
		// even though both contain method elements with the same child names.
		paths.put(".ejb-jar.assembly-descriptor.method-permission.", new Integer(28021));
		paths.put(".ejb-jar.enterprise-beans.entity.env-entry.env-entry-value.", new Integer(1200423));
		// Path of a whole entity element; the entity handlers below it all read the
		// EntityMBeanImpl bound at this element's start.
		paths.put(".ejb-jar.enterprise-beans.entity.", new Integer(917240));
		// A single method-param leaf; it is appended to the params object bound at the enclosing
		// method-params element, so method-params must have its own entry too, as it does further
		// down.
		paths.put(".ejb-jar.assembly-descriptor.method-permission.method.method-params.method-param.", new Integer(6194169));
		paths.put(".ejb-jar.assembly-descriptor.container-transaction.method.", new Integer(2773808));
		paths.put(".ejb-jar.enterprise-beans.entity.cmp-field.field-name.", new Integer(3896421));
		paths.put(".ejb-jar.assembly-descriptor.security-role.description.", new Integer(5685612));
		paths.put(".ejb-jar.assembly-descriptor.method-permission.method.description.", new Integer(3456720));
		paths.put(".ejb-jar.assembly-descriptor.method-permission.method.ejb-name.", new Integer(5984111));
		paths.put(".ejb-jar.enterprise-beans.session.ejb-ref.", new Integer(3939074));
		paths.put(".ejb-jar.enterprise-beans.session.security-role-ref.description.", new Integer(1122806));
		paths.put(".ejb-jar.enterprise-beans.entity.env-entry.env-entry-name.", new Integer(5033532));
		paths.put(".ejb-jar.enterprise-beans.session.ejb-ref.home.", new Integer(7861568));
		paths.put(".ejb-jar.enterprise-beans.session.transaction-type.", new Integer(415197));
		paths.put(".ejb-jar.enterprise-beans.session.large-icon.", new Integer(7296258));
		paths.put(".ejb-jar.enterprise-beans.session.env-entry.", new Integer(3547089));
		paths.put(".ejb-jar.enterprise-beans.entity.security-role-ref.role-link.", new Integer(6478569));
		paths.put(".ejb-jar.enterprise-beans.entity.large-icon.", new Integer(1182186));
		paths.put(".ejb-jar.assembly-descriptor.container-transaction.method.method-params.", new Integer(4781816));
		paths.put(".ejb-jar.enterprise-beans.session.ejb-ref.ejb-ref-type.", new Integer(5123540));
		paths.put(".ejb-jar.enterprise-beans.session.env-entry.description.", new Integer(2280886));
		paths.put(".ejb-jar.enterprise-beans.session.security-role-ref.", new Integer(7311703));
		paths.put(".ejb-jar.enterprise-beans.session.session-type.", new Integer(3082649));
		// The enterprise-beans element: its pre handler creates the container that session and
		// entity handlers add to, and its post handler attaches that container to the jar.
		paths.put(".ejb-jar.enterprise-beans.", new Integer(2043617));
		paths.put(".ejb-jar.enterprise-beans.entity.env-entry.description.", new Integer(4116479));
		paths.put(".ejb-jar.assembly-descriptor.security-role.role-name.", new Integer(4821337));
		paths.put(".ejb-jar.enterprise-beans.entity.ejb-ref.ejb-ref-name.", new Integer(6662015));
		paths.put(".ejb-jar.enterprise-beans.entity.cmp-field.", new Integer(5745948));
		paths.put(".ejb-jar.enterprise-beans.entity.env-entry.", new Integer(2494820));
		paths.put(".ejb-jar.enterprise-beans.session.env-entry.env-entry-name.", new Integer(4180192));
		paths.put(".ejb-jar.enterprise-beans.entity.security-role-ref.description.", new Integer(1903183));
		paths.put(".ejb-jar.assembly-descriptor.method-permission.method.", new Integer(1038724));
		paths.put(".ejb-jar.enterprise-beans.session.ejb-ref.remote.", new Integer(1156981));
		paths.put(".ejb-jar.assembly-descriptor.container-transaction.method.description.", new Integer(597230));
		// The root ejb-jar element. Its pre handler binds the EJBJarMBeanImpl that every other
		// handler reads, so this entry is needed for any other handler to find "ejbJar".
		paths.put(".ejb-jar.", new Integer(4875224));
		paths.put(".ejb-jar.enterprise-beans.session.security-role-ref.role-link.", new Integer(6356783));
		paths.put(".ejb-jar.enterprise-beans.entity.remote.", new Integer(1143791));
		paths.put(".ejb-jar.enterprise-beans.entity.resource-ref.res-ref-name.", new Integer(5394746));
		paths.put(".ejb-jar.enterprise-beans.session.small-icon.", new Integer(5424345));
		paths.put(".ejb-jar.assembly-descriptor.container-transaction.method.method-params.method-param.", new Integer(7970805));
		paths.put(".ejb-jar.enterprise-beans.entity.small-icon.", new Integer(7652266));
		paths.put(".ejb-jar.enterprise-beans.entity.reentrant.", new Integer(5897553));
		paths.put(".ejb-jar.enterprise-beans.session.ejb-name.", new Integer(396617));
		paths.put(".ejb-jar.assembly-descriptor.container-transaction.method.ejb-name.", new Integer(5394851));
		paths.put(".ejb-jar.enterprise-beans.entity.ejb-ref.remote.", new Integer(7192691));
		paths.put(".ejb-jar.assembly-descriptor.method-permission.method.method-intf.", new Integer(7721862));
		paths.put(".ejb-jar.enterprise-beans.session.resource-ref.res-auth.", new Integer(1187613));
		paths.put(".ejb-jar.enterprise-beans.session.ejb-class.", new Integer(3727449));
		paths.put(".ejb-jar.enterprise-beans.entity.ejb-ref.ejb-link.", new Integer(1114176));
		paths.put(".ejb-jar.enterprise-beans.entity.resource-ref.res-auth.", new Integer(2590403));
		paths.put(".ejb-jar.enterprise-beans.entity.env-entry.env-entry-type.", new Integer(35008));
		paths.put(".ejb-jar.enterprise-beans.entity.ejb-ref.", new Integer(1188385));
		paths.put(".ejb-jar.ejb-client-jar.", new Integer(8306951));
		paths.put(".ejb-jar.enterprise-beans.entity.resource-ref.description.", new Integer(3334461));
		paths.put(".ejb-jar.enterprise-beans.session.env-entry.env-entry-value.", new Integer(6386057));
		paths.put(".ejb-jar.enterprise-beans.entity.security-role-ref.", new Integer(6616781));
		paths.put(".ejb-jar.large-icon.", new Integer(467840));
		paths.put(".ejb-jar.assembly-descriptor.container-transaction.description.", new Integer(2864404));
		paths.put(".ejb-jar.enterprise-beans.entity.resource-ref.", new Integer(8215850));
		paths.put(".ejb-jar.enterprise-beans.entity.ejb-class.", new Integer(7316596));
		paths.put(".ejb-jar.enterprise-beans.session.description.", new Integer(1425539));
		paths.put(".ejb-jar.assembly-descriptor.method-permission.method.method-name.", new Integer(1169601));
		paths.put(".ejb-jar.enterprise-beans.entity.display-name.", new Integer(2989062));
		paths.put(".ejb-jar.enterprise-beans.entity.description.", new Integer(6183504));
		paths.put(".ejb-jar.enterprise-beans.session.remote.", new Integer(8087689));
		paths.put(".ejb-jar.enterprise-beans.entity.security-role-ref.role-name.", new Integer(798709));
		paths.put(".ejb-jar.enterprise-beans.session.home.", new Integer(2145913));
		paths.put(".ejb-jar.enterprise-beans.session.resource-ref.res-type.", new Integer(3744782));
		paths.put(".ejb-jar.enterprise-beans.entity.resource-ref.res-type.", new Integer(7226952));
		paths.put(".ejb-jar.enterprise-beans.entity.ejb-ref.ejb-ref-type.", new Integer(4729123));
		paths.put(".ejb-jar.assembly-descriptor.method-permission.method.method-params.", new Integer(322628));
		paths.put(".ejb-jar.enterprise-beans.session.env-entry.env-entry-type.", new Integer(3376105));
		paths.put(".ejb-jar.enterprise-beans.session.ejb-ref.ejb-link.", new Integer(1665051));
		// Security-role elements under assembly-descriptor; the role-name and description handlers
		// rely on the SecurityRoleMBeanImpl bound at this element's start.
		paths.put(".ejb-jar.assembly-descriptor.security-role.", new Integer(126452));
		paths.put(".ejb-jar.small-icon.", new Integer(2961925));
		paths.put(".ejb-jar.enterprise-beans.session.resource-ref.description.", new Integer(3086625));
		paths.put(".ejb-jar.assembly-descriptor.container-transaction.trans-attribute.", new Integer(1760304));
		paths.put(".ejb-jar.enterprise-beans.entity.ejb-ref.description.", new Integer(7206987));
		paths.put(".ejb-jar.assembly-descriptor.method-permission.description.", new Integer(4731602));
		paths.put(".ejb-jar.enterprise-beans.session.resource-ref.", new Integer(33177));
		paths.put(".ejb-jar.assembly-descriptor.container-transaction.method.method-intf.", new Integer(3967099));
		// The assembly-descriptor element, whose pre handler binds "ad"; method-permission,
		// container-transaction and security-role end handlers add their objects to it.
		paths.put(".ejb-jar.assembly-descriptor.", new Integer(2385665));
		paths.put(".ejb-jar.enterprise-beans.session.ejb-ref.ejb-ref-name.", new Integer(6726187));
	}

	
	/**
	 * Runs when a method inside a method-permission ends. By then the child handlers have filled
	 * the MethodMBeanImpl bound at its start with ejb-name, method-name, interface, params and
	 * description, so it is complete when added to the enclosing method permission. The casts
	 * assume each name is bound to the type shown; a mismatch would raise ClassCastException.
	 */
	private void __post_1038724(ProcessingContext __pc) throws SAXProcessorException {
		MethodMBeanImpl method = (MethodMBeanImpl)__pc.getBoundObject("method");
		MethodPermissionMBeanImpl methodPermission = (MethodPermissionMBeanImpl)__pc.getBoundObject("methodPermission");
		AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)__pc.getBoundObject("ad");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");


		methodPermission.addMethod(method);
	}

	
	/**
	 * Stores the ejb-link of the entity bean's current ejb-ref. An empty text is rejected with a
	 * SAXValidationException whose message carries this handler's id and path, which stops the
	 * parse at that element.
	 */
	private void __post_1114176(ProcessingContext __pc) throws SAXProcessorException, SAXValidationException {
		String __value__ = Functions.value(__pc);
		EJBRefMBeanImpl ejbRef = (EJBRefMBeanImpl)__pc.getBoundObject("ejbRef");
		EntityMBeanImpl entityBean = (EntityMBeanImpl)__pc.getBoundObject("entityBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		if (__value__.length() == 0) throw new SAXValidationException("PAction[1114176](.ejb-jar.enterprise-beans.entity.ejb-ref.ejb-link.) must be a non-empty string");
		ejbRef.setEJBLink(__value__);
	}

	
	/**
	 * Copies the text onto the session bean's current security-role-ref. Descriptions get no
	 * length check, so an empty description element is stored as it comes.
	 */
	private void __post_1122806(ProcessingContext __pc) throws SAXProcessorException {
		String __value__ = Functions.value(__pc);
		SecurityRoleRefMBeanImpl securityRoleRef = (SecurityRoleRefMBeanImpl)__pc.getBoundObject("securityRoleRef");
		SessionMBeanImpl sessionBean = (SessionMBeanImpl)__pc.getBoundObject("sessionBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");


		securityRoleRef.setDescription(__value__);
	}

	
	/**
	 * Sets the entity bean's remote interface name; an empty text is rejected before anything is
	 * stored, so the bean never holds an empty remote name from this path.
	 */
	private void __post_1143791(ProcessingContext __pc) throws SAXProcessorException, SAXValidationException {
		String __value__ = Functions.value(__pc);
		EntityMBeanImpl entityBean = (EntityMBeanImpl)__pc.getBoundObject("entityBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		if (__value__.length() == 0) throw new SAXValidationException("PAction[1143791](.ejb-jar.enterprise-beans.entity.remote.) must be a non-empty string");
		entityBean.setRemote(__value__);
	}

	
	/**
	 * Sets the remote interface name on the ejb-ref currently open inside a session bean, refusing
	 * empty text. The ejbRef read here is the one bound when that ejb-ref element started.
	 */
	private void __post_1156981(ProcessingContext __pc) throws SAXProcessorException, SAXValidationException {
		String __value__ = Functions.value(__pc);
		EJBRefMBeanImpl ejbRef = (EJBRefMBeanImpl)__pc.getBoundObject("ejbRef");
		SessionMBeanImpl sessionBean = (SessionMBeanImpl)__pc.getBoundObject("sessionBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		if (__value__.length() == 0) throw new SAXValidationException("PAction[1156981](.ejb-jar.enterprise-beans.session.ejb-ref.remote.) must be a non-empty string");
		ejbRef.setRemote(__value__);
	}

	
	/**
	 * Sets the method name of the method inside a method-permission, refusing empty text. The
	 * method object is only added to the permission later, when the enclosing method element ends.
	 */
	private void __post_1169601(ProcessingContext __pc) throws SAXProcessorException, SAXValidationException {
		String __value__ = Functions.value(__pc);
		MethodMBeanImpl method = (MethodMBeanImpl)__pc.getBoundObject("method");
		MethodPermissionMBeanImpl methodPermission = (MethodPermissionMBeanImpl)__pc.getBoundObject("methodPermission");
		AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)__pc.getBoundObject("ad");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		if (__value__.length() == 0) throw new SAXValidationException("PAction[1169601](.ejb-jar.assembly-descriptor.method-permission.method.method-name.) must be a non-empty string");
		method.setMethodName(__value__);
	}

	
	/**
	 * Stores the entity bean's large-icon text; icons are not length-checked, so an empty element
	 * is accepted.
	 */
	private void __post_1182186(ProcessingContext __pc) throws SAXProcessorException {
		String __value__ = Functions.value(__pc);
		EntityMBeanImpl entityBean = (EntityMBeanImpl)__pc.getBoundObject("entityBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");


		entityBean.setLargeIcon(__value__);
	}

	
	/**
	 * Accepts only "Application" or "Container", compared case-sensitively, so "container" fails
	 * the second check after passing the empty check. The accepted value goes to both the
	 * ResourceReference and the ResourceRefMBeanImpl bound by the session resource-ref pre
	 * handler, keeping the two in step.
	 */
	private void __post_1187613(ProcessingContext __pc) throws SAXProcessorException, SAXValidationException {
		String __value__ = Functions.value(__pc);
		ResourceReference rr = (ResourceReference)__pc.getBoundObject("rr");
		ResourceRefMBeanImpl resourceRef = (ResourceRefMBeanImpl)__pc.getBoundObject("resourceRef");
		SessionMBeanImpl sessionBean = (SessionMBeanImpl)__pc.getBoundObject("sessionBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		if (__value__.length() == 0) throw new SAXValidationException("PAction[1187613](.ejb-jar.enterprise-beans.session.resource-ref.res-auth.) must be a non-empty string");
		if (!"Application".equals(__value__) && !"Container".equals(__value__)) throw new SAXValidationException("PAction[1187613](.ejb-jar.enterprise-beans.session.resource-ref.res-auth.) must be one of the values: Application,Container");
		rr.setResourceAuthMode(__value__);
		resourceRef.setResAuth(__value__);
	}

	
	/**
	 * When an ejb-ref inside an entity bean ends, adds the completed EJBRefMBeanImpl to that bean;
	 * its name, type, home, remote, link and description were set by the child handlers before
	 * this point.
	 */
	private void __post_1188385(ProcessingContext __pc) throws SAXProcessorException {
		EJBRefMBeanImpl ejbRef = (EJBRefMBeanImpl)__pc.getBoundObject("ejbRef");
		EntityMBeanImpl entityBean = (EntityMBeanImpl)__pc.getBoundObject("entityBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");


		entityBean.addEJBRef(ejbRef);
	}

	
	/**
	 * Stores a non-empty env-entry value on both the EnvironmentEntry and the EnvEntryMBeanImpl of
	 * the entity's current env-entry. The value is kept as text; no conversion to the declared
	 * env-entry-type happens here.
	 */
	private void __post_1200423(ProcessingContext __pc) throws SAXProcessorException, SAXValidationException {
		String __value__ = Functions.value(__pc);
		EnvEntryMBeanImpl envEntry = (EnvEntryMBeanImpl)__pc.getBoundObject("envEntry");
		EnvironmentEntry env = (EnvironmentEntry)__pc.getBoundObject("env");
		EntityMBeanImpl entityBean = (EntityMBeanImpl)__pc.getBoundObject("entityBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		if (__value__.length() == 0) throw new SAXValidationException("PAction[1200423](.ejb-jar.enterprise-beans.entity.env-entry.env-entry-value.) must be a non-empty string");
		env.setValue(__value__);
		envEntry.setEnvEntryValue(__value__);
	}

	
	/**
	 * Adds the finished security role to the assembly descriptor once its role-name and
	 * description handlers have run.
	 */
	private void __post_126452(ProcessingContext __pc) throws SAXProcessorException {
		SecurityRoleMBeanImpl sr = (SecurityRoleMBeanImpl)__pc.getBoundObject("sr");
		AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)__pc.getBoundObject("ad");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		ad.addSecurityRole(sr);
	}

	
	/**
	 * Stores the session bean's description; no length check applies, so an empty description is
	 * kept.
	 */
	private void __post_1425539(ProcessingContext __pc) throws SAXProcessorException {
		String __value__ = Functions.value(__pc);
		SessionMBeanImpl sessionBean = (SessionMBeanImpl)__pc.getBoundObject("sessionBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");


		sessionBean.setDescription(__value__);
	}

	
	/**
	 * Adds the completed container transaction, holding its methods and trans-attribute, to the
	 * assembly descriptor when the container-transaction element ends.
	 */
	private void __post_1485646(ProcessingContext __pc) throws SAXProcessorException {
		ContainerTransactionMBeanImpl containerTX = (ContainerTransactionMBeanImpl)__pc.getBoundObject("containerTX");
		AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)__pc.getBoundObject("ad");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		ad.addContainerTransaction(containerTX);
	}

	
	/**
	 * Adds one role name to the current method permission per role-name element, so a permission
	 * listing three roles gets three calls in document order. Empty text is rejected first.
	 */
	private void __post_1652601(ProcessingContext __pc) throws SAXProcessorException, SAXValidationException {
		String __value__ = Functions.value(__pc);
		MethodPermissionMBeanImpl methodPermission = (MethodPermissionMBeanImpl)__pc.getBoundObject("methodPermission");
		AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)__pc.getBoundObject("ad");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		if (__value__.length() == 0) throw new SAXValidationException("PAction[1652601](.ejb-jar.assembly-descriptor.method-permission.role-name.) must be a non-empty string");
		methodPermission.addRoleName(__value__);
	}

	
	/**
	 * Stores the ejb-link of the session bean's current ejb-ref, rejecting an empty text in the
	 * same way as the entity variant.
	 */
	private void __post_1665051(ProcessingContext __pc) throws SAXProcessorException, SAXValidationException {
		String __value__ = Functions.value(__pc);
		EJBRefMBeanImpl ejbRef = (EJBRefMBeanImpl)__pc.getBoundObject("ejbRef");
		SessionMBeanImpl sessionBean = (SessionMBeanImpl)__pc.getBoundObject("sessionBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		if (__value__.length() == 0) throw new SAXValidationException("PAction[1665051](.ejb-jar.enterprise-beans.session.ejb-ref.ejb-link.) must be a non-empty string");
		ejbRef.setEJBLink(__value__);
	}

	
	/**
	 * Stores the home interface name of the entity bean's current ejb-ref, refusing empty text.
	 */
	private void __post_1702172(ProcessingContext __pc) throws SAXProcessorException, SAXValidationException {
		String __value__ = Functions.value(__pc);
		EJBRefMBeanImpl ejbRef = (EJBRefMBeanImpl)__pc.getBoundObject("ejbRef");
		EntityMBeanImpl entityBean = (EntityMBeanImpl)__pc.getBoundObject("entityBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		if (__value__.length() == 0) throw new SAXValidationException("PAction[1702172](.ejb-jar.enterprise-beans.entity.ejb-ref.home.) must be a non-empty string");
		ejbRef.setHome(__value__);
	}

	
	/**
	 * Accepts one of six transaction attribute names, matched exactly: "Required" passes while
	 * "required" or "Requires" fail. The value is stored on the container transaction bound at its
	 * element start and applies to all methods later added to it.
	 */
	private void __post_1760304(ProcessingContext __pc) throws SAXProcessorException, SAXValidationException {
		String __value__ = Functions.value(__pc);
		ContainerTransactionMBeanImpl containerTX = (ContainerTransactionMBeanImpl)__pc.getBoundObject("containerTX");
		AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)__pc.getBoundObject("ad");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		if (__value__.length() == 0) throw new SAXValidationException("PAction[1760304](.ejb-jar.assembly-descriptor.container-transaction.trans-attribute.) must be a non-empty string");
		if (!"NotSupported".equals(__value__) && !"Supports".equals(__value__) && !"Required".equals(__value__) && !"RequiresNew".equals(__value__) && !"Mandatory".equals(__value__) && !"Never".equals(__value__)) throw new SAXValidationException("PAction[1760304](.ejb-jar.assembly-descriptor.container-transaction.trans-attribute.) must be one of the values: NotSupported,Supports,Required,RequiresNew,Mandatory,Never");
		containerTX.setTransAttribute(__value__);
	}

	
	/**
	 * Copies the description onto the entity bean's current security-role-ref, without a length
	 * check.
	 */
	private void __post_1903183(ProcessingContext __pc) throws SAXProcessorException {
		String __value__ = Functions.value(__pc);
		SecurityRoleRefMBeanImpl securityRoleRef = (SecurityRoleRefMBeanImpl)__pc.getBoundObject("securityRoleRef");
		EntityMBeanImpl entityBean = (EntityMBeanImpl)__pc.getBoundObject("entityBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");


		securityRoleRef.setDescription(__value__);
	}

	
	/**
	 * When enterprise-beans ends, every session and entity post handler inside it has already
	 * added its bean to mbeb, so the container is attached to the jar complete.
	 * Assembly-descriptor handlers that run later can then find the beans through ejbJar.
	 */
	private void __post_2043617(ProcessingContext __pc) throws SAXProcessorException {
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		ejbJar.setEnterpriseBeans(mbeb);
	}

	
	/**
	 * Sets the session bean's home interface name, rejecting empty text.
	 */
	private void __post_2145913(ProcessingContext __pc) throws SAXProcessorException, SAXValidationException {
		String __value__ = Functions.value(__pc);
		SessionMBeanImpl sessionBean = (SessionMBeanImpl)__pc.getBoundObject("sessionBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		if (__value__.length() == 0) throw new SAXValidationException("PAction[2145913](.ejb-jar.enterprise-beans.session.home.) must be a non-empty string");
		sessionBean.setHome(__value__);
	}

	
	/**
	 * Writes the description of the session bean's current env-entry to both bound
	 * representations, EnvironmentEntry and EnvEntryMBeanImpl, without a length check.
	 */
	private void __post_2280886(ProcessingContext __pc) throws SAXProcessorException {
		String __value__ = Functions.value(__pc);
		EnvEntryMBeanImpl envEntry = (EnvEntryMBeanImpl)__pc.getBoundObject("envEntry");
		EnvironmentEntry env = (EnvironmentEntry)__pc.getBoundObject("env");
		SessionMBeanImpl sessionBean = (SessionMBeanImpl)__pc.getBoundObject("sessionBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");


		env.setDescription(__value__);
		envEntry.setDescription(__value__);
	}

	
	/**
	 * Attaches the assembly descriptor, with its security roles, permissions and container
	 * transactions, to the jar when the assembly-descriptor element ends.
	 */
	private void __post_2385665(ProcessingContext __pc) throws SAXProcessorException {
		AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)__pc.getBoundObject("ad");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		ejbJar.setAssemblyDescriptor(ad);
	}

	
	/**
	 * Adds the entity bean's completed env-entry model to the bean when the env-entry element
	 * ends; name, type, value and description were set by child handlers beforehand.
	 */
	private void __post_2494820(ProcessingContext __pc) throws SAXProcessorException {
		EnvEntryMBeanImpl envEntry = (EnvEntryMBeanImpl)__pc.getBoundObject("envEntry");
		EnvironmentEntry env = (EnvironmentEntry)__pc.getBoundObject("env");
		EntityMBeanImpl entityBean = (EntityMBeanImpl)__pc.getBoundObject("entityBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		entityBean.addEnvEntry(envEntry);
	}

	
	/**
	 * Sets the entity bean's home interface name, rejecting empty text.
	 */
	private void __post_2570525(ProcessingContext __pc) throws SAXProcessorException, SAXValidationException {
		String __value__ = Functions.value(__pc);
		EntityMBeanImpl entityBean = (EntityMBeanImpl)__pc.getBoundObject("entityBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		if (__value__.length() == 0) throw new SAXValidationException("PAction[2570525](.ejb-jar.enterprise-beans.entity.home.) must be a non-empty string");
		entityBean.setHome(__value__);
	}

	
	/**
	 * Entity counterpart of the session res-auth handler: only "Application" or "Container" pass,
	 * case-sensitively, and the value is written to both resource-reference objects bound at
	 * resource-ref start.
	 */
	private void __post_2590403(ProcessingContext __pc) throws SAXProcessorException, SAXValidationException {
		String __value__ = Functions.value(__pc);
		ResourceReference rr = (ResourceReference)__pc.getBoundObject("rr");
		ResourceRefMBeanImpl resourceRef = (ResourceRefMBeanImpl)__pc.getBoundObject("resourceRef");
		EntityMBeanImpl entityBean = (EntityMBeanImpl)__pc.getBoundObject("entityBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		if (__value__.length() == 0) throw new SAXValidationException("PAction[2590403](.ejb-jar.enterprise-beans.entity.resource-ref.res-auth.) must be a non-empty string");
		if (!"Application".equals(__value__) && !"Container".equals(__value__)) throw new SAXValidationException("PAction[2590403](.ejb-jar.enterprise-beans.entity.resource-ref.res-auth.) must be one of the values: Application,Container");
		rr.setResourceAuthMode(__value__);
		resourceRef.setResAuth(__value__);
	}

	
	/**
	 * Accepts "Bean" or "Container" exactly as written for persistence-type; any other spelling,
	 * such as "bean", raises SAXValidationException before the entity bean is touched.
	 */
	private void __post_2749365(ProcessingContext __pc) throws SAXProcessorException, SAXValidationException {
		String __value__ = Functions.value(__pc);
		EntityMBeanImpl entityBean = (EntityMBeanImpl)__pc.getBoundObject("entityBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		if (__value__.length() == 0) throw new SAXValidationException("PAction[2749365](.ejb-jar.enterprise-beans.entity.persistence-type.) must be a non-empty string");
		if (!"Bean".equals(__value__) && !"Container".equals(__value__)) throw new SAXValidationException("PAction[2749365](.ejb-jar.enterprise-beans.entity.persistence-type.) must be one of the values: Bean,Container");
		entityBean.setPersistenceType(__value__);
	}

	
	/**
	 * Adds the completed method to its container transaction when a method element inside
	 * container-transaction ends, after its ejb-name has been checked by the ejb-name handler.
	 */
	private void __post_2773808(ProcessingContext __pc) throws SAXProcessorException {
		MethodMBeanImpl method = (MethodMBeanImpl)__pc.getBoundObject("method");
		ContainerTransactionMBeanImpl containerTX = (ContainerTransactionMBeanImpl)__pc.getBoundObject("containerTX");
		AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)__pc.getBoundObject("ad");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		containerTX.addMethod(method);
	}

	
	/**
	 * Adds the finished method permission, carrying its role names and methods, to the assembly
	 * descriptor.
	 */
	private void __post_28021(ProcessingContext __pc) throws SAXProcessorException {
		MethodPermissionMBeanImpl methodPermission = (MethodPermissionMBeanImpl)__pc.getBoundObject("methodPermission");
		AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)__pc.getBoundObject("ad");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		ad.addMethodPermission(methodPermission);
	}

	
	/**
	 * Stores the container transaction's description without a length check.
	 */
	private void __post_2864404(ProcessingContext __pc) throws SAXProcessorException {
		String __value__ = Functions.value(__pc);
		ContainerTransactionMBeanImpl containerTX = (ContainerTransactionMBeanImpl)__pc.getBoundObject("containerTX");
		AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)__pc.getBoundObject("ad");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");


		containerTX.setDescription(__value__);
	}

	
	/**
	 * Writes the cmp-field description to both the FieldDescriptor and the CMPFieldMBeanImpl bound
	 * when the cmp-field element started.
	 */
	private void __post_2943240(ProcessingContext __pc) throws SAXProcessorException {
		String __value__ = Functions.value(__pc);
		FieldDescriptor f = (FieldDescriptor)__pc.getBoundObject("f");
		CMPFieldMBeanImpl field = (CMPFieldMBeanImpl)__pc.getBoundObject("field");
		EntityMBeanImpl entityBean = (EntityMBeanImpl)__pc.getBoundObject("entityBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");


		f.setDescription(__value__);
		field.setDescription(__value__);
	}

	
	/**
	 * Stores the jar-level small-icon text directly on the root EJBJarMBeanImpl; no check applies.
	 */
	private void __post_2961925(ProcessingContext __pc) throws SAXProcessorException {
		String __value__ = Functions.value(__pc);
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		ejbJar.setSmallIcon(__value__);
	}

	
	/**
	 * Stores the entity bean's display name without a length check.
	 */
	private void __post_2989062(ProcessingContext __pc) throws SAXProcessorException {
		String __value__ = Functions.value(__pc);
		EntityMBeanImpl entityBean = (EntityMBeanImpl)__pc.getBoundObject("entityBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");


		entityBean.setDisplayName(__value__);
	}

	
	/**
	 * Accepts only "Stateful" or "Stateless", case-sensitively, for the session type; other text
	 * raises SAXValidationException and the bean keeps whatever it held before.
	 */
	private void __post_3082649(ProcessingContext __pc) throws SAXProcessorException, SAXValidationException {
		String __value__ = Functions.value(__pc);
		SessionMBeanImpl sessionBean = (SessionMBeanImpl)__pc.getBoundObject("sessionBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		if (__value__.length() == 0) throw new SAXValidationException("PAction[3082649](.ejb-jar.enterprise-beans.session.session-type.) must be a non-empty string");
		if (!"Stateful".equals(__value__) && !"Stateless".equals(__value__)) throw new SAXValidationException("PAction[3082649](.ejb-jar.enterprise-beans.session.session-type.) must be one of the values: Stateful,Stateless");
		sessionBean.setSessionType(__value__);
	}

	
	/**
	 * Writes the description of the session bean's current resource-ref to both bound
	 * resource-reference objects, without a length check.
	 */
	private void __post_3086625(ProcessingContext __pc) throws SAXProcessorException {
		String __value__ = Functions.value(__pc);
		ResourceReference rr = (ResourceReference)__pc.getBoundObject("rr");
		ResourceRefMBeanImpl resourceRef = (ResourceRefMBeanImpl)__pc.getBoundObject("resourceRef");
		SessionMBeanImpl sessionBean = (SessionMBeanImpl)__pc.getBoundObject("sessionBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");


		rr.setDescription(__value__);
		resourceRef.setDescription(__value__);
	}

	
	/**
	 * Stores the session bean's display name without a length check.
	 */
	private void __post_3113816(ProcessingContext __pc) throws SAXProcessorException {
		String __value__ = Functions.value(__pc);
		SessionMBeanImpl sessionBean = (SessionMBeanImpl)__pc.getBoundObject("sessionBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");


		sessionBean.setDisplayName(__value__);
	}

	
	/**
	 * Attaches the method-params collected for a method-permission method to that method; each
	 * method-param handler has appended to params before this runs.
	 */
	private void __post_322628(ProcessingContext __pc) throws SAXProcessorException {
		MethodParamsMBeanImpl params = (MethodParamsMBeanImpl)__pc.getBoundObject("params");
		MethodMBeanImpl method = (MethodMBeanImpl)__pc.getBoundObject("method");
		MethodPermissionMBeanImpl methodPermission = (MethodPermissionMBeanImpl)__pc.getBoundObject("methodPermission");
		AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)__pc.getBoundObject("ad");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		method.setMethodParams(params);
	}

	
	/**
	 * Stores the jar-level display name on the root EJBJarMBeanImpl without a check.
	 */
	private void __post_3254885(ProcessingContext __pc) throws SAXProcessorException {
		String __value__ = Functions.value(__pc);
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		ejbJar.setDisplayName(__value__);
	}

	
	/**
	 * Adds the completed resource reference MBean to the session bean when resource-ref ends. Only
	 * resourceRef is attached here; rr receives the same values from the child handlers.
	 */
	private void __post_33177(ProcessingContext __pc) throws SAXProcessorException {
		ResourceReference rr = (ResourceReference)__pc.getBoundObject("rr");
		ResourceRefMBeanImpl resourceRef = (ResourceRefMBeanImpl)__pc.getBoundObject("resourceRef");
		SessionMBeanImpl sessionBean = (SessionMBeanImpl)__pc.getBoundObject("sessionBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		sessionBean.addResourceRef(resourceRef);
	}

	
	/**
	 * Writes the description of the entity bean's current resource-ref to both bound
	 * resource-reference objects.
	 */
	private void __post_3334461(ProcessingContext __pc) throws SAXProcessorException {
		String __value__ = Functions.value(__pc);
		ResourceReference rr = (ResourceReference)__pc.getBoundObject("rr");
		ResourceRefMBeanImpl resourceRef = (ResourceRefMBeanImpl)__pc.getBoundObject("resourceRef");
		EntityMBeanImpl entityBean = (EntityMBeanImpl)__pc.getBoundObject("entityBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");


		rr.setDescription(__value__);
		resourceRef.setDescription(__value__);
	}

	
	/**
	 * Accepts one of eight wrapper class names, written fully qualified, for a session env-entry
	 * type: "java.lang.Integer" passes, "Integer" or "int" fail. The name is stored on both
	 * env-entry objects.
	 */
	private void __post_3376105(ProcessingContext __pc) throws SAXProcessorException, SAXValidationException {
		String __value__ = Functions.value(__pc);
		EnvEntryMBeanImpl envEntry = (EnvEntryMBeanImpl)__pc.getBoundObject("envEntry");
		EnvironmentEntry env = (EnvironmentEntry)__pc.getBoundObject("env");
		SessionMBeanImpl sessionBean = (SessionMBeanImpl)__pc.getBoundObject("sessionBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		if (__value__.length() == 0) throw new SAXValidationException("PAction[3376105](.ejb-jar.enterprise-beans.session.env-entry.env-entry-type.) must be a non-empty string");
		if (!"java.lang.String".equals(__value__) && !"java.lang.Integer".equals(__value__) && !"java.lang.Double".equals(__value__) && !"java.lang.Byte".equals(__value__) && !"java.lang.Short".equals(__value__) && !"java.lang.Long".equals(__value__) && !"java.lang.Float".equals(__value__) && !"java.lang.Boolean".equals(__value__)) throw new SAXValidationException("PAction[3376105](.ejb-jar.enterprise-beans.session.env-entry.env-entry-type.) must be one of the values: java.lang.String,java.lang.Integer,java.lang.Double,java.lang.Byte,java.lang.Short,java.lang.Long,java.lang.Float,java.lang.Boolean");
		env.setType(__value__);
		envEntry.setEnvEntryType(__value__);
	}

	
	/**
	 * Stores the description of a method inside a method-permission, without a length check.
	 */
	private void __post_3456720(ProcessingContext __pc) throws SAXProcessorException {
		String __value__ = Functions.value(__pc);
		MethodMBeanImpl method = (MethodMBeanImpl)__pc.getBoundObject("method");
		MethodPermissionMBeanImpl methodPermission = (MethodPermissionMBeanImpl)__pc.getBoundObject("methodPermission");
		AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)__pc.getBoundObject("ad");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");


		method.setDescription(__value__);
	}

	
	/**
	 * Entity counterpart of the session env-entry-type handler, with the same eight accepted fully
	 * qualified class names and the same dual store.
	 */
	private void __post_35008(ProcessingContext __pc) throws SAXProcessorException, SAXValidationException {
		String __value__ = Functions.value(__pc);
		EnvEntryMBeanImpl envEntry = (EnvEntryMBeanImpl)__pc.getBoundObject("envEntry");
		EnvironmentEntry env = (EnvironmentEntry)__pc.getBoundObject("env");
		EntityMBeanImpl entityBean = (EntityMBeanImpl)__pc.getBoundObject("entityBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		if (__value__.length() == 0) throw new SAXValidationException("PAction[35008](.ejb-jar.enterprise-beans.entity.env-entry.env-entry-type.) must be a non-empty string");
		if (!"java.lang.String".equals(__value__) && !"java.lang.Integer".equals(__value__) && !"java.lang.Double".equals(__value__) && !"java.lang.Byte".equals(__value__) && !"java.lang.Short".equals(__value__) && !"java.lang.Long".equals(__value__) && !"java.lang.Float".equals(__value__) && !"java.lang.Boolean".equals(__value__)) throw new SAXValidationException("PAction[35008](.ejb-jar.enterprise-beans.entity.env-entry.env-entry-type.) must be one of the values: java.lang.String,java.lang.Integer,java.lang.Double,java.lang.Byte,java.lang.Short,java.lang.Long,java.lang.Float,java.lang.Boolean");
		env.setType(__value__);
		envEntry.setEnvEntryType(__value__);
	}

	
	/**
	 * Adds the session bean's completed env-entry model to the bean when the env-entry element
	 * ends.
	 */
	private void __post_3547089(ProcessingContext __pc) throws SAXProcessorException {
		EnvEntryMBeanImpl envEntry = (EnvEntryMBeanImpl)__pc.getBoundObject("envEntry");
		EnvironmentEntry env = (EnvironmentEntry)__pc.getBoundObject("env");
		SessionMBeanImpl sessionBean = (SessionMBeanImpl)__pc.getBoundObject("sessionBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		sessionBean.addEnvEntry(envEntry);
	}

	
	/**
	 * Sets the session bean's implementation class name, rejecting empty text; the name is only
	 * stored, not resolved.
	 */
	private void __post_3727449(ProcessingContext __pc) throws SAXProcessorException, SAXValidationException {
		String __value__ = Functions.value(__pc);
		SessionMBeanImpl sessionBean = (SessionMBeanImpl)__pc.getBoundObject("sessionBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		if (__value__.length() == 0) throw new SAXValidationException("PAction[3727449](.ejb-jar.enterprise-beans.session.ejb-class.) must be a non-empty string");
		sessionBean.setEJBClass(__value__);
	}

	
	/**
	 * Accepts one of five resource factory type names, matched exactly, such as
	 * "javax.sql.DataSource"; others fail validation. The value is written to both
	 * resource-reference objects of the session's current resource-ref.
	 */
	private void __post_3744782(ProcessingContext __pc) throws SAXProcessorException, SAXValidationException {
		String __value__ = Functions.value(__pc);
		ResourceReference rr = (ResourceReference)__pc.getBoundObject("rr");
		ResourceRefMBeanImpl resourceRef = (ResourceRefMBeanImpl)__pc.getBoundObject("resourceRef");
		SessionMBeanImpl sessionBean = (SessionMBeanImpl)__pc.getBoundObject("sessionBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		if (__value__.length() == 0) throw new SAXValidationException("PAction[3744782](.ejb-jar.enterprise-beans.session.resource-ref.res-type.) must be a non-empty string");
		if (!"javax.sql.DataSource".equals(__value__) && !"javax.jms.QueueConnectionFactory".equals(__value__) && !"javax.jms.TopicConnectionFactory".equals(__value__) && !"java.net.URL".equals(__value__) && !"javax.mail.Session".equals(__value__)) throw new SAXValidationException("PAction[3744782](.ejb-jar.enterprise-beans.session.resource-ref.res-type.) must be one of the values: javax.sql.DataSource,javax.jms.QueueConnectionFactory,javax.jms.TopicConnectionFactory,java.net.URL,javax.mail.Session");
		rr.setResourceType(__value__);
		resourceRef.setResType(__value__);
	}

	
	/**
	 * Sets the cmp-field name on both the FieldDescriptor and the CMPFieldMBeanImpl, rejecting
	 * empty text; the field is added to the entity only when cmp-field ends.
	 */
	private void __post_3896421(ProcessingContext __pc) throws SAXProcessorException, SAXValidationException {
		String __value__ = Functions.value(__pc);
		FieldDescriptor f = (FieldDescriptor)__pc.getBoundObject("f");
		CMPFieldMBeanImpl field = (CMPFieldMBeanImpl)__pc.getBoundObject("field");
		EntityMBeanImpl entityBean = (EntityMBeanImpl)__pc.getBoundObject("entityBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		if (__value__.length() == 0) throw new SAXValidationException("PAction[3896421](.ejb-jar.enterprise-beans.entity.cmp-field.field-name.) must be a non-empty string");
		f.setName(__value__);
		field.setFieldName(__value__);
	}

	
	/**
	 * Adds the session bean's completed ejb-ref to the bean when the ejb-ref element ends.
	 */
	private void __post_3939074(ProcessingContext __pc) throws SAXProcessorException {
		EJBRefMBeanImpl ejbRef = (EJBRefMBeanImpl)__pc.getBoundObject("ejbRef");
		SessionMBeanImpl sessionBean = (SessionMBeanImpl)__pc.getBoundObject("sessionBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		sessionBean.addEJBRef(ejbRef);
	}

	
	/**
	 * Sets the session bean's name after rejecting empty text, then registers it through the
	 * inherited addEJBName. A false result is reported as a duplicate-name SAXValidationException
	 * built by EJBTextTextFormatter; the bean already carries the name at that point, since the
	 * setter runs first.
	 */
	private void __post_396617(ProcessingContext __pc) throws SAXProcessorException, SAXValidationException {
		String __value__ = Functions.value(__pc);
		SessionMBeanImpl sessionBean = (SessionMBeanImpl)__pc.getBoundObject("sessionBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		if (__value__.length() == 0) throw new SAXValidationException("PAction[396617](.ejb-jar.enterprise-beans.session.ejb-name.) must be a non-empty string");
		sessionBean.setEJBName(__value__);

		if (!addEJBName(__value__))
		{
			EJBTextTextFormatter f = new EJBTextTextFormatter();
			throw new SAXValidationException(f.duplicateEJBName(__value__));
		}
	}

	
	/**
	 * Accepts "Home" or "Remote", case-sensitively, as the interface of a container-transaction
	 * method; empty or other text raises SAXValidationException.
	 */
	private void __post_3967099(ProcessingContext __pc) throws SAXProcessorException, SAXValidationException {
		String __value__ = Functions.value(__pc);
		MethodMBeanImpl method = (MethodMBeanImpl)__pc.getBoundObject("method");
		ContainerTransactionMBeanImpl containerTX = (ContainerTransactionMBeanImpl)__pc.getBoundObject("containerTX");
		AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)__pc.getBoundObject("ad");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		if (__value__.length() == 0) throw new SAXValidationException("PAction[3967099](.ejb-jar.assembly-descriptor.container-transaction.method.method-intf.) must be a non-empty string");
		if (!"Home".equals(__value__) && !"Remote".equals(__value__)) throw new SAXValidationException("PAction[3967099](.ejb-jar.assembly-descriptor.container-transaction.method.method-intf.) must be one of the values: Home,Remote");
		method.setMethodIntf(__value__);
	}

	
	/**
	 * Writes the entity env-entry description to both env-entry objects without a length check.
	 */
	private void __post_4116479(ProcessingContext __pc) throws SAXProcessorException {
		String __value__ = Functions.value(__pc);
		EnvEntryMBeanImpl envEntry = (EnvEntryMBeanImpl)__pc.getBoundObject("envEntry");
		EnvironmentEntry env = (EnvironmentEntry)__pc.getBoundObject("env");
		EntityMBeanImpl entityBean = (EntityMBeanImpl)__pc.getBoundObject("entityBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");


		env.setDescription(__value__);
		envEntry.setDescription(__value__);
	}

	
	/**
	 * Sets the method name of a container-transaction method, rejecting empty text.
	 */
	private void __post_4141125(ProcessingContext __pc) throws SAXProcessorException, SAXValidationException {
		String __value__ = Functions.value(__pc);
		MethodMBeanImpl method = (MethodMBeanImpl)__pc.getBoundObject("method");
		ContainerTransactionMBeanImpl containerTX = (ContainerTransactionMBeanImpl)__pc.getBoundObject("containerTX");
		AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)__pc.getBoundObject("ad");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		if (__value__.length() == 0) throw new SAXValidationException("PAction[4141125](.ejb-jar.assembly-descriptor.container-transaction.method.method-name.) must be a non-empty string");
		method.setMethodName(__value__);
	}

	
	/**
	 * Accepts "Bean" or "Container", case-sensitively, as the session transaction type before
	 * storing it on the session bean.
	 */
	private void __post_415197(ProcessingContext __pc) throws SAXProcessorException, SAXValidationException {
		String __value__ = Functions.value(__pc);
		SessionMBeanImpl sessionBean = (SessionMBeanImpl)__pc.getBoundObject("sessionBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		if (__value__.length() == 0) throw new SAXValidationException("PAction[415197](.ejb-jar.enterprise-beans.session.transaction-type.) must be a non-empty string");
		if (!"Bean".equals(__value__) && !"Container".equals(__value__)) throw new SAXValidationException("PAction[415197](.ejb-jar.enterprise-beans.session.transaction-type.) must be one of the values: Bean,Container");
		sessionBean.setTransactionType(__value__);
	}

	
	/**
	 * Sets the session env-entry name on both env-entry objects, rejecting empty text.
	 */
	private void __post_4180192(ProcessingContext __pc) throws SAXProcessorException, SAXValidationException {
		String __value__ = Functions.value(__pc);
		EnvEntryMBeanImpl envEntry = (EnvEntryMBeanImpl)__pc.getBoundObject("envEntry");
		EnvironmentEntry env = (EnvironmentEntry)__pc.getBoundObject("env");
		SessionMBeanImpl sessionBean = (SessionMBeanImpl)__pc.getBoundObject("sessionBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		if (__value__.length() == 0) throw new SAXValidationException("PAction[4180192](.ejb-jar.enterprise-beans.session.env-entry.env-entry-name.) must be a non-empty string");
		env.setName(__value__);
		envEntry.setEnvEntryName(__value__);
	}

	
	/**
	 * Stores the description of the session bean's current ejb-ref without a length check.
	 */
	private void __post_4407860(ProcessingContext __pc) throws SAXProcessorException {
		String __value__ = Functions.value(__pc);
		EJBRefMBeanImpl ejbRef = (EJBRefMBeanImpl)__pc.getBoundObject("ejbRef");
		SessionMBeanImpl sessionBean = (SessionMBeanImpl)__pc.getBoundObject("sessionBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		ejbRef.setDescription(__value__);
	}

	
	/**
	 * Stores the jar-level large-icon text on the root EJBJarMBeanImpl without a check.
	 */
	private void __post_467840(ProcessingContext __pc) throws SAXProcessorException {
		String __value__ = Functions.value(__pc);
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		ejbJar.setLargeIcon(__value__);
	}

	
	/**
	 * Accepts "Entity" or "Session", case-sensitively, as the type of an entity bean's ejb-ref;
	 * other text fails validation.
	 */
	private void __post_4729123(ProcessingContext __pc) throws SAXProcessorException, SAXValidationException {
		String __value__ = Functions.value(__pc);
		EJBRefMBeanImpl ejbRef = (EJBRefMBeanImpl)__pc.getBoundObject("ejbRef");
		EntityMBeanImpl entityBean = (EntityMBeanImpl)__pc.getBoundObject("entityBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		if (__value__.length() == 0) throw new SAXValidationException("PAction[4729123](.ejb-jar.enterprise-beans.entity.ejb-ref.ejb-ref-type.) must be a non-empty string");
		if (!"Entity".equals(__value__) && !"Session".equals(__value__)) throw new SAXValidationException("PAction[4729123](.ejb-jar.enterprise-beans.entity.ejb-ref.ejb-ref-type.) must be one of the values: Entity,Session");
		ejbRef.setEJBRefType(__value__);
	}

	
	/**
	 * Stores the method permission's description without a length check.
	 */
	private void __post_4731602(ProcessingContext __pc) throws SAXProcessorException {
		String __value__ = Functions.value(__pc);
		MethodPermissionMBeanImpl methodPermission = (MethodPermissionMBeanImpl)__pc.getBoundObject("methodPermission");
		AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)__pc.getBoundObject("ad");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");


		methodPermission.setDescription(__value__);
	}

	
	/**
	 * Stores the jar-level description on the root EJBJarMBeanImpl without a check.
	 */
	private void __post_4762147(ProcessingContext __pc) throws SAXProcessorException {
		String __value__ = Functions.value(__pc);
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		ejbJar.setDescription(__value__);
	}

	
	/**
	 * Attaches the method-params collected for a container-transaction method to that method; this
	 * mirrors the method-permission variant but reads the params object bound under this path.
	 */
	private void __post_4781816(ProcessingContext __pc) throws SAXProcessorException {
		MethodParamsMBeanImpl params = (MethodParamsMBeanImpl)__pc.getBoundObject("params");
		MethodMBeanImpl method = (MethodMBeanImpl)__pc.getBoundObject("method");
		ContainerTransactionMBeanImpl containerTX = (ContainerTransactionMBeanImpl)__pc.getBoundObject("containerTX");
		AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)__pc.getBoundObject("ad");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		method.setMethodParams(params);
	}

	
	/**
	 * Sets the security role's name, rejecting empty text.
	 */
	private void __post_4821337(ProcessingContext __pc) throws SAXProcessorException, SAXValidationException {
		String __value__ = Functions.value(__pc);
		SecurityRoleMBeanImpl sr = (SecurityRoleMBeanImpl)__pc.getBoundObject("sr");
		AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)__pc.getBoundObject("ad");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		if (__value__.length() == 0) throw new SAXValidationException("PAction[4821337](.ejb-jar.assembly-descriptor.security-role.role-name.) must be a non-empty string");
		sr.setRoleName(__value__);
	}

	
	/**
	 * Last post handler to run, at the end of the root element: by now every child has been
	 * attached to ejbJar, so the completed model is passed to the ejbDescriptor inherited from
	 * DDLoader, which is where callers read the result.
	 */
	private void __post_4875224(ProcessingContext __pc) throws SAXProcessorException {
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		ejbDescriptor.setEJBJarMBean(ejbJar);
	}

	
	/**
	 * Sets the entity env-entry name on both env-entry objects, rejecting empty text.
	 */
	private void __post_5033532(ProcessingContext __pc) throws SAXProcessorException, SAXValidationException {
		String __value__ = Functions.value(__pc);
		EnvEntryMBeanImpl envEntry = (EnvEntryMBeanImpl)__pc.getBoundObject("envEntry");
		EnvironmentEntry env = (EnvironmentEntry)__pc.getBoundObject("env");
		EntityMBeanImpl entityBean = (EntityMBeanImpl)__pc.getBoundObject("entityBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		if (__value__.length() == 0) throw new SAXValidationException("PAction[5033532](.ejb-jar.enterprise-beans.entity.env-entry.env-entry-name.) must be a non-empty string");
		env.setName(__value__);
		envEntry.setEnvEntryName(__value__);
	}

	
	/**
	 * Accepts "Entity" or "Session", case-sensitively, as the type of a session bean's ejb-ref.
	 */
	private void __post_5123540(ProcessingContext __pc) throws SAXProcessorException, SAXValidationException {
		String __value__ = Functions.value(__pc);
		EJBRefMBeanImpl ejbRef = (EJBRefMBeanImpl)__pc.getBoundObject("ejbRef");
		SessionMBeanImpl sessionBean = (SessionMBeanImpl)__pc.getBoundObject("sessionBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		if (__value__.length() == 0) throw new SAXValidationException("PAction[5123540](.ejb-jar.enterprise-beans.session.ejb-ref.ejb-ref-type.) must be a non-empty string");
		if (!"Entity".equals(__value__) && !"Session".equals(__value__)) throw new SAXValidationException("PAction[5123540](.ejb-jar.enterprise-beans.session.ejb-ref.ejb-ref-type.) must be one of the values: Entity,Session");
		ejbRef.setEJBRefType(__value__);
	}

	
	/**
	 * Sets the name of the entity bean's current resource-ref on both resource-reference objects,
	 * rejecting empty text.
	 */
	private void __post_5394746(ProcessingContext __pc) throws SAXProcessorException, SAXValidationException {
		String __value__ = Functions.value(__pc);
		ResourceReference rr = (ResourceReference)__pc.getBoundObject("rr");
		ResourceRefMBeanImpl resourceRef = (ResourceRefMBeanImpl)__pc.getBoundObject("resourceRef");
		EntityMBeanImpl entityBean = (EntityMBeanImpl)__pc.getBoundObject("entityBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		if (__value__.length() == 0) throw new SAXValidationException("PAction[5394746](.ejb-jar.enterprise-beans.entity.resource-ref.res-ref-name.) must be a non-empty string");
		rr.setName(__value__);
		resourceRef.setResRefName(__value__);
	}

	
	/**
	 * Sets the bean name of a container-transaction method, then passes it with the jar to the
	 * inherited validateContainerTransaction. Because enterprise-beans precedes
	 * assembly-descriptor in the descriptor, its post handler has normally attached the beans to
	 * ejbJar before this check runs.
	 */
	private void __post_5394851(ProcessingContext __pc) throws SAXProcessorException, SAXValidationException {
		String __value__ = Functions.value(__pc);
		MethodMBeanImpl method = (MethodMBeanImpl)__pc.getBoundObject("method");
		ContainerTransactionMBeanImpl containerTX = (ContainerTransactionMBeanImpl)__pc.getBoundObject("containerTX");
		AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)__pc.getBoundObject("ad");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		if (__value__.length() == 0) throw new SAXValidationException("PAction[5394851](.ejb-jar.assembly-descriptor.container-transaction.method.ejb-name.) must be a non-empty string");

		String ejbName = __value__;
		method.setEJBName(ejbName);
		validateContainerTransaction(ejbJar, ejbName);
	}

	
	/**
	 * Stores the session bean's small-icon text without a check.
	 */
	private void __post_5424345(ProcessingContext __pc) throws SAXProcessorException {
		String __value__ = Functions.value(__pc);
		SessionMBeanImpl sessionBean = (SessionMBeanImpl)__pc.getBoundObject("sessionBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");


		sessionBean.setSmallIcon(__value__);
	}

	
	/**
	 * Stores the security role's description without a length check.
	 */
	private void __post_5685612(ProcessingContext __pc) throws SAXProcessorException {
		String __value__ = Functions.value(__pc);
		SecurityRoleMBeanImpl sr = (SecurityRoleMBeanImpl)__pc.getBoundObject("sr");
		AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)__pc.getBoundObject("ad");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");


		sr.setDescription(__value__);
	}

	
	/**
	 * Adds the completed CMPFieldMBeanImpl to the entity bean when cmp-field ends; only field is
	 * attached here, while f received the same name and description.
	 */
	private void __post_5745948(ProcessingContext __pc) throws SAXProcessorException {
		FieldDescriptor f = (FieldDescriptor)__pc.getBoundObject("f");
		CMPFieldMBeanImpl field = (CMPFieldMBeanImpl)__pc.getBoundObject("field");
		EntityMBeanImpl entityBean = (EntityMBeanImpl)__pc.getBoundObject("entityBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		entityBean.addCMPField(field);
	}

	
	/**
	 * Adds the finished session bean to the enterprise-beans container when the session element
	 * ends.
	 */
	private void __post_5770211(ProcessingContext __pc) throws SAXProcessorException {
		SessionMBeanImpl sessionBean = (SessionMBeanImpl)__pc.getBoundObject("sessionBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		mbeb.addSession(sessionBean);
	}

	
	/**
	 * Accepts only "True" or "False", with capital first letters, and converts to a boolean by
	 * comparing with "True", so "True" gives true and "False" gives false; "true" is rejected by
	 * the check above rather than read as false.
	 */
	private void __post_5897553(ProcessingContext __pc) throws SAXProcessorException, SAXValidationException {
		String __value__ = Functions.value(__pc);
		EntityMBeanImpl entityBean = (EntityMBeanImpl)__pc.getBoundObject("entityBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		if (__value__.length() == 0) throw new SAXValidationException("PAction[5897553](.ejb-jar.enterprise-beans.entity.reentrant.) must be a non-empty string");
		if (!"True".equals(__value__) && !"False".equals(__value__)) throw new SAXValidationException("PAction[5897553](.ejb-jar.enterprise-beans.entity.reentrant.) must be one of the values: True,False");
		entityBean.setReentrant("True".equals(__value__));
	}

	
	/**
	 * Sets the entity bean's primary-key field name, rejecting empty text; the name is not checked
	 * against the bean's cmp-fields here.
	 */
	private void __post_595618(ProcessingContext __pc) throws SAXProcessorException, SAXValidationException {
		String __value__ = Functions.value(__pc);
		EntityMBeanImpl entityBean = (EntityMBeanImpl)__pc.getBoundObject("entityBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		if (__value__.length() == 0) throw new SAXValidationException("PAction[595618](.ejb-jar.enterprise-beans.entity.primkey-field.) must be a non-empty string");
		entityBean.setPrimkeyField(__value__);
	}

	
	/**
	 * Stores the description of a container-transaction method without a length check.
	 */
	private void __post_597230(ProcessingContext __pc) throws SAXProcessorException {
		String __value__ = Functions.value(__pc);
		MethodMBeanImpl method = (MethodMBeanImpl)__pc.getBoundObject("method");
		ContainerTransactionMBeanImpl containerTX = (ContainerTransactionMBeanImpl)__pc.getBoundObject("containerTX");
		AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)__pc.getBoundObject("ad");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");


		method.setDescription(__value__);
	}

	
	/**
	 * Sets the bean name of a method-permission method, rejecting empty text; unlike the
	 * container-transaction variant, no further validation call follows.
	 */
	private void __post_5984111(ProcessingContext __pc) throws SAXProcessorException, SAXValidationException {
		String __value__ = Functions.value(__pc);
		MethodMBeanImpl method = (MethodMBeanImpl)__pc.getBoundObject("method");
		MethodPermissionMBeanImpl methodPermission = (MethodPermissionMBeanImpl)__pc.getBoundObject("methodPermission");
		AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)__pc.getBoundObject("ad");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		if (__value__.length() == 0) throw new SAXValidationException("PAction[5984111](.ejb-jar.assembly-descriptor.method-permission.method.ejb-name.) must be a non-empty string");
		method.setEJBName(__value__);
	}

	
	/**
	 * Stores the entity bean's description without a length check.
	 */
	private void __post_6183504(ProcessingContext __pc) throws SAXProcessorException {
		String __value__ = Functions.value(__pc);
		EntityMBeanImpl entityBean = (EntityMBeanImpl)__pc.getBoundObject("entityBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");


		entityBean.setDescription(__value__);
	}

	
	/**
	 * Appends one parameter type to the params object bound at the enclosing method-params
	 * element; parameter text gets no length check.
	 */
	private void __post_6194169(ProcessingContext __pc) throws SAXProcessorException {
		String __value__ = Functions.value(__pc);
		MethodParamsMBeanImpl params = (MethodParamsMBeanImpl)__pc.getBoundObject("params");
		MethodMBeanImpl method = (MethodMBeanImpl)__pc.getBoundObject("method");
		MethodPermissionMBeanImpl methodPermission = (MethodPermissionMBeanImpl)__pc.getBoundObject("methodPermission");
		AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)__pc.getBoundObject("ad");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		params.addMethodParam(__value__);
	}

	
	/**
	 * Sets the role link of the session bean's current security-role-ref, rejecting empty text.
	 */
	private void __post_6356783(ProcessingContext __pc) throws SAXProcessorException, SAXValidationException {
		String __value__ = Functions.value(__pc);
		SecurityRoleRefMBeanImpl securityRoleRef = (SecurityRoleRefMBeanImpl)__pc.getBoundObject("securityRoleRef");
		SessionMBeanImpl sessionBean = (SessionMBeanImpl)__pc.getBoundObject("sessionBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		if (__value__.length() == 0) throw new SAXValidationException("PAction[6356783](.ejb-jar.enterprise-beans.session.security-role-ref.role-link.) must be a non-empty string");
		securityRoleRef.setRoleLink(__value__);
	}

	
	/**
	 * Stores a non-empty session env-entry value as text on both env-entry objects.
	 */
	private void __post_6386057(ProcessingContext __pc) throws SAXProcessorException, SAXValidationException {
		String __value__ = Functions.value(__pc);
		EnvEntryMBeanImpl envEntry = (EnvEntryMBeanImpl)__pc.getBoundObject("envEntry");
		EnvironmentEntry env = (EnvironmentEntry)__pc.getBoundObject("env");
		SessionMBeanImpl sessionBean = (SessionMBeanImpl)__pc.getBoundObject("sessionBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		if (__value__.length() == 0) throw new SAXValidationException("PAction[6386057](.ejb-jar.enterprise-beans.session.env-entry.env-entry-value.) must be a non-empty string");
		env.setValue(__value__);
		envEntry.setEnvEntryValue(__value__);
	}

	
	/**
	 * Sets the role name of the session bean's current security-role-ref, rejecting empty text.
	 */
	private void __post_6418703(ProcessingContext __pc) throws SAXProcessorException, SAXValidationException {
		String __value__ = Functions.value(__pc);
		SecurityRoleRefMBeanImpl securityRoleRef = (SecurityRoleRefMBeanImpl)__pc.getBoundObject("securityRoleRef");
		SessionMBeanImpl sessionBean = (SessionMBeanImpl)__pc.getBoundObject("sessionBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		if (__value__.length() == 0) throw new SAXValidationException("PAction[6418703](.ejb-jar.enterprise-beans.session.security-role-ref.role-name.) must be a non-empty string");
		securityRoleRef.setRoleName(__value__);
	}

	
	/**
	 * Sets the role link of the entity bean's current security-role-ref, rejecting empty text.
	 */
	private void __post_6478569(ProcessingContext __pc) throws SAXProcessorException, SAXValidationException {
		String __value__ = Functions.value(__pc);
		SecurityRoleRefMBeanImpl securityRoleRef = (SecurityRoleRefMBeanImpl)__pc.getBoundObject("securityRoleRef");
		EntityMBeanImpl entityBean = (EntityMBeanImpl)__pc.getBoundObject("entityBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		if (__value__.length() == 0) throw new SAXValidationException("PAction[6478569](.ejb-jar.enterprise-beans.entity.security-role-ref.role-link.) must be a non-empty string");
		securityRoleRef.setRoleLink(__value__);
	}

	
	/**
	 * Adds the completed security-role-ref to the entity bean when the element ends.
	 */
	private void __post_6616781(ProcessingContext __pc) throws SAXProcessorException {
		SecurityRoleRefMBeanImpl securityRoleRef = (SecurityRoleRefMBeanImpl)__pc.getBoundObject("securityRoleRef");
		EntityMBeanImpl entityBean = (EntityMBeanImpl)__pc.getBoundObject("entityBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		entityBean.addSecurityRoleRef(securityRoleRef);
	}

	
	/**
	 * Stores the name of the entity bean's current ejb-ref; this handler has no length check, so
	 * an empty name is stored.
	 */
	private void __post_6662015(ProcessingContext __pc) throws SAXProcessorException {
		String __value__ = Functions.value(__pc);
		EJBRefMBeanImpl ejbRef = (EJBRefMBeanImpl)__pc.getBoundObject("ejbRef");
		EntityMBeanImpl entityBean = (EntityMBeanImpl)__pc.getBoundObject("entityBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");


		ejbRef.setEJBRefName(__value__);
	}

	
	/**
	 * Stores the name of the session bean's current ejb-ref, without a length check.
	 */
	private void __post_6726187(ProcessingContext __pc) throws SAXProcessorException {
		String __value__ = Functions.value(__pc);
		EJBRefMBeanImpl ejbRef = (EJBRefMBeanImpl)__pc.getBoundObject("ejbRef");
		SessionMBeanImpl sessionBean = (SessionMBeanImpl)__pc.getBoundObject("sessionBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");


		ejbRef.setEJBRefName(__value__);
	}

	
	/**
	 * Sets the remote interface name of the entity bean's current ejb-ref, rejecting empty text.
	 */
	private void __post_7192691(ProcessingContext __pc) throws SAXProcessorException, SAXValidationException {
		String __value__ = Functions.value(__pc);
		EJBRefMBeanImpl ejbRef = (EJBRefMBeanImpl)__pc.getBoundObject("ejbRef");
		EntityMBeanImpl entityBean = (EntityMBeanImpl)__pc.getBoundObject("entityBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		if (__value__.length() == 0) throw new SAXValidationException("PAction[7192691](.ejb-jar.enterprise-beans.entity.ejb-ref.remote.) must be a non-empty string");
		ejbRef.setRemote(__value__);
	}

	
	/**
	 * Stores the description of the entity bean's current ejb-ref without a length check.
	 */
	private void __post_7206987(ProcessingContext __pc) throws SAXProcessorException {
		String __value__ = Functions.value(__pc);
		EJBRefMBeanImpl ejbRef = (EJBRefMBeanImpl)__pc.getBoundObject("ejbRef");
		EntityMBeanImpl entityBean = (EntityMBeanImpl)__pc.getBoundObject("entityBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");


		ejbRef.setDescription(__value__);
	}

	
	/**
	 * Entity counterpart of the session res-type handler: the same five exact type names pass, and
	 * the value goes to both resource-reference objects.
	 */
	private void __post_7226952(ProcessingContext __pc) throws SAXProcessorException, SAXValidationException {
		String __value__ = Functions.value(__pc);
		ResourceReference rr = (ResourceReference)__pc.getBoundObject("rr");
		ResourceRefMBeanImpl resourceRef = (ResourceRefMBeanImpl)__pc.getBoundObject("resourceRef");
		EntityMBeanImpl entityBean = (EntityMBeanImpl)__pc.getBoundObject("entityBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		if (__value__.length() == 0) throw new SAXValidationException("PAction[7226952](.ejb-jar.enterprise-beans.entity.resource-ref.res-type.) must be a non-empty string");
		if (!"javax.sql.DataSource".equals(__value__) && !"javax.jms.QueueConnectionFactory".equals(__value__) && !"javax.jms.TopicConnectionFactory".equals(__value__) && !"java.net.URL".equals(__value__) && !"javax.mail.Session".equals(__value__)) throw new SAXValidationException("PAction[7226952](.ejb-jar.enterprise-beans.entity.resource-ref.res-type.) must be one of the values: javax.sql.DataSource,javax.jms.QueueConnectionFactory,javax.jms.TopicConnectionFactory,java.net.URL,javax.mail.Session");
		rr.setResourceType(__value__);
		resourceRef.setResType(__value__);
	}

	
	/**
	 * Stores the session bean's large-icon text without a check.
	 */
	private void __post_7296258(ProcessingContext __pc) throws SAXProcessorException {
		String __value__ = Functions.value(__pc);
		SessionMBeanImpl sessionBean = (SessionMBeanImpl)__pc.getBoundObject("sessionBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");


		sessionBean.setLargeIcon(__value__);
	}

	
	/**
	 * Adds the completed security-role-ref to the session bean when the element ends.
	 */
	private void __post_7311703(ProcessingContext __pc) throws SAXProcessorException {
		SecurityRoleRefMBeanImpl securityRoleRef = (SecurityRoleRefMBeanImpl)__pc.getBoundObject("securityRoleRef");
		SessionMBeanImpl sessionBean = (SessionMBeanImpl)__pc.getBoundObject("sessionBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		sessionBean.addSecurityRoleRef(securityRoleRef);
	}

	
	/**
	 * Sets the entity bean's implementation class name, rejecting empty text.
	 */
	private void __post_7316596(ProcessingContext __pc) throws SAXProcessorException, SAXValidationException {
		String __value__ = Functions.value(__pc);
		EntityMBeanImpl entityBean = (EntityMBeanImpl)__pc.getBoundObject("entityBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		if (__value__.length() == 0) throw new SAXValidationException("PAction[7316596](.ejb-jar.enterprise-beans.entity.ejb-class.) must be a non-empty string");
		entityBean.setEJBClass(__value__);
	}

	
	/**
	 * Sets the entity bean's primary-key class name, rejecting empty text; the class is not loaded
	 * here.
	 */
	private void __post_7628958(ProcessingContext __pc) throws SAXProcessorException, SAXValidationException {
		String __value__ = Functions.value(__pc);
		EntityMBeanImpl entityBean = (EntityMBeanImpl)__pc.getBoundObject("entityBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		if (__value__.length() == 0) throw new SAXValidationException("PAction[7628958](.ejb-jar.enterprise-beans.entity.prim-key-class.) must be a non-empty string");
		entityBean.setPrimKeyClass(__value__);
	}

	
	/**
	 * Stores the entity bean's small-icon text without a check.
	 */
	private void __post_7652266(ProcessingContext __pc) throws SAXProcessorException {
		String __value__ = Functions.value(__pc);
		EntityMBeanImpl entityBean = (EntityMBeanImpl)__pc.getBoundObject("entityBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");


		entityBean.setSmallIcon(__value__);
	}

	
	/**
	 * Accepts "Home" or "Remote", case-sensitively, as the interface of a method-permission
	 * method.
	 */
	private void __post_7721862(ProcessingContext __pc) throws SAXProcessorException, SAXValidationException {
		String __value__ = Functions.value(__pc);
		MethodMBeanImpl method = (MethodMBeanImpl)__pc.getBoundObject("method");
		MethodPermissionMBeanImpl methodPermission = (MethodPermissionMBeanImpl)__pc.getBoundObject("methodPermission");
		AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)__pc.getBoundObject("ad");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		if (__value__.length() == 0) throw new SAXValidationException("PAction[7721862](.ejb-jar.assembly-descriptor.method-permission.method.method-intf.) must be a non-empty string");
		if (!"Home".equals(__value__) && !"Remote".equals(__value__)) throw new SAXValidationException("PAction[7721862](.ejb-jar.assembly-descriptor.method-permission.method.method-intf.) must be one of the values: Home,Remote");
		method.setMethodIntf(__value__);
	}

	
	/**
	 * Sets the name of the session bean's current resource-ref on both resource-reference objects,
	 * rejecting empty text.
	 */
	private void __post_7804298(ProcessingContext __pc) throws SAXProcessorException, SAXValidationException {
		String __value__ = Functions.value(__pc);
		ResourceReference rr = (ResourceReference)__pc.getBoundObject("rr");
		ResourceRefMBeanImpl resourceRef = (ResourceRefMBeanImpl)__pc.getBoundObject("resourceRef");
		SessionMBeanImpl sessionBean = (SessionMBeanImpl)__pc.getBoundObject("sessionBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		if (__value__.length() == 0) throw new SAXValidationException("PAction[7804298](.ejb-jar.enterprise-beans.session.resource-ref.res-ref-name.) must be a non-empty string");
		rr.setName(__value__);
		resourceRef.setResRefName(__value__);
	}

	
	/**
	 * Sets the home interface name of the session bean's current ejb-ref, rejecting empty text.
	 */
	private void __post_7861568(ProcessingContext __pc) throws SAXProcessorException, SAXValidationException {
		String __value__ = Functions.value(__pc);
		EJBRefMBeanImpl ejbRef = (EJBRefMBeanImpl)__pc.getBoundObject("ejbRef");
		SessionMBeanImpl sessionBean = (SessionMBeanImpl)__pc.getBoundObject("sessionBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		if (__value__.length() == 0) throw new SAXValidationException("PAction[7861568](.ejb-jar.enterprise-beans.session.ejb-ref.home.) must be a non-empty string");
		ejbRef.setHome(__value__);
	}

	
	/**
	 * Appends one parameter type to a container-transaction method's params object, without a
	 * length check.
	 */
	private void __post_7970805(ProcessingContext __pc) throws SAXProcessorException {
		String __value__ = Functions.value(__pc);
		MethodParamsMBeanImpl params = (MethodParamsMBeanImpl)__pc.getBoundObject("params");
		MethodMBeanImpl method = (MethodMBeanImpl)__pc.getBoundObject("method");
		ContainerTransactionMBeanImpl containerTX = (ContainerTransactionMBeanImpl)__pc.getBoundObject("containerTX");
		AssemblyDescriptorMBeanImpl ad = (AssemblyDescriptorMBeanImpl)__pc.getBoundObject("ad");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		params.addMethodParam(__value__);
	}

	
	/**
	 * Sets the role name of the entity bean's current security-role-ref, rejecting empty text.
	 */
	private void __post_798709(ProcessingContext __pc) throws SAXProcessorException, SAXValidationException {
		String __value__ = Functions.value(__pc);
		SecurityRoleRefMBeanImpl securityRoleRef = (SecurityRoleRefMBeanImpl)__pc.getBoundObject("securityRoleRef");
		EntityMBeanImpl entityBean = (EntityMBeanImpl)__pc.getBoundObject("entityBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		if (__value__.length() == 0) throw new SAXValidationException("PAction[798709](.ejb-jar.enterprise-beans.entity.security-role-ref.role-name.) must be a non-empty string");
		securityRoleRef.setRoleName(__value__);
	}

	
	/**
	 * Entity counterpart of the session ejb-name handler: stores the name first, then calls the
	 * same inherited addEJBName, so session and entity names pass through one duplicate check, and
	 * a false result raises the formatted duplicate-name error.
	 */
	private void __post_8006049(ProcessingContext __pc) throws SAXProcessorException, SAXValidationException {
		String __value__ = Functions.value(__pc);
		EntityMBeanImpl entityBean = (EntityMBeanImpl)__pc.getBoundObject("entityBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		if (__value__.length() == 0) throw new SAXValidationException("PAction[8006049](.ejb-jar.enterprise-beans.entity.ejb-name.) must be a non-empty string");
		entityBean.setEJBName(__value__);

		if (!addEJBName(__value__))
		{
			EJBTextTextFormatter f = new EJBTextTextFormatter();
			throw new SAXValidationException(f.duplicateEJBName(__value__));
		}
	}

	
	/**
	 * Sets the session bean's remote interface name, rejecting empty text.
	 */
	private void __post_8087689(ProcessingContext __pc) throws SAXProcessorException, SAXValidationException {
		String __value__ = Functions.value(__pc);
		SessionMBeanImpl sessionBean = (SessionMBeanImpl)__pc.getBoundObject("sessionBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		if (__value__.length() == 0) throw new SAXValidationException("PAction[8087689](.ejb-jar.enterprise-beans.session.remote.) must be a non-empty string");
		sessionBean.setRemote(__value__);
	}

	
	/**
	 * Adds the completed resource reference MBean to the entity bean when resource-ref ends.
	 */
	private void __post_8215850(ProcessingContext __pc) throws SAXProcessorException {
		ResourceReference rr = (ResourceReference)__pc.getBoundObject("rr");
		ResourceRefMBeanImpl resourceRef = (ResourceRefMBeanImpl)__pc.getBoundObject("resourceRef");
		EntityMBeanImpl entityBean = (EntityMBeanImpl)__pc.getBoundObject("entityBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		entityBean.addResourceRef(resourceRef);
	}

	
	/**
	 * Stores the ejb-client-jar text on the root EJBJarMBeanImpl without a check.
	 */
	private void __post_8306951(ProcessingContext __pc) throws SAXProcessorException {
		String __value__ = Functions.value(__pc);
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		ejbJar.setEJBClientJar(__value__);
	}

	
	/**
	 * Adds the finished entity bean to the enterprise-beans container when the entity element
	 * ends.
	 */
	private void __post_917240(ProcessingContext __pc) throws SAXProcessorException {
		EntityMBeanImpl entityBean = (EntityMBeanImpl)__pc.getBoundObject("entityBean");
		EnterpriseBeansMBeanImpl mbeb = (EnterpriseBeansMBeanImpl)__pc.getBoundObject("mbeb");
		EJBJarMBeanImpl ejbJar = (EJBJarMBeanImpl)__pc.getBoundObject("ejbJar");

		mbeb.addEntity(entityBean);
	}

/**
*	PRE Processor Methods bind newly created beans to the context.
*/

	
	private void __pre_1038724(ProcessingContext __pc) {

		// A fresh MethodMBeanImpl per method element means consecutive methods in one permission
		// never share fields; its child handlers fill it and the post handler adds it to the
		// permission.
		MethodMBeanImpl method = new MethodMBeanImpl();
		__pc.addBoundObject(method, "method");

	}

	
	/**
	 * Leaf elements such as this one have nothing to prepare at their start; their value is only
	 * known once the text has been read, so all their work is in the post handler.
	 */
	private void __pre_1114176(ProcessingContext __pc) {
	}

	
	private void __pre_1122806(ProcessingContext __pc) {
	}

	
	private void __pre_1143791(ProcessingContext __pc) {
	}

	
	private void __pre_1156981(ProcessingContext __pc) {
	}

	
	private void __pre_1169601(ProcessingContext __pc) {
	}

	
	private void __pre_1182186(ProcessingContext __pc) {
	}

	
	private void __pre_1187613(ProcessingContext __pc) {
	}

	
	/**
	 * Binds a new EJBRefMBeanImpl for each ejb-ref in an entity bean; its child handlers fill it
	 * and the post handler adds it to the bean.
	 */
	private void __pre_1188385(ProcessingContext __pc) {

		EJBRefMBeanImpl ejbRef = new EJBRefMBeanImpl();
		__pc.addBoundObject(ejbRef, "ejbRef");

	}

	
	private void __pre_1200423(ProcessingContext __pc) {
	}

	
	/**
	 * Binds a new SecurityRoleMBeanImpl at the start of each security-role, for the role-name and
	 * description handlers to fill.
	 */
	private void __pre_126452(ProcessingContext __pc) {

		SecurityRoleMBeanImpl sr = new SecurityRoleMBeanImpl();
		__pc.addBoundObject(sr, "sr");

	}

	
	private void __pre_1425539(ProcessingContext __pc) {
	}

	
	/**
	 * Binds a new container transaction at the start of each container-transaction element, so its
	 * methods and attribute stay separate from other transactions.
	 */
	private void __pre_1485646(ProcessingContext __pc) {

		ContainerTransactionMBeanImpl containerTX = new ContainerTransactionMBeanImpl();
		__pc.addBoundObject(containerTX, "containerTX");

	}

	
	private void __pre_1652601(ProcessingContext __pc) {
	}

	
	private void __pre_1665051(ProcessingContext __pc) {
	}

	
	private void __pre_1702172(ProcessingContext __pc) {
	}

	
	private void __pre_1760304(ProcessingContext __pc) {
	}

	
	private void __pre_1903183(ProcessingContext __pc) {
	}

	
	/**
	 * Binds the enterprise-beans container that session and entity end handlers add their beans
	 * to.
	 */
	private void __pre_2043617(ProcessingContext __pc) {

		EnterpriseBeansMBeanImpl mbeb = new EnterpriseBeansMBeanImpl();
		__pc.addBoundObject(mbeb, "mbeb");

	}

	
	private void __pre_2145913(ProcessingContext __pc) {
	}

	
	private void __pre_2280886(ProcessingContext __pc) {
	}

	
	/**
	 * Binds the assembly descriptor under "ad" for the permission, transaction and security-role
	 * handlers nested inside it.
	 */
	private void __pre_2385665(ProcessingContext __pc) {

		AssemblyDescriptorMBeanImpl ad = new AssemblyDescriptorMBeanImpl();
		__pc.addBoundObject(ad, "ad");

	}

	
	/**
	 * Binds two objects per entity env-entry, an MBean and an EnvironmentEntry, under separate
	 * names; the child handlers write every value to both.
	 */
	private void __pre_2494820(ProcessingContext __pc) {

		EnvEntryMBeanImpl envEntry = new EnvEntryMBeanImpl();
		__pc.addBoundObject(envEntry, "envEntry");
		EnvironmentEntry env = new EnvironmentEntry();
		__pc.addBoundObject(env, "env");

	}

	
	private void __pre_2570525(ProcessingContext __pc) {
	}

	
	private void __pre_2590403(ProcessingContext __pc) {
	}

	
	private void __pre_2749365(ProcessingContext __pc) {
	}

	
	/**
	 * Binds a new MethodMBeanImpl for a container-transaction method under the same name "method"
	 * that method-permission methods use; each handler reads the object of the method element it
	 * sits in.
	 */
	private void __pre_2773808(ProcessingContext __pc) {

		MethodMBeanImpl method = new MethodMBeanImpl();
		__pc.addBoundObject(method, "method");

	}

	
	/**
	 * Binds a new permission object at the start of each method-permission, collecting role names
	 * and methods until it ends.
	 */
	private void __pre_28021(ProcessingContext __pc) {

		MethodPermissionMBeanImpl methodPermission = new MethodPermissionMBeanImpl();
		__pc.addBoundObject(methodPermission, "methodPermission");

	}

	
	private void __pre_2864404(ProcessingContext __pc) {
	}

	
	private void __pre_2943240(ProcessingContext __pc) {
	}

	
	private void __pre_2961925(ProcessingContext __pc) {
	}

	
	private void __pre_2989062(ProcessingContext __pc) {
	}

	
	private void __pre_3082649(ProcessingContext __pc) {
	}

	
	private void __pre_3086625(ProcessingContext __pc) {
	}

	
	private void __pre_3113816(ProcessingContext __pc) {
	}

	
	/**
	 * Binds an empty params collection for a method-permission method; method-param handlers
	 * append to it and the method-params post handler attaches it.
	 */
	private void __pre_322628(ProcessingContext __pc) {

		MethodParamsMBeanImpl params = new MethodParamsMBeanImpl();
		__pc.addBoundObject(params, "params");

	}

	
	private void __pre_3254885(ProcessingContext __pc) {
	}

	
	/**
	 * Binds both resource-reference objects for a session resource-ref; the child handlers write
	 * each value to both of them.
	 */
	private void __pre_33177(ProcessingContext __pc) {

		ResourceReference rr = new ResourceReference();
		__pc.addBoundObject(rr, "rr");
		ResourceRefMBeanImpl resourceRef = new ResourceRefMBeanImpl();
		__pc.addBoundObject(resourceRef, "resourceRef");

	}

	
	private void __pre_3334461(ProcessingContext __pc) {
	}

	
	private void __pre_3376105(ProcessingContext __pc) {
	}

	
	private void __pre_3456720(ProcessingContext __pc) {
	}

	
	private void __pre_35008(ProcessingContext __pc) {
	}

	
	/**
	 * Binds the two env-entry objects for a session env-entry, mirroring the entity variant.
	 */
	private void __pre_3547089(ProcessingContext __pc) {

		EnvEntryMBeanImpl envEntry = new EnvEntryMBeanImpl();
		__pc.addBoundObject(envEntry, "envEntry");
		EnvironmentEntry env = new EnvironmentEntry();
		__pc.addBoundObject(env, "env");

	}

	
	private void __pre_3727449(ProcessingContext __pc) {
	}

	
	private void __pre_3744782(ProcessingContext __pc) {
	}

	
	private void __pre_3896421(ProcessingContext __pc) {
	}

	
	/**
	 * Binds a new EJBRefMBeanImpl for each ejb-ref in a session bean.
	 */
	private void __pre_3939074(ProcessingContext __pc) {

		EJBRefMBeanImpl ejbRef = new EJBRefMBeanImpl();
		__pc.addBoundObject(ejbRef, "ejbRef");

	}

	
	/**
	 * Nothing happens at the start of a session ejb-name; the duplicate check runs in the post
	 * handler once the name text is known.
	 */
	private void __pre_396617(ProcessingContext __pc) {
	}

	
	private void __pre_3967099(ProcessingContext __pc) {
	}

	
	private void __pre_4116479(ProcessingContext __pc) {
	}

	
	private void __pre_4141125(ProcessingContext __pc) {
	}

	
	private void __pre_415197(ProcessingContext __pc) {
	}

	
	private void __pre_4180192(ProcessingContext __pc) {
	}

	
	private void __pre_4407860(ProcessingContext __pc) {
	}

	
	private void __pre_467840(ProcessingContext __pc) {
	}

	
	private void __pre_4729123(ProcessingContext __pc) {
	}

	
	private void __pre_4731602(ProcessingContext __pc) {
	}

	
	private void __pre_4762147(ProcessingContext __pc) {
	}

	
	/**
	 * Binds an empty params collection for a container-transaction method, filled by its
	 * method-param handlers.
	 */
	private void __pre_4781816(ProcessingContext __pc) {

		MethodParamsMBeanImpl params = new MethodParamsMBeanImpl();
		__pc.addBoundObject(params, "params");

	}

	
	private void __pre_4821337(ProcessingContext __pc) {
	}

	
	/**
	 * Creates the root model first, before any other handler can run, so every later handler finds
	 * "ejbJar" bound.
	 */
	private void __pre_4875224(ProcessingContext __pc) {

		EJBJarMBeanImpl ejbJar = new EJBJarMBeanImpl();
		__pc.addBoundObject(ejbJar, "ejbJar");

	}

	
	private void __pre_5033532(ProcessingContext __pc) {
	}

	
	private void __pre_5123540(ProcessingContext __pc) {
	}

	
	private void __pre_5394746(ProcessingContext __pc) {
	}

	
	/**
	 * No preparation at the start of a container-transaction ejb-name; validation waits for the
	 * text in the post handler.
	 */
	private void __pre_5394851(ProcessingContext __pc) {
	}

	
	private void __pre_5424345(ProcessingContext __pc) {
	}

	
	private void __pre_5685612(ProcessingContext __pc) {
	}

	
	/**
	 * Binds both the FieldDescriptor and the CMPFieldMBeanImpl for a cmp-field; name and
	 * description handlers write to both.
	 */
	private void __pre_5745948(ProcessingContext __pc) {

		FieldDescriptor f = new FieldDescriptor();
		__pc.addBoundObject(f, "f");
		CMPFieldMBeanImpl field = new CMPFieldMBeanImpl();
		__pc.addBoundObject(field, "field");

	}

	
	/**
	 * Binds a new SessionMBeanImpl at the start of each session element; all session handlers
	 * nested inside read it.
	 */
	private void __pre_5770211(ProcessingContext __pc) {

		SessionMBeanImpl sessionBean = new SessionMBeanImpl();
		__pc.addBoundObject(sessionBean, "sessionBean");

	}

	
	private void __pre_5897553(ProcessingContext __pc) {
	}

	
	private void __pre_595618(ProcessingContext __pc) {
	}

	
	private void __pre_597230(ProcessingContext __pc) {
	}

	
	private void __pre_5984111(ProcessingContext __pc) {
	}

	
	private void __pre_6183504(ProcessingContext __pc) {
	}

	
	private void __pre_6194169(ProcessingContext __pc) {
	}

	
	private void __pre_6356783(ProcessingContext __pc) {
	}

	
	private void __pre_6386057(ProcessingContext __pc) {
	}

	
	private void __pre_6418703(ProcessingContext __pc) {
	}

	
	private void __pre_6478569(ProcessingContext __pc) {
	}

	
	/**
	 * Binds a new security-role-ref for an entity bean, filled by role-name, role-link and
	 * description handlers.
	 */
	private void __pre_6616781(ProcessingContext __pc) {

		SecurityRoleRefMBeanImpl securityRoleRef = new SecurityRoleRefMBeanImpl();
		__pc.addBoundObject(securityRoleRef, "securityRoleRef");

	}

	
	private void __pre_6662015(ProcessingContext __pc) {
	}

	
	private void __pre_6726187(ProcessingContext __pc) {
	}

	
	private void __pre_7192691(ProcessingContext __pc) {
	}

	
	private void __pre_7206987(ProcessingContext __pc) {
	}

	
	private void __pre_7226952(ProcessingContext __pc) {
	}

	
	private void __pre_7296258(ProcessingContext __pc) {
	}

	
	/**
	 * Binds a new security-role-ref for a session bean, mirroring the entity variant.
	 */
	private void __pre_7311703(ProcessingContext __pc) {

		SecurityRoleRefMBeanImpl securityRoleRef = new SecurityRoleRefMBeanImpl();
		__pc.addBoundObject(securityRoleRef, "securityRoleRef");

	}

	
	private void __pre_7316596(ProcessingContext __pc) {
	}

	
	private void __pre_7628958(ProcessingContext __pc) {
	}

	
	private void __pre_7652266(ProcessingContext __pc) {
	}

	
	private void __pre_7721862(ProcessingContext __pc) {
	}

	
	private void __pre_7804298(ProcessingContext __pc) {
	}

	
	private void __pre_7861568(ProcessingContext __pc) {
	}

	
	private void __pre_7970805(ProcessingContext __pc) {
	}

	
	private void __pre_798709(ProcessingContext __pc) {
	}

	
	/**
	 * No preparation at entity ejb-name start; name storage and the duplicate check both happen at
	 * its end.
	 */
	private void __pre_8006049(ProcessingContext __pc) {
	}

	
	private void __pre_8087689(ProcessingContext __pc) {
	}

	
	/**
	 * Binds both resource-reference objects for an entity resource-ref.
	 */
	private void __pre_8215850(ProcessingContext __pc) {

		ResourceReference rr = new ResourceReference();
		__pc.addBoundObject(rr, "rr");
		ResourceRefMBeanImpl resourceRef = new ResourceRefMBeanImpl();
		__pc.addBoundObject(resourceRef, "resourceRef");

	}

	
	private void __pre_8306951(ProcessingContext __pc) {
	}

	
	/**
	 * Binds a new EntityMBeanImpl at the start of each entity element; all entity handlers nested
	 * inside read it.
	 */
	private void __pre_917240(ProcessingContext __pc) {

		EntityMBeanImpl entityBean = new EntityMBeanImpl();
		__pc.addBoundObject(entityBean, "entityBean");

	}

	/**
	 * Defaults to a validating parse by delegating with true.
	 */
	public EjbJarLoader_EJB11() {
		this(true);
	}

	/**
	 * The validate flag is handed to the ProcessorDriver together with the DTD identifiers; the
	 * handlers' own value checks run either way.
	 */
	public EjbJarLoader_EJB11(boolean validate) {
		super();
		// Passes this loader as the processor so the driver's callbacks reach preProc and
		// postProc. publicId and localDTDResourceName are compile-time constant strings, so using
		// them before their declaration below is legal.
		driver = new ProcessorDriver(this, publicId, localDTDResourceName, validate);
	}

	/**
	 * The EJB 1.1 DTD public identifier given to the driver.
	 */
	private static final String publicId = "-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 1.1//EN";
	/**
	 * Classpath resource path of the EJB 1.1 DTD handed to the driver alongside the public
	 * identifier.
	 */
	private static final String localDTDResourceName = "/weblogic/ejb20/dd/xml/ejb11-jar.dtd";

	/**
	 * Exposes the driver built in the constructor; it is never null after construction.
	 */
	public ProcessorDriver getDriver()
	{
		return driver;
	}

	/**
	 * Called per element with the context whose path names it. An unmapped path returns without
	 * effect, so unknown elements are ignored rather than rejected; a mapped id dispatches to its
	 * post handler, whose SAXValidationException stops the parse.
	 */
	public void postProc(ProcessingContext __pc) 
		throws SAXProcessorException
	{
		// A null context or path is treated as an internal error through Debug.assertion rather
		// than as bad input.
		Debug.assertion(__pc != null);
		String path = __pc.getPath();
		Debug.assertion(path != null);
        Integer pathId = (Integer) paths.get(path);
		// Ignoring unmapped paths means elements nested at unexpected depths produce no model data
		// and no error.
		if (pathId == null) return;
	    switch (pathId.intValue())
	    {
			// Case order has no effect because the switch matches by value; a new path needs a
			// case here and in preProc.
			case 1038724:
				__post_1038724(__pc);
				break;
			case 1114176:
				__post_1114176(__pc);
				break;
			case 1122806:
				__post_1122806(__pc);
				break;
			case 1143791:
				__post_1143791(__pc);
				break;
			case 1156981:
				__post_1156981(__pc);
				break;
			case 1169601:
				__post_1169601(__pc);
				break;
			case 1182186:
				__post_1182186(__pc);
				break;
			case 1187613:
				__post_1187613(__pc);
				break;
			case 1188385:
				__post_1188385(__pc);
				break;
			case 1200423:
				__post_1200423(__pc);
				break;
			case 126452:
				__post_126452(__pc);
				break;
			case 1425539:
				__post_1425539(__pc);
				break;
			case 1485646:
				__post_1485646(__pc);
				break;
			case 1652601:
				__post_1652601(__pc);
				break;
			case 1665051:
				__post_1665051(__pc);
				break;
			case 1702172:
				__post_1702172(__pc);
				break;
			case 1760304:
				__post_1760304(__pc);
				break;
			case 1903183:
				__post_1903183(__pc);
				break;
			case 2043617:
				__post_2043617(__pc);
				break;
			case 2145913:
				__post_2145913(__pc);
				break;
			case 2280886:
				__post_2280886(__pc);
				break;
			case 2385665:
				__post_2385665(__pc);
				break;
			case 2494820:
				__post_2494820(__pc);
				break;
			case 2570525:
				__post_2570525(__pc);
				break;
			case 2590403:
				__post_2590403(__pc);
				break;
			case 2749365:
				__post_2749365(__pc);
				break;
			case 2773808:
				__post_2773808(__pc);
				break;
			case 28021:
				__post_28021(__pc);
				break;
			case 2864404:
				__post_2864404(__pc);
				break;
			case 2943240:
				__post_2943240(__pc);
				break;
			case 2961925:
				__post_2961925(__pc);
				break;
			case 2989062:
				__post_2989062(__pc);
				break;
			case 322628:
				__post_322628(__pc);
				break;
			case 3082649:
				__post_3082649(__pc);
				break;
			case 3086625:
				__post_3086625(__pc);
				break;
			case 3113816:
				__post_3113816(__pc);
				break;
			case 3254885:
				__post_3254885(__pc);
				break;
			case 33177:
				__post_33177(__pc);
				break;
			case 3334461:
				__post_3334461(__pc);
				break;
			case 3376105:
				__post_3376105(__pc);
				break;
			case 3456720:
				__post_3456720(__pc);
				break;
			case 35008:
				__post_35008(__pc);
				break;
			case 3547089:
				__post_3547089(__pc);
				break;
			case 3727449:
				__post_3727449(__pc);
				break;
			case 3744782:
				__post_3744782(__pc);
				break;
			case 3896421:
				__post_3896421(__pc);
				break;
			case 3939074:
				__post_3939074(__pc);
				break;
			case 396617:
				__post_396617(__pc);
				break;
			case 3967099:
				__post_3967099(__pc);
				break;
			case 4116479:
				__post_4116479(__pc);
				break;
			case 4141125:
				__post_4141125(__pc);
				break;
			case 415197:
				__post_415197(__pc);
				break;
			case 4180192:
				__post_4180192(__pc);
				break;
			case 4407860:
				__post_4407860(__pc);
				break;
			case 467840:
				__post_467840(__pc);
				break;
			case 4729123:
				__post_4729123(__pc);
				break;
			case 4731602:
				__post_4731602(__pc);
				break;
			case 4762147:
				__post_4762147(__pc);
				break;
			case 4781816:
				__post_4781816(__pc);
				break;
			case 4821337:
				__post_4821337(__pc);
				break;
			// The root case; its handler publishes the finished model, so it must run after all
			// nested cases.
			case 4875224:
				__post_4875224(__pc);
				break;
			case 5033532:
				__post_5033532(__pc);
				break;
			case 5123540:
				__post_5123540(__pc);
				break;
			case 5394746:
				__post_5394746(__pc);
				break;
			case 5394851:
				__post_5394851(__pc);
				break;
			case 5424345:
				__post_5424345(__pc);
				break;
			case 5685612:
				__post_5685612(__pc);
				break;
			case 5745948:
				__post_5745948(__pc);
				break;
			case 5770211:
				__post_5770211(__pc);
				break;
			case 5897553:
				__post_5897553(__pc);
				break;
			case 595618:
				__post_595618(__pc);
				break;
			case 597230:
				__post_597230(__pc);
				break;
			case 5984111:
				__post_5984111(__pc);
				break;
			case 6183504:
				__post_6183504(__pc);
				break;
			case 6194169:
				__post_6194169(__pc);
				break;
			case 6356783:
				__post_6356783(__pc);
				break;
			case 6386057:
				__post_6386057(__pc);
				break;
			case 6418703:
				__post_6418703(__pc);
				break;
			case 6478569:
				__post_6478569(__pc);
				break;
			case 6616781:
				__post_6616781(__pc);
				break;
			case 6662015:
				__post_6662015(__pc);
				break;
			case 6726187:
				__post_6726187(__pc);
				break;
			case 7192691:
				__post_7192691(__pc);
				break;
			case 7206987:
				__post_7206987(__pc);
				break;
			case 7226952:
				__post_7226952(__pc);
				break;
			case 7296258:
				__post_7296258(__pc);
				break;
			case 7311703:
				__post_7311703(__pc);
				break;
			case 7316596:
				__post_7316596(__pc);
				break;
			case 7628958:
				__post_7628958(__pc);
				break;
			case 7652266:
				__post_7652266(__pc);
				break;
			case 7721862:
				__post_7721862(__pc);
				break;
			case 7804298:
				__post_7804298(__pc);
				break;
			case 7861568:
				__post_7861568(__pc);
				break;
			case 7970805:
				__post_7970805(__pc);
				break;
			case 798709:
				__post_798709(__pc);
				break;
			case 8006049:
				__post_8006049(__pc);
				break;
			case 8087689:
				__post_8087689(__pc);
				break;
			case 8215850:
				__post_8215850(__pc);
				break;
			case 8306951:
				__post_8306951(__pc);
				break;
			case 917240:
				__post_917240(__pc);
				break;
	    	// Reached only when the map holds an id without a case here, so map and switch are out
	    	// of step; the id is reported in the AssertionError.
	    	default:
	    		throw new weblogic.utils.AssertionError(pathId.toString());
	    }
	}

	/**
	 * Dispatches the start of an element the same way postProc dispatches its end, through the
	 * same map, so both sides see the same ids.
	 */
	public void preProc(ProcessingContext __pc) 
		throws SAXProcessorException
	{
		Debug.assertion(__pc != null);
		String path = __pc.getPath();
		Debug.assertion(path != null);
        Integer pathId = (Integer) paths.get(path);
		// Unmapped paths bind nothing, and any handler below such an element would not find its
		// expected objects.
		if (pathId == null) return;
	    switch (pathId.intValue())
	    {
			// Each case calls the pre handler with the same id; many of those handlers are empty
			// because their elements only carry text.
			case 1038724:
				__pre_1038724(__pc);
				break;
			case 1114176:
				__pre_1114176(__pc);
				break;
			case 1122806:
				__pre_1122806(__pc);
				break;
			case 1143791:
				__pre_1143791(__pc);
				break;
			case 1156981:
				__pre_1156981(__pc);
				break;
			case 1169601:
				__pre_1169601(__pc);
				break;
			case 1182186:
				__pre_1182186(__pc);
				break;
			case 1187613:
				__pre_1187613(__pc);
				break;
			case 1188385:
				__pre_1188385(__pc);
				break;
			case 1200423:
				__pre_1200423(__pc);
				break;
			case 126452:
				__pre_126452(__pc);
				break;
			case 1425539:
				__pre_1425539(__pc);
				break;
			case 1485646:
				__pre_1485646(__pc);
				break;
			case 1652601:
				__pre_1652601(__pc);
				break;
			case 1665051:
				__pre_1665051(__pc);
				break;
			case 1702172:
				__pre_1702172(__pc);
				break;
			case 1760304:
				__pre_1760304(__pc);
				break;
			case 1903183:
				__pre_1903183(__pc);
				break;
			case 2043617:
				__pre_2043617(__pc);
				break;
			case 2145913:
				__pre_2145913(__pc);
				break;
			case 2280886:
				__pre_2280886(__pc);
				break;
			case 2385665:
				__pre_2385665(__pc);
				break;
			case 2494820:
				__pre_2494820(__pc);
				break;
			case 2570525:
				__pre_2570525(__pc);
				break;
			case 2590403:
				__pre_2590403(__pc);
				break;
			case 2749365:
				__pre_2749365(__pc);
				break;
			case 2773808:
				__pre_2773808(__pc);
				break;
			case 28021:
				__pre_28021(__pc);
				break;
			case 2864404:
				__pre_2864404(__pc);
				break;
			case 2943240:
				__pre_2943240(__pc);
				break;
			case 2961925:
				__pre_2961925(__pc);
				break;
			case 2989062:
				__pre_2989062(__pc);
				break;
			case 322628:
				__pre_322628(__pc);
				break;
			case 3082649:
				__pre_3082649(__pc);
				break;
			case 3086625:
				__pre_3086625(__pc);
				break;
			case 3113816:
				__pre_3113816(__pc);
				break;
			case 3254885:
				__pre_3254885(__pc);
				break;
			case 33177:
				__pre_33177(__pc);
				break;
			case 3334461:
				__pre_3334461(__pc);
				break;
			case 3376105:
				__pre_3376105(__pc);
				break;
			case 3456720:
				__pre_3456720(__pc);
				break;
			case 35008:
				__pre_35008(__pc);
				break;
			case 3547089:
				__pre_3547089(__pc);
				break;
			case 3727449:
				__pre_3727449(__pc);
				break;
			case 3744782:
				__pre_3744782(__pc);
				break;
			case 3896421:
				__pre_3896421(__pc);
				break;
			case 3939074:
				__pre_3939074(__pc);
				break;
			case 396617:
				__pre_396617(__pc);
				break;
			case 3967099:
				__pre_3967099(__pc);
				break;
			case 4116479:
				__pre_4116479(__pc);
				break;
			case 4141125:
				__pre_4141125(__pc);
				break;
			case 415197:
				__pre_415197(__pc);
				break;
			case 4180192:
				__pre_4180192(__pc);
				break;
			case 4407860:
				__pre_4407860(__pc);
				break;
			case 467840:
				__pre_467840(__pc);
				break;
			case 4729123:
				__pre_4729123(__pc);
				break;
			case 4731602:
				__pre_4731602(__pc);
				break;
			case 4762147:
				__pre_4762147(__pc);
				break;
			case 4781816:
				__pre_4781816(__pc);
				break;
			case 4821337:
				__pre_4821337(__pc);
				break;
			case 4875224:
				__pre_4875224(__pc);
				break;
			case 5033532:
				__pre_5033532(__pc);
				break;
			case 5123540:
				__pre_5123540(__pc);
				break;
			case 5394746:
				__pre_5394746(__pc);
				break;
			case 5394851:
				__pre_5394851(__pc);
				break;
			case 5424345:
				__pre_5424345(__pc);
				break;
			case 5685612:
				__pre_5685612(__pc);
				break;
			case 5745948:
				__pre_5745948(__pc);
				break;
			case 5770211:
				__pre_5770211(__pc);
				break;
			case 5897553:
				__pre_5897553(__pc);
				break;
			case 595618:
				__pre_595618(__pc);
				break;
			case 597230:
				__pre_597230(__pc);
				break;
			case 5984111:
				__pre_5984111(__pc);
				break;
			case 6183504:
				__pre_6183504(__pc);
				break;
			case 6194169:
				__pre_6194169(__pc);
				break;
			case 6356783:
				__pre_6356783(__pc);
				break;
			case 6386057:
				__pre_6386057(__pc);
				break;
			case 6418703:
				__pre_6418703(__pc);
				break;
			case 6478569:
				__pre_6478569(__pc);
				break;
			case 6616781:
				__pre_6616781(__pc);
				break;
			case 6662015:
				__pre_6662015(__pc);
				break;
			case 6726187:
				__pre_6726187(__pc);
				break;
			case 7192691:
				__pre_7192691(__pc);
				break;
			case 7206987:
				__pre_7206987(__pc);
				break;
			case 7226952:
				__pre_7226952(__pc);
				break;
			case 7296258:
				__pre_7296258(__pc);
				break;
			case 7311703:
				__pre_7311703(__pc);
				break;
			case 7316596:
				__pre_7316596(__pc);
				break;
			case 7628958:
				__pre_7628958(__pc);
				break;
			case 7652266:
				__pre_7652266(__pc);
				break;
			case 7721862:
				__pre_7721862(__pc);
				break;
			case 7804298:
				__pre_7804298(__pc);
				break;
			case 7861568:
				__pre_7861568(__pc);
				break;
			case 7970805:
				__pre_7970805(__pc);
				break;
			case 798709:
				__pre_798709(__pc);
				break;
			case 8006049:
				__pre_8006049(__pc);
				break;
			case 8087689:
				__pre_8087689(__pc);
				break;
			case 8215850:
				__pre_8215850(__pc);
				break;
			case 8306951:
				__pre_8306951(__pc);
				break;
			case 917240:
				__pre_917240(__pc);
				break;
	    	// Same consistency guard as in postProc: a mapped id without a case here throws an
	    	// AssertionError naming the id.
	    	default:
	    		throw new weblogic.utils.AssertionError(pathId.toString());
	    }
	}



	/**
	 * Parses the descriptor in the given file; the outcome is read afterwards from the inherited
	 * ejbDescriptor, where the root post handler stores it.
	 */
	public void process(File f)
		throws java.io.IOException, XMLParsingException, XMLProcessingException
	{
		driver.process(f);
	}

	/**
	 * Parses a descriptor from a byte stream through the same driver and callbacks.
	 */
	public void process(InputStream in)
		throws java.io.IOException, XMLParsingException, XMLProcessingException
	{
		driver.process(in);
	}

	/**
	 * Parses a descriptor from a character stream through the same driver.
	 */
	public void process(Reader in)
		throws java.io.IOException, XMLParsingException, XMLProcessingException
	{
		driver.process(in);
	}

	/**
	 * Hands the string to the driver unchanged; how the driver reads it is decided there.
	 */
	public void process(String s)
		throws java.io.IOException, XMLParsingException, XMLProcessingException
	{
		driver.process(s);
	}

	/**
	 * Parses from a SAX InputSource through the same driver, so the same preProc and postProc
	 * dispatch applies.
	 */
	public void process(InputSource in)
		throws java.io.IOException, XMLParsingException, XMLProcessingException
	{
		driver.process(in);
	}

	}
