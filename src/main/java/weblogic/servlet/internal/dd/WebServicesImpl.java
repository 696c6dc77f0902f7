/*
 * Collects the web services of one web application into two lists, one for RPC services and one
 * for message services. init scans the web app's servlets for SOAP adapter classes, creates a
 * service object for each match and calls setServlet on it so it binds to the servlet's existing
 * mapping and companion beans. register registers this bean and then each listed service as its
 * child. The URI lookups search the lists linearly, and the lists exist only after init or a set
 * method has run.
 */
package weblogic.servlet.internal.dd;

import java.util.ArrayList;

import weblogic.management.ManagementException;
import weblogic.management.descriptors.DescriptorValidationException;
import weblogic.management.descriptors.webapp.ServletMBean;
import weblogic.management.descriptors.webservice.old.MessageServiceMBean;
import weblogic.management.descriptors.webservice.old.RPCServiceMBean;
import weblogic.management.descriptors.webservice.old.WebServicesMBean;

public class WebServicesImpl extends BaseServletDescriptor implements WebServicesMBean {

	private WebAppDescriptor webApp;
	private WLWebAppDescriptor wlWebApp;
	/**
	 * register casts entries to WebServiceImpl, and the getters copy into RPCServiceImpl and
	 * MessageServiceImpl arrays, so entries must be of those classes.
	 */
	private ArrayList rpcServices;
	private ArrayList msgServices;

	public WebServicesImpl() {
		super();
	}

	/**
	 * @param webApp
	 * @param wlWebApp
	 */
	public WebServicesImpl(final WebAppDescriptor webApp, final WLWebAppDescriptor wlWebApp){
		super();
		this.webApp = webApp;
		this.wlWebApp = wlWebApp;
		// Builds the service lists right away from the given descriptors.
		this.init();
	}

	public void addMessageService(final MessageServiceMBean bean) {
		msgServices.add(bean);
	}

	public void addRPCService(final RPCServiceMBean bean) {
		rpcServices.add(bean);

	}

	/**
	 * A class ending in one of the three messaging adapter suffixes gives a MessageServiceImpl.
	 * Any other class, which from init means a StatelessBeanAdapter, gives an RPCServiceImpl. The
	 * new service is added to its list before it is returned.
	 */
	private WebServiceImpl createService(final ServletMBean bean){
		final String servletClass = bean.getServletClass();
		if ( servletClass.endsWith("TopicReceiveAdapter") || servletClass
				.endsWith("QueueReceiveAdapter") || servletClass
				.endsWith("DestinationSendAdapter")) {
			 final MessageServiceImpl impl = new MessageServiceImpl(this.webApp, this.wlWebApp);
			 msgServices.add(impl);
			 return impl;
		} else {
				final RPCServiceImpl impl = new RPCServiceImpl(this.webApp, this.wlWebApp);
			 	rpcServices.add(impl);
			 	return impl;
		}
	}

	public MessageServiceMBean[] getMessageServices() {
		return (MessageServiceMBean[])msgServices.toArray(new MessageServiceImpl[0]);
	}

	public RPCServiceMBean[] getRPCServices() {
		return (RPCServiceMBean[])rpcServices.toArray(new RPCServiceImpl[0]);
	}

	/**
	 * The lists are replaced, so calling init again discards earlier services. Only classes in the
	 * weblogic.soap.server.servlet package with one of four adapter suffixes qualify; for example,
	 * a class ending in QueueReceiveAdapter becomes a message service.
	 */
	protected void init()  {
		this.rpcServices = new ArrayList();
		this.msgServices = new ArrayList();
		if ( this.webApp != null ){
			final ServletMBean[] servlets = this.webApp.getServlets();
			for ( int i = 0; i < servlets.length; i++ ){
				final ServletMBean bean = servlets[i];
				final String servletClass;
				if (( servletClass = bean.getServletClass()) != null &&  servletClass.startsWith("weblogic.soap.server.servlet.") ){
					if ( servletClass.endsWith("TopicReceiveAdapter") ||
						 servletClass.endsWith("QueueReceiveAdapter") ||
						 servletClass.endsWith("DestinationSendAdapter") ||
						 servletClass.endsWith("StatelessBeanAdapter") ){
						 createService(bean).setServlet(bean);
					}
				}
			}
		}

	}

	/**
	 * Returns the first message service whose URI equals uri, or null for a null uri or no match.
	 */
	public MessageServiceMBean messageForPath(final String uri) {
		if ( uri == null ){
			return null;
		}
		for ( int i = 0; i < msgServices.size(); i++ ){
			final MessageServiceMBean bean = (MessageServiceMBean)msgServices.get(i);
			if ( uri.equals(bean.getURI()) ) {
				return bean;
			}
		}
		return null;
	}

	/**
	 * Registers this bean first, then each RPC service and each message service, each given this
	 * bean as its parent.
	 */
	public void register() throws ManagementException{
		super.register();
		for ( int i = 0; i < rpcServices.size(); i++ ){
			final WebServiceImpl impl = (WebServiceImpl)rpcServices.get(i);
			impl.setParent(this);
			impl.register();
		}
		for ( int i = 0; i < msgServices.size(); i++ ){
			final WebServiceImpl impl = (WebServiceImpl)msgServices.get(i);
			impl.setParent(this);
			impl.register();
		}
	}

	public void removeMessageService(final MessageServiceMBean bean) {
		msgServices.remove(bean);
	}

	public void removeRPCService(final RPCServiceMBean bean) {
		rpcServices.remove(bean);
	}

	/**
	 * Returns the first RPC service whose URI equals uri, or null for a null uri or no match.
	 */
	public RPCServiceMBean rpcForPath(final String uri) {
		if ( uri == null ){
			return null;
		}
		for ( int i = 0; i < rpcServices.size(); i++ ){
			final RPCServiceMBean bean = (RPCServiceMBean)rpcServices.get(i);
			if ( uri.equals(bean.getURI()) ) {
				return bean;
			}
		}
		return null;
	}

	/**
	 * @param beans
	 */
	public void setMessageServices(final MessageServiceMBean[] beans) {
		// Replaces the list contents; creating the list here lets the setter work on an instance
		// built by the no-arg constructor, which never runs init.
		if ( msgServices == null ) {
			msgServices = new ArrayList();
		} else {
			msgServices.clear();
		}
		for ( int i = 0; i < beans.length; i++ ){
			msgServices.add(beans[i]);
		}
	}

	/**
	 * @param beans
	 */
	public void setRPCServices(final RPCServiceMBean[] beans) {
		if ( rpcServices == null ) {
			rpcServices = new ArrayList();
		} else {
			rpcServices.clear();
		}
		for ( int i = 0; i < beans.length; i++ ){
			rpcServices.add(beans[i]);
		}
	}

	public String toXML(final int indent) {
		return "";
	}

	public void validate() throws DescriptorValidationException {
	}

}
