/*
 * Binds one web service to descriptor beans of its web application: the main servlet and its URL
 * mapping, plus fault and WSDL servlets, their mappings and a fault error page. Each add method
 * chooses between two paths: when running on a server after this bean has been registered, it sets
 * the child's parent and registers the child as an MBean; otherwise it adds the child straight to
 * the parent descriptor. ensureParents resolves or creates the web-app, extension and reference
 * descriptors from the parent chain, and most find and add methods call it first. setServlet does
 * the binding and, when createDefaults is set, creates missing companion beans. Unregistering this
 * bean's MBean triggers cleanup through the notification listener.
 */
package weblogic.servlet.internal.dd;

import javax.management.MBeanServerNotification;
import javax.management.Notification;
import javax.management.NotificationListener;
import javax.management.ObjectName;

import weblogic.kernel.Kernel;
import weblogic.management.Admin;
import weblogic.management.ManagementException;
import weblogic.management.WebLogicMBean;
import weblogic.management.descriptors.DescriptorValidationException;
import weblogic.management.descriptors.WebDescriptorMBean;
import weblogic.management.descriptors.webapp.EjbRefMBean;
import weblogic.management.descriptors.webapp.ErrorPageMBean;
import weblogic.management.descriptors.webapp.ParameterMBean;
import weblogic.management.descriptors.webapp.ResourceRefMBean;
import weblogic.management.descriptors.webapp.ServletMBean;
import weblogic.management.descriptors.webapp.ServletMappingMBean;
import weblogic.management.descriptors.webapp.WebAppDescriptorMBean;
import weblogic.management.descriptors.webappext.EjbReferenceDescriptionMBean;
import weblogic.management.descriptors.webappext.ReferenceDescriptorMBean;
import weblogic.management.descriptors.webappext.ResourceDescriptionMBean;
import weblogic.management.descriptors.webappext.WebAppExtDescriptorMBean;
import weblogic.management.descriptors.webservice.old.WebServiceMBean;

public class WebServiceImpl extends BaseServletDescriptor implements WebServiceMBean, NotificationListener
{
	private static final long serialVersionUID = 445104957138608178L;
	protected WebAppDescriptorMBean webApp;
	protected WebAppExtDescriptorMBean wlWebApp;
	protected ServletMBean servlet;
	protected ServletMappingMBean mapping;
	protected ReferenceDescriptorMBean referenceDesc;
	protected ServletMBean faultServlet;
	protected ServletMappingMBean faultServletMapping;
	protected ErrorPageMBean faultErrorPage;
	protected ServletMBean wsdlServlet;
	protected ServletMappingMBean wsdlServletMapping;
	/**
	 * When true, setServlet creates missing fault and WSDL beans and setJNDIName renames the WSDL
	 * beans; when false, only beans already in the descriptors are picked up.
	 */
	protected boolean createDefaults = false;

	/**
	 * FAULT_URI is both the fault servlet's URL pattern and the error page location searched for
	 * in setServlet; FAULT_EXCEPTION is the exception type given to a newly created error page.
	 */
	private static final String FAULT_SERVLET_CLASS = "weblogic.soap.server.servlet.FaultHandler";
	private static final String FAULT_URI = "/weblogic/webservice/fault";
	private static final String FAULT_EXCEPTION = "weblogic.soap.FaultException";

	/**
	 * On a server, listens to the MBean server delegate so that the generated
	 * descriptors can be cleaned up when this bean is unregistered.
	 */
	public WebServiceImpl() {
		super();
		// Off a server no listener is added, so unregistration does not trigger cleanup there.
		if (Kernel.isServer()){
			try {
				final ObjectName name = new ObjectName("JMImplementation:type=MBeanServerDelegate");
				// With a null filter and handback, every delegate notification reaches
				// handleNotification, which itself picks out the unregistration of this bean.
				Admin.getInstance().getAdminMBeanHome().getMBeanServer().addNotificationListener(name, this, null, null);
			} catch (final Exception e){
				e.printStackTrace();
			}
		}
	}

