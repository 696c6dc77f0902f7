/*
 * A single tree node that edits a web application's J2EE references by pairing standard entries
 * with WebLogic descriptions. Each standard EJB reference is matched by identity to an
 * EjbReferenceDescription, and each resource reference to a ResourceDescription. A new description
 * is created when none matches. Those pairs form the ejbRefs and resources arrays that the panel
 * edits. updateEJBXML and updateResXML write each paired array back as two parallel arrays, one on
 * the standard descriptor and one on the WebLogic reference descriptor. The setters fire "ejbrefs"
 * or "resources" events only when the array actually changes.
 */
package weblogic.marathon.web.nodes;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import weblogic.management.descriptors.webapp.EjbRefMBean;
import weblogic.management.descriptors.webapp.EnvEntryMBean;
import weblogic.management.descriptors.webapp.ResourceEnvRefMBean;
import weblogic.management.descriptors.webapp.ResourceRefMBean;
import weblogic.management.descriptors.webappext.EjbReferenceDescriptionMBean;
import weblogic.management.descriptors.webappext.ResourceDescriptionMBean;
import weblogic.marathon.MainAppNode;
import weblogic.marathon.MainAppTree;
import weblogic.marathon.web.model.EJBRefCMBean;
import weblogic.marathon.web.model.ResourceCMBean;
import weblogic.servlet.internal.dd.EjbReferenceDescription;
import weblogic.servlet.internal.dd.ReferenceDescriptor;
import weblogic.servlet.internal.dd.ResourceDescription;
import weblogic.servlet.internal.dd.TopDescriptor;
import weblogic.servlet.internal.dd.WLWebAppDescriptor;
import weblogic.servlet.internal.dd.WebAppDescriptor;

/** J2EE environment data
 */
public class J2EENode extends MainAppNode implements PropertyChangeListener
{
        WebAppDescriptor app;
        TopDescriptor top;
        WLWebAppDescriptor wlapp;

        EJBRefCMBean[] ejbRefs;
        ResourceCMBean[] resources;
        J2EETabPanel panel;

        /**
         * The order matters. The reference descriptor must exist before initEJBs and initResources
         * read it. updateEJBXML then writes any new descriptions back (initResources does the same
         * for resources itself). Only after that are the paired arrays available to
         * addArrayListener.
         */
        public J2EENode(TopDescriptor top,
                        MainAppTree tree)
        {
                super(tree, null, top);
                setAllowsChildren(false);

                this.top = top;
                app = top.getStandard();
                wlapp = top.getWeblogic();
                // Without a reference descriptor, the getReferenceDescriptor() calls in initEJBs
                // and initResources would throw NullPointerException.
                if (wlapp.getReferenceDescriptor()==null)
                        wlapp.setReferenceDescriptor(new ReferenceDescriptor());
                app.addPropertyChangeListener(this);

                initEJBs();
                updateEJBXML();
                initResources();

                // The environment arrays may be null and are skipped then. The paired arrays are
                // never null after init, though they may be empty.
                EnvEntryMBean[] en = app.getEnvironmentEntries();
                if (en!=null) TopDescriptorNode.addArrayListener(this,en);
                ResourceEnvRefMBean[] re = app.getResourceEnvRefs();
                if (re!=null) TopDescriptorNode.addArrayListener(this,re);
                TopDescriptorNode.addArrayListener(this, getResources() );
                TopDescriptorNode.addArrayListener(this, getEJBRefs() );
        }

        /**
         * Two arrays are equal when they are the same array, or have the same length and elements
         * that are equal by equals. A null and a non-null array are not equal. Elements of old
         * must be non-null.
         */
        protected boolean comp(Object[] old,Object[] nu)
        {
                if (old==nu)return true;
                if (old==null || nu==null)return false;
                if (old.length!=nu.length)return false;
                for(int i=0;i<old.length;i++)
                        if( !old[i].equals(nu[i]) )return false;
                return true;
        }

        public JComponent getComponent()
        {
                // The tab panel is built once and then returned on every call.
                if (panel!=null)return panel;
                panel=new J2EETabPanel(this);
                return panel;
        }

        public EJBRefCMBean[] getEJBRefs(){return ejbRefs;}
        public ResourceCMBean[] getResources(){return resources;}

        private void initEJBs()
        {
                List l = makeEJBCMBeans(
                        app.getEJBReferences(),
                        wlapp.getReferenceDescriptor().getEjbReferences());
                ejbRefs = new EJBRefCMBean[l.size()];
                l.toArray(ejbRefs);
        }

