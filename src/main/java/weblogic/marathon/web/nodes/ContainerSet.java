/*
 * A property set that edits two parts of one WLWebAppDescriptor: its container descriptor and its
 * URL match map. Each part goes to its own sub-set. setBean routes the descriptor's parts to the
 * two sets.
 */
package weblogic.marathon.web.nodes;

import weblogic.management.descriptors.webappext.ContainerDescriptorMBean;
import weblogic.management.descriptors.webappext.URLMatchMapMBean;
import weblogic.servlet.internal.dd.WLWebAppDescriptor;
import weblogic.tools.ui.MultiBeanPropertySet;
import weblogic.tools.ui.PropertySet;

class ContainerSet extends MultiBeanPropertySet
{
        WLWebAppDescriptor bean;
        PropertySet cset;
        PropertySet uset;
        static Class wlWebAppDescriptorClass;

        /**
         * pss must hold at least two sets. Index 0 gets the container descriptor and index 1 the
         * URL match map.
         */
        public ContainerSet(PropertySet[] pss)
        {
                // The class is looked up once and cached in the static field for later instances.
                super(
                  wlWebAppDescriptorClass!=null?wlWebAppDescriptorClass:
                  (wlWebAppDescriptorClass= loadClass("weblogic.servlet.internal.dd.WLWebAppDescriptor")),
                  pss);
                cset = pss[0];
                uset = pss[1];
        }

        /**
         * The checked exception is rethrown as an Error so the lookup can be used inside the super
         * call argument, where it cannot be caught.
         */
        static Class loadClass(String name)
        {
                try
                {
                        return Class.forName(name);
                }
                catch (ClassNotFoundException cnf)
                {
                        throw new NoClassDefFoundError(cnf.getMessage());
                }
        }

        public Object createNewBean(){throw new RuntimeException("should not happen");}

        /**
         * o must be a WLWebAppDescriptor, or the cast throws ClassCastException.
         */
        public void setBean(Object o)
        {
                bean = (WLWebAppDescriptor)o;
                ContainerDescriptorMBean cd = bean.getContainerDescriptor();
                cset.setBean(cd);

                URLMatchMapMBean um = bean.getURLMatchMap();
                uset.setBean(um);
        }
}