	/**
	 * @param webApp
	 * @param wlWebApp
	 */
	public WebServiceImpl(final WebAppDescriptorMBean webApp, final WebAppExtDescriptorMBean wlWebApp) {
		// Delegating to the no-arg constructor installs the notification listener first.
		this();
		this.webApp = webApp;
		this.wlWebApp = wlWebApp;
		this.referenceDesc = wlWebApp.getReferenceDescriptor();
		// A missing reference descriptor is created so later description lookups and adds have a
		// target; it is registered as an MBean only when this bean is already registered on a
		// server.
		if ( this.referenceDesc == null ) {
			this.referenceDesc = new ReferenceDescriptor();
			if ( Kernel.isServer() && isRegistered()){
				try {
					this.referenceDesc.setParent(wlWebApp);
					this.referenceDesc.register();
					wlWebApp.setReferenceDescriptor(this.referenceDesc);
				} catch(final Exception e){
					e.printStackTrace();
				}
			} else {
				wlWebApp.setReferenceDescriptor(this.referenceDesc);
			}
		}
	}

	/**
	 * createDefaults is assigned after the delegated constructor returns, so it has no effect
	 * during construction and only matters for later setServlet and setJNDIName calls.
	 */
	public WebServiceImpl(final WebAppDescriptorMBean webApp, final WebAppExtDescriptorMBean wlWebApp, final boolean createDefaults) {
		this(webApp, wlWebApp);
		this.createDefaults = createDefaults;
	}

	public WebServiceImpl(final WebServiceMBean bean) {
		// Takes the descriptors from the nearest WebDescriptorMBean above the given bean in its
		// parent chain.
		this(bean, getWebDescriptor(bean));
	}

	public WebServiceImpl(final WebServiceMBean bean, final WebDescriptorMBean webDescriptor) {
		this();
		this.webApp = webDescriptor.getWebAppDescriptor();
		this.wlWebApp = webDescriptor.getWebAppExtDescriptor();
		this.referenceDesc = this.wlWebApp.getReferenceDescriptor();
		// Same reference-descriptor setup as the two-descriptor constructor, followed by copying
		// the bean's URI.
		if ( this.referenceDesc == null ) {
			this.referenceDesc = new ReferenceDescriptor();
			if ( Kernel.isServer() && isRegistered()){
				try {
					this.referenceDesc.setParent(this.wlWebApp);
					this.referenceDesc.register();
					this.wlWebApp.setReferenceDescriptor(this.referenceDesc);
				} catch(final Exception e){
					e.printStackTrace();
				}
			} else {
				this.wlWebApp.setReferenceDescriptor(this.referenceDesc);
			}
		}
		// With no servlet bound yet, setURI only creates a detached mapping, which setServlet
		// attaches later.
		this.setURI(bean.getURI());
	}



	/**
	 * Once register has run on a server, the child is given the web app as its parent and
	 * registered as an MBean instead of being added to the web app's list directly; the other add
	 * methods follow the same split.
	 */
	protected void addEJBReference(final EjbRefMBean bean) {
		ensureParents();
		if ( Kernel.isServer() && isRegistered()){
			try {
				bean.setParent(this.webApp);
				bean.register();
			} catch(final Exception e){
				e.printStackTrace();
			}
		} else {
			this.webApp.addEJBReference(bean);
		}
	}

	/**
	 * Does not call ensureParents, so referenceDesc must already be set by a constructor or an
	 * earlier ensureParents call.
	 */
	protected void addEJBReferenceDescription(final EjbReferenceDescriptionMBean bean) {
		if ( Kernel.isServer() && isRegistered()){
			try {
				bean.setParent(this.referenceDesc);
				bean.register();
			} catch(final Exception e){
				e.printStackTrace();
			}
		} else {
			this.referenceDesc.addEjbReference(bean);
		}
	}

	protected void addErrorPage(final ErrorPageMBean bean) {
		ensureParents();
		if ( Kernel.isServer() && isRegistered()){
			try {
				bean.setParent(this.webApp);
				bean.register();
			} catch(final Exception e){
				e.printStackTrace();
			}
		} else {
			this.webApp.addErrorPage(bean);
		}
	}

	/**
	 * Same precondition on referenceDesc as addEJBReferenceDescription.
	 */
	protected void addResourceDescription(final ResourceDescriptionMBean bean) {
		if ( Kernel.isServer() && isRegistered()){
			try {
				bean.setParent(this.referenceDesc);
				bean.register();
			} catch(final Exception e){
				e.printStackTrace();
			}
		} else {
			this.referenceDesc.addResourceReference(bean);
		}
	}

