package weblogic.management.console.info;

import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ComponentMBean;

/**
 * This class provides a load order for both applications and components.
 * For two-phase applications this is the application's LoadOrder and for
 * components it is the ComponentMBean.getDeploymentOrder() if not a part of
 * a two-phase app, or else the parent app's LoadOrder.
 */
public class DeploymentOrderAttribute extends ModelAttribute {


   public DeploymentOrderAttribute() {

      super("weblogic.management.configuration.ApplicationMBean",
            "PhaseIndependentDeploymentOrder",
            String.class);
   }

   /**
    * Return the PhaseIndependentDeploymentOrder for the the given
    * MBean.
    * @param mbean to visit.
    * @return order which it should be deployed/Started.
    */
   public Object doGet(Object mbean) throws Exception {

      Integer order = null;

      if (mbean instanceof ApplicationMBean) {

         final ApplicationMBean appMBean = (ApplicationMBean) mbean;
         if (appMBean.isTwoPhase()) {

            // Use this LoadOrder
            order = new Integer(appMBean.getLoadOrder());
         }
      }

      if(mbean instanceof ComponentMBean) {

         final ComponentMBean componentMBean = (ComponentMBean) mbean;

         // The parent application is read and dereferenced without a null check.
         final ApplicationMBean appMBean = componentMBean.getApplication();
         if (appMBean.isTwoPhase()) {

            // Then use the Application's LoadOrder
            order = new Integer(appMBean.getLoadOrder());
         } else {

            // Else use the DeploymentOrder
            order =  new Integer(componentMBean.getDeploymentOrder());
         }
      }


      if (order != null) {

         return order.toString();
      }

      // A single space, not null, is returned for MBeans of neither kind, so the cell still has
      // content.
      return " ";
   }

   public boolean isSettable() {
      return false;
   }
}