        private void initResources()
        {
                ResourceRefMBean[] rrefs = app.getResourceReferences();
                ResourceDescriptionMBean[] rds =
                        wlapp.getReferenceDescriptor().getResourceReferences();
                List l = new ArrayList();
                // Example: references [R1,R2] and descriptions only for R2. R1 gets a new
                // ResourceDescription linked to R1, and R2 reuses its existing one. Descriptions
                // that match no reference are left out of the result.
                for(int i=0;rrefs!=null && i<rrefs.length;i++)
                {
                        ResourceDescriptionMBean rd = null;
                        for(int j=0;rds !=null && j<rds.length;j++)
                        {
                                // The match is by object identity, not equals.
                                if (rrefs[i] == rds[j].getResourceReference())
                                {
                                        rd=rds[j];
                                        break;
                                }
                        }
                        if (rd==null)
                        {
                                rd = new ResourceDescription();
                                rd.setResourceReference(rrefs[i]);
                        }

                        l.add(new ResourceCMBean(rrefs[i],rd));
                }
                resources = new ResourceCMBean[l.size()];
                l.toArray(resources);
                // The WebLogic description array is rewritten to follow the order of the standard
                // references and to include newly created descriptions.
                updateResXML();
        }

        /**
         * This works like the resource matching in initResources, but for EJB references. It
         * returns the pairs in the order of ers.
         */
        private List makeEJBCMBeans(EjbRefMBean[] ers,
                                    EjbReferenceDescriptionMBean[] erds)
        {
                List l = new ArrayList();
                for(int i=0;ers!=null && i<ers.length;i++)
                {
                        EjbReferenceDescriptionMBean erd = null;
                        EjbRefMBean er = ers[i];
                        for(int j=0;erds !=null && j<erds.length;j++)
                        {
                                if (er == erds[j].getEjbReference())
                                {
                                        erd=erds[j];
                                        break;
                                }
                        }
                        if (erd==null)
                        {
                                erd = new EjbReferenceDescription();
                                erd.setEjbReference(er);
                        }

                        l.add(new EJBRefCMBean(er,erd));
                }
                return l;
        }

        static void p(String s) { System.err.println("[J2EENode]: "+s); }

        public void propertyChange (PropertyChangeEvent pce)
        {
                Object src=pce.getSource();
                String propName=pce.getPropertyName();

                // When either array is replaced, the new elements go through addArrayListener.
                // Every event, handled or not, then reaches the superclass.
                if ( src==app && "environmententries".equalsIgnoreCase(propName) )
                {
                        // children have changed.
                        TopDescriptorNode.addArrayListener(this,app.getEnvironmentEntries());
                }
                else if ( src==app && "resourceenvrefs".equalsIgnoreCase(propName))
                {
                        // children have changed.
                        TopDescriptorNode.addArrayListener(this,app.getResourceEnvRefs());
                }
                super.propertyChange(pce);
        }

        /**
         * The field is assigned even when nothing changed. The listener registration, the
         * descriptor rewrite and the event, whose source is this node, happen only when comp finds
         * a difference.
         */
        public void setEJBRefs(EJBRefCMBean[] er)
        {
                EJBRefCMBean[] old = getEJBRefs();
                ejbRefs = er;
                if (!comp(old,ejbRefs))
                {
                        TopDescriptorNode.addArrayListener(this,ejbRefs);
                        updateEJBXML();
                        super.propertyChange(new PropertyChangeEvent(this,"ejbrefs",old,ejbRefs));
                }
        }

        /**
         * Same flow as setEJBRefs, for resource references and the "resources" event.
         */
        public void setResources(ResourceCMBean[] rs)
        {
                ResourceCMBean[] old = getResources();
                resources = rs;
                if (!comp(old,resources))
                {
                        TopDescriptorNode.addArrayListener(this,resources);
                        updateResXML();
                        super.propertyChange(new PropertyChangeEvent(this,"resources",old,resources));
                }
        }

        public String toString()
        {
                return fmt.getJ2EERefs();
        }

        /**
         * Splits each pair into two arrays with the same index order, so entry i of the standard
         * array corresponds to entry i of the WebLogic array. A null ejbRefs writes two empty
         * arrays.
         */
        private void updateEJBXML()
        {
                ArrayList eras = new ArrayList();
                ArrayList erds = new ArrayList();
                for(int i =0;ejbRefs!=null && i<ejbRefs.length;i++)
                {
                        eras.add(ejbRefs[i].getEJB());
                        erds.add(ejbRefs[i].getRef());
                }
                EjbRefMBean [] eara = new EjbRefMBean[eras.size()];
                eras.toArray(eara);
                app.setEJBReferences(eara);
                EjbReferenceDescriptionMBean [] refs =
                        new EjbReferenceDescriptionMBean[erds.size()];
                erds.toArray(refs);
                wlapp.getReferenceDescriptor().setEjbReferences(refs);
        }

        private void updateResXML()
        {
                ArrayList eras = new ArrayList();
                ArrayList erds = new ArrayList();
                for(int i =0;resources!=null && i<resources.length;i++)
                {
                        eras.add(resources[i].getRes());
                        erds.add(resources[i].getRef());
                }
                ResourceRefMBean[] eara = new ResourceRefMBean[eras.size()];
                eras.toArray(eara);
                app.setResourceReferences(eara);
                ResourceDescriptionMBean[] refs =
                        new ResourceDescriptionMBean[erds.size()];
                erds.toArray(refs);
                wlapp.getReferenceDescriptor().setResourceReferences(refs);
        }
}