	protected void addResourceReference(final ResourceRefMBean bean) {
		ensureParents();
		if ( Kernel.isServer() && isRegistered()){
			try {
				bean.setParent(this.webApp);
				bean.register();
			} catch(final Exception e){
				e.printStackTrace();
			}
		} else {
			this.webApp.addResourceReference(bean);
		}
	}

	protected void addServlet(final ServletMBean bean) {
		ensureParents();
		if ( Kernel.isServer() && isRegistered()){
			try {
				bean.setParent(this.webApp);
				bean.register();
			} catch(final Exception e){
				e.printStackTrace();
			}
		} else {
			this.webApp.addServlet(bean);
		}
	}

	/**
	 * Requires setServlet to have run first; the parameter is attached to the current main
	 * servlet.
	 */
	protected void addServletInitParam(final ParameterMBean bean) {
		if ( this.servlet == null ){
			throw new RuntimeException("no servlet");
		}
		if ( Kernel.isServer() && isRegistered()){
			try {
				bean.setParent(this.servlet);
				bean.register();
			} catch(final Exception e){
				e.printStackTrace();
			}
		} else {
			this.servlet.addInitParam(bean);
		}
	}

	protected void addServletMapping(final ServletMappingMBean bean) {
		ensureParents();
		if ( Kernel.isServer() && isRegistered()){
			try {
				bean.setParent(this.webApp);
				bean.register();
			} catch(final Exception e){
				e.printStackTrace();
			}
		} else {
			this.webApp.addServletMapping(bean);
		}
	}

	/**
	 * Removes the main mapping before its servlet and the fault mapping before the fault servlet,
	 * unregistering each MBean first. The WSDL servlet, its mapping and the fault error page stay
	 * in the descriptor. Fields are nulled, so a second call does nothing.
	 */
	public void cleanup(){
		if ( this.mapping != null ){
			myUnregister(this.mapping);
			this.webApp.removeServletMapping(this.mapping);
			this.mapping = null;
		}
		if ( this.servlet != null ){
			myUnregister(this.servlet);
			this.webApp.removeServlet(this.servlet);
			this.servlet = null;
		}
		if ( this.faultServletMapping != null ){
			myUnregister(this.faultServletMapping);
			this.webApp.removeServletMapping(this.faultServletMapping);
			this.faultServletMapping = null;
		}
		if ( this.faultServlet != null ){
			myUnregister(this.faultServlet);
			this.webApp.removeServlet(this.faultServlet);
			this.faultServlet = null;
		}
	}

	/**
	 * Only does work while webApp is null, so after the first successful call it is a single
	 * check. The extension descriptor is resolved before the reference descriptor because it
	 * becomes that descriptor's parent.
	 */
	protected void ensureParents(){
		if ( this.webApp == null ) {
			// Found through this bean's parent chain, so this bean needs a parent chain that
			// reaches a WebDescriptorMBean.
			final WebDescriptorMBean webDescriptor = getWebDescriptor(this);

			this.webApp = webDescriptor.getWebAppDescriptor();
			if ( this.webApp == null ) {
				this.webApp = new WebAppDescriptor();
				if ( Kernel.isServer() && isRegistered()){
					try {
						this.webApp.setParent(webDescriptor);
						this.webApp.register();
						webDescriptor.setWebAppDescriptor(this.webApp);
					} catch(final Exception e){
						e.printStackTrace();
					}
				} else {
					webDescriptor.setWebAppDescriptor(this.webApp);
				}
			}

			this.wlWebApp = webDescriptor.getWebAppExtDescriptor();
			if ( this.wlWebApp == null ) {
				this.wlWebApp = new WLWebAppDescriptor();
				if ( Kernel.isServer() && isRegistered()){
					try {
						this.wlWebApp.setParent(webDescriptor);
						this.wlWebApp.register();
						webDescriptor.setWebAppExtDescriptor(this.wlWebApp);
					} catch(final Exception e){
						e.printStackTrace();
					}
				} else {
					webDescriptor.setWebAppExtDescriptor(this.wlWebApp);
				}
			}
			this.referenceDesc = this.wlWebApp.getReferenceDescriptor();
			if ( this.referenceDesc == null ) {
				this.referenceDesc = new ReferenceDescriptor();
				if ( Kernel.isServer() && isRegistered()){
					try {
						this.referenceDesc.setParent(this.wlWebApp);
						this.referenceDesc.register();
						this.wlWebApp.setReferenceDescriptor(this.referenceDesc);
					} catch(final Exception e){
						e.printStackTrace();
					}
				} else {
					this.wlWebApp.setReferenceDescriptor(this.referenceDesc);
				}
			}
		}
	}

