/*
 * Lists the servers configured in a cluster for the cluster runtime table page. The constructor
 * scopes the inherited list action to the cluster and to the ClusterRuntimeMBean type, looked up
 * by name once and cached. perform fills the inherited mBeans list before forwarding.
 */
package weblogic.management.console.actions.mbean;

import java.util.ArrayList;
import java.util.Arrays;

import weblogic.management.configuration.ClusterMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.ForwardAction;

public final class ListClusterServersAction extends ListMBeansAction
{

   public ListClusterServersAction() {}
   
   public ListClusterServersAction(ClusterMBean clusterMBean)
   {
      super(clusterMBean, clusterRuntimeMBeanClass!=null?clusterRuntimeMBeanClass:(clusterRuntimeMBeanClass=classForName("weblogic.management.runtime.ClusterRuntimeMBean")));
   }

   static Class clusterRuntimeMBeanClass;
   /**
    * Turns the checked lookup failure into an unchecked error so it can be called inside the super
    * call.
    */
   static Class classForName( String name ) {
      try {
	 return Class.forName( name );
      }
      catch( ClassNotFoundException e ) {
	 throw new NoClassDefFoundError( e.getMessage() );
      }
   }
   
   public Action perform(ActionContext context)
   {
      try {
		ClusterMBean clusterMBean = (ClusterMBean)getScopeBean();
	 
		ServerMBean[] serverMBeans = clusterMBean.getServers();
	 
		// Each call replaces the list, which stays empty when the cluster returns no servers
		// array.
		mBeans = new ArrayList();
	 
		if (serverMBeans != null)
		   mBeans.addAll(Arrays.asList(serverMBeans));
	 } catch( Exception e ) {
	    return new ErrorAction( e );
	 }
	
	return new ForwardAction("/domain/ClusterRuntimeTable.jsp");
   }
}