	/**
	 * Linear scan returning the first reference whose name equals refName; a null name or a null
	 * reference array yields null.
	 */
	protected EjbRefMBean findEJBReference(final String refName){
		ensureParents();
		final EjbRefMBean[] ejbReferences = this.webApp.getEJBReferences();
		if ( refName == null || ejbReferences == null ){
			return null;
		}
		for ( int i = 0; i < ejbReferences.length; i++ ){
			final EjbRefMBean bean = ejbReferences[i];
			if ( refName.equals(bean.getEJBRefName()) ){
				return bean;
			}
		}
		return null;
	}

	/**
	 * Matches through each description's nested EJB reference, skipping descriptions that have
	 * none.
	 */
	protected EjbReferenceDescriptionMBean findEJBReferenceDescription(final String refName){
		final EjbReferenceDescriptionMBean[] ejbReferences = this.referenceDesc.getEjbReferences();
		if ( refName == null || ejbReferences == null ){
			return null;
		}
		for ( int i = 0; i < ejbReferences.length; i++ ){
			final EjbReferenceDescriptionMBean bean = ejbReferences[i];
			final EjbRefMBean ejbReference = bean.getEjbReference();
			if ( ejbReference != null && refName.equals(ejbReference.getEJBRefName()) ){
				return bean;
			}
		}
		return null;
	}

	/**
	 * Same matching as findEJBReferenceDescription, but through each description's nested resource
	 * reference.
	 */
	protected ResourceDescriptionMBean findResourceDescription(final String refName){
		final ResourceDescriptionMBean[] resourceReferences = this.referenceDesc.getResourceReferences();
		if ( refName == null || resourceReferences == null ){
			return null;
		}
		for ( int i = 0; i < resourceReferences.length; i++ ){
			final ResourceDescriptionMBean bean = resourceReferences[i];
			final ResourceRefMBean resourceReference = bean.getResourceReference();
			if ( resourceReference != null && refName.equals(resourceReference.getRefName()) ){
				return bean;
			}
		}
		return null;
	}

	protected ResourceRefMBean findResourceReference(final String refName){
		ensureParents();
		final ResourceRefMBean[] resourceReferences = this.webApp.getResourceReferences();
		if ( refName == null || resourceReferences == null ){
			return null;
		}
		for ( int i = 0; i < resourceReferences.length; i++ ){
			final ResourceRefMBean bean = resourceReferences[i];
			if ( refName.equals(bean.getRefName()) ){
				return bean;
			}
		}
		return null;
	}

	/**
	 * Returns null for a null name; otherwise the first servlet in the web app whose name equals
	 * servletName, or null if none does.
	 */
	protected ServletMBean findServlet(final String servletName){
		ensureParents();
		if ( servletName == null ){
			return null;
		}
		final ServletMBean[] servlets = this.webApp.getServlets();
		for ( int i = 0; i < servlets.length; i++ ){
			final ServletMBean bean = servlets[i];
			if ( servletName.equals(bean.getName()) ){
				return bean;
			}
		}
		return null;
	}

	/**
	 * Like addServletInitParam, throws when no main servlet is bound; a null parameter name or a
	 * null parameter array yields null.
	 */
	protected ParameterMBean findServletInitParam(final String paramName){
		if ( this.servlet == null ){
			throw new RuntimeException("no servlet");
		}
		final ParameterMBean[] initParams = this.servlet.getInitParams();
		if ( paramName == null || initParams == null ){
			return null;
		}
		for ( int i = 0; i < initParams.length; i++ ){
			final ParameterMBean bean = initParams[i];
			if ( paramName.equals(bean.getParamName()) ){
				return bean;
			}
		}
		return null;
	}

	public ServletMappingMBean getMapping() {
		return this.mapping;
	}

	/**
	 * Reads through wlWebApp rather than the cached field, so it returns the descriptor currently
	 * set there.
	 */
	protected ReferenceDescriptorMBean getReferenceDescriptor(){
		ensureParents();
		return this.wlWebApp.getReferenceDescriptor();
	}

	public ServletMBean getServlet() {
		return this.servlet;
	}

	/**
	 * The service URI is the main mapping's URL pattern, or null until setURI or setServlet has
	 * supplied a mapping.
	 */
	public String getURI() {
		return this.mapping != null ? this.mapping.getURLPattern() : null;
	}

	/**
	 * Walks up the parent chain to the enclosing web descriptor.
	 */
	private static WebDescriptorMBean getWebDescriptor(final WebServiceMBean bean) {
		// Starts from the bean's parent, not the bean itself, and returns null if the chain ends
		// without a web descriptor.
		WebLogicMBean current = bean;
		while ( (current = current.getParent()) != null ){
			if ( current instanceof WebDescriptorMBean ){
				return (WebDescriptorMBean)current;
			}
		}
		return null;
	}

	public void handleNotification(final Notification notification, final Object handback){
		if ( notification instanceof MBeanServerNotification ){
			final ObjectName mBeanName = ((MBeanServerNotification)notification).getMBeanName();
			// Reacts only to the unregistration of this bean's own ObjectName; notifications about
			// other MBeans are ignored.
			if ( ((MBeanServerNotification)notification).getType().equals("JMX.mbean.unregistered") &&
				 mBeanName.equals(getObjectName()) ){
				this.cleanup();
				try {
					// After cleanup the listener is removed, so this bean stops receiving delegate
					// notifications.
					Admin.getInstance().getAdminMBeanHome().getMBeanServer().removeNotificationListener(new ObjectName("JMImplementation:type=MBeanServerDelegate"), this);
				} catch (final Exception e){
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Deletes the bean's MBean through the MBean home; any exception is swallowed, so cleanup
	 * still goes on to remove the bean from the descriptor.
	 */
	protected void myUnregister(final WebLogicMBean bean){
		try {
			Admin.getInstance().getMBeanHome().deleteMBean(bean.getObjectName());
		} catch ( final Exception e ) {
		}
	}

	public void register() throws ManagementException{
		super.register();
		// Set only after super.register succeeds; from then on the add methods take the MBean
		// registration branch.
		this.registered = true;
	}

	/**
	 * The main servlet's name serves as the JNDI name, so this is null until setServlet binds a
	 * servlet.
	 */
	public String getJNDIName(){
		return this.servlet == null ? null : this.servlet.getServletName();
	}

	/**
	 * Renames the main servlet and, with createDefaults, also renames the WSDL servlet and
	 * rewrites its JSP path and mapping pattern to match.
	 */
	public void setJNDIName(final String jndiName){

		this.servlet.setServletName(jndiName);
		if ( this.createDefaults ){
			setWSDLServletName(jndiName);
		}
	}

	public void setMapping(final ServletMappingMBean mapping) {
		this.mapping = mapping;
	}

	/**
	 * Binds the given servlet and looks up companions by name. For a servlet named Foo it adopts
	 * existing servlets FooFault and FooWSDL and any mappings already pointing at the three
	 * servlets, and checks whether an error page at FAULT_URI exists. With createDefaults, each
	 * missing piece is created and added.
	 */
	public void setServlet(final ServletMBean servlet) {
			ensureParents();
			this.servlet = servlet;
			// This snapshot is taken before any new mapping is added, so every later mapping
			// search here sees only the mappings present on entry.
			final ServletMappingMBean[] servletMappings = this.webApp.getServletMappings();
			ServletMappingMBean bean = null;
			boolean mappingFound = false;
			for ( int j = 0; j < servletMappings.length; j++ ){
				bean = servletMappings[j];
				if ( servlet.equals(bean.getServlet()) ){
					// An existing mapping for this servlet replaces any mapping made earlier by
					// setURI.
					this.mapping = bean;
					mappingFound = true;
					break;
				}
			}
			// A mapping created by setURI while no servlet was bound is added to the web app here
			// and pointed at the servlet.
			if ( !mappingFound && this.mapping != null ){
				this.addServletMapping(this.mapping);
				this.mapping.setServlet(this.servlet);
			}
			// Also a snapshot: servlets added further down are not in this array.
			final ServletMBean[] servlets = this.webApp.getServlets();
			String faultName = servlet.getServletName() + "Fault";
			for ( int j = 0; j < servlets.length; j++ ){
				if ( faultName.equals(servlets[j].getServletName()) ){
					this.faultServlet = servlets[j];
					break;
				}
			}
			if ( this.faultServlet == null && this.createDefaults ){
				this.faultServlet = new ServletDescriptor();
				this.faultServlet.setServletName(faultName);
				// For a main servlet named Foo, the created fault servlet is FooFault with class
				// FAULT_SERVLET_CLASS.
				this.faultServlet.setServletClass(FAULT_SERVLET_CLASS);
				this.addServlet(this.faultServlet);
			}
			String wsdlName = servlet.getServletName() + "WSDL";
			for ( int j = 0; j < servlets.length; j++ ){
				if ( wsdlName.equals(servlets[j].getServletName()) ){
					this.wsdlServlet = servlets[j];
					break;
				}
			}
			if ( this.wsdlServlet == null && this.createDefaults ){
				this.wsdlServlet = new ServletDescriptor();
				// Gives the servlet the name FooWSDL and the JSP /Foo/wsdl.jsp; a mapping pattern
				// is only set here if wsdlServletMapping is already non-null.
				setWSDLServletName(servlet.getServletName());
				this.addServlet(this.wsdlServlet);
			}
			boolean faultMappingFound = false;
			if ( this.faultServlet != null ){
				for ( int j = 0; j < servletMappings.length; j++ ){
					bean = servletMappings[j];
					if ( this.faultServlet.equals(bean.getServlet()) ){
						this.faultServletMapping = bean;
						faultMappingFound = true;
						break;
					}
				}
			}
			if ( !faultMappingFound && this.createDefaults) {
				this.faultServletMapping = new ServletMappingDescriptor();
				this.faultServletMapping.setURLPattern(FAULT_URI);
				this.addServletMapping(this.faultServletMapping);
				this.faultServletMapping.setServlet(this.faultServlet);
			}
			boolean wsdlMappingFound = false;
			if ( this.wsdlServlet != null ){
				for ( int j = 0; j < servletMappings.length; j++ ){
					bean = servletMappings[j];
					if ( this.wsdlServlet.equals(bean.getServlet()) ){
						this.wsdlServletMapping = bean;
						wsdlMappingFound = true;
						break;
					}
				}
			}
			if ( !wsdlMappingFound && this.createDefaults) {
				this.wsdlServletMapping = new ServletMappingDescriptor();
				// This pattern stays until setJNDIName, with createDefaults, calls
				// setWSDLServletName, which rewrites it to /name/name.wsdl.
				this.wsdlServletMapping.setURLPattern("/dummy/mapping");
				this.addServletMapping(this.wsdlServletMapping);
				this.wsdlServletMapping.setServlet(this.wsdlServlet);
			}
			final ErrorPageMBean[] errorPages = this.webApp.getErrorPages();
			boolean errorPageFound = false;
			for ( int j = 0; j < errorPages.length; j++ ){
				// Any error page at FAULT_URI counts, whatever its exception type.
				if ( errorPages[j].getLocation().equals(FAULT_URI) ){
					errorPageFound = true;
					break;
				}
			}
			if ( !errorPageFound && this.createDefaults) {
				this.faultErrorPage = new ErrorPageDescriptor();
				this.faultErrorPage.setLocation(FAULT_URI);
				this.faultErrorPage.setExceptionType(FAULT_EXCEPTION);
				this.addErrorPage(this.faultErrorPage);
			}
	}

	/**
	 * Creates the mapping on the first call and adds it to the web app only if a servlet is
	 * already bound; otherwise setServlet adds it later. Later calls only change the pattern.
	 */
	public void setURI(final String uri) {
		if ( this.mapping == null ) {
			this.mapping = new ServletMappingDescriptor();
			if ( this.servlet != null ) {
				this.mapping.setServlet(this.servlet);
				this.addServletMapping(this.mapping);
			}
		}
		this.mapping.setURLPattern(uri);
	}

	/**
	 * For name Foo this sets servlet name FooWSDL, JSP file /Foo/wsdl.jsp and, if a WSDL mapping
	 * exists, pattern /Foo/Foo.wsdl. Does nothing without a WSDL servlet.
	 */
	private void setWSDLServletName(final String name){
		if ( this.wsdlServlet != null ){
			this.wsdlServlet.setServletName(name + "WSDL");
			this.wsdlServlet.setJspFile("/"+name+"/"+"wsdl.jsp");
			if ( this.wsdlServletMapping != null ){
				this.wsdlServletMapping.setURLPattern("/"+name+"/"+ name +".wsdl");
			}
		}
	}

	public String toXML(final int indent) {
		return "";
	}

	public void validate() throws DescriptorValidationException {
	}
}
