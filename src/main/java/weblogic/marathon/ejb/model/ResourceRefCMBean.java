package weblogic.marathon.ejb.model;

import weblogic.management.descriptors.ejb11.ResourceRefMBean;
import weblogic.management.descriptors.ejb11.ResourceRefMBeanImpl;
import weblogic.management.descriptors.weblogic.ReferenceDescriptorMBean;
import weblogic.management.descriptors.weblogic.ReferenceDescriptorMBeanImpl;
import weblogic.management.descriptors.weblogic.ResourceDescriptionMBean;
import weblogic.management.descriptors.weblogic.ResourceDescriptionMBeanImpl;
import weblogic.marathon.utils.UIUtils;
import weblogic.utils.Debug;

/**
 * CM bean for an EJB resource reference, defined in ejb-jar.xml.
 */
public class ResourceRefCMBean
    extends BaseEJBCMBean
{
    /**
     * Property names passed to firePropertyChange on the parent model. The bracketed ones match
     * ejb-jar.xml element names. The JNDI name lives only in the weblogic descriptor, so its name
     * has no brackets.
     */
    public static final String RES_REF_NAME =
        "<res-ref-name>";

    public static final String RES_TYPE =
        "<res-type>";

    public static final String RES_AUTH =
        "<res-auth>";

    public static final String RES_SHARING_SCOPE =
        "<res-sharing-scope>";

    public static final String RES_REF_JNDI_NAME =
        "ResRefJNDIName";

    /** Name of the resource ref this CM bean stands for. */
    private String m_refName = null;

    /**
     * Model used to fire PropertyChangeEvents.
     */
    private BaseEJBCMBean m_model = null;

    public ResourceRefCMBean(BaseEJBCMBean model) {
        this(model, null);

    }

    /**
     * resRefName may be null for a ref not yet named. Lookups then find nothing, onDelete does
     * nothing, and the first setResRefName creates the entries.
     */
    public ResourceRefCMBean(BaseEJBCMBean model, String resRefName) {
        // Shares the parent's descriptor and jar, but fires its events through m_model rather than
        // through this bean.
        super(model.getDescriptor(), model.getEJBJar());
        m_refName = resRefName;
        m_model = model;
    }

    /**
     * @return the existing ref, or the newly created one.
     */
    public ResourceRefMBean findOrCreateRef(String resRefName) {
        // Both descriptor entries are added under the same name, but only when the ejb-jar ref is
        // missing. An existing ref gets no weblogic description here.
        ResourceRefMBean resourceRef = findRef(resRefName);

        if (resourceRef == null) {
            resourceRef = new ResourceRefMBeanImpl();
            resourceRef.setResRefName(resRefName);
            getDescriptor().getBean().addResourceRef(resourceRef);

            //now add to the weblogic descriptor
            ReferenceDescriptorMBean refDesc =
                findOrCreateReferenceDescriptor();
            refDesc.getResourceDescriptions();
            ResourceDescriptionMBean resDesc = 
                new ResourceDescriptionMBeanImpl();
            resDesc.setResRefName(resRefName);
            refDesc.addResourceDescription(resDesc);
        }
        return resourceRef;
    }

    /**
     * Creates as needed.
     */
    private ReferenceDescriptorMBean findOrCreateReferenceDescriptor() {
        // Lookups with create false still come through here, so even a read can attach an empty
        // reference descriptor to the weblogic bean.
        ReferenceDescriptorMBean refDesc =
            getDescriptor().getWlBean().getReferenceDescriptor();
        if (refDesc == null) {
            refDesc = new ReferenceDescriptorMBeanImpl();
            getDescriptor().getWlBean().setReferenceDescriptor(refDesc);
        }
        return refDesc;
    }

    /**
     * Lookup wl's ResourceDescriptionMBean for the given resref name.
     * @return null if not found and not created.
     */
    protected ResourceDescriptionMBean findOrCreateWlRef(String resRefName,
                                                         boolean create) {
        ResourceDescriptionMBean[] refs =
            findOrCreateReferenceDescriptor().getResourceDescriptions();

        // Case-sensitive and first match wins. Entries are keyed only by res-ref-name in both
        // descriptors.
        for (int i=0; i < refs.length; i++) {
            if ( refs[i].getResRefName().equals(resRefName)) {
                return refs[i];
            }
        }
        //then not found, so created if necessary
        ResourceDescriptionMBean mbean = null;
        if (create) {
            mbean = new ResourceDescriptionMBeanImpl();
            mbean.setResRefName(resRefName);
            findOrCreateReferenceDescriptor().addResourceDescription(mbean);
        }
        return mbean;
    }

    /**
     * Lookup wl's ResourceDescriptionMBean for the current m_refName.
     * @param create indicates whether to create it if not found.
     * @return null if not found and not created.
     */
    protected ResourceDescriptionMBean findOrCreateWlRef(boolean create) {
        return findOrCreateWlRef(m_refName, create);
    }

    /**
     * Lookup the ResourceRefMBean for the current m_refName.
     * @return null if not found.
     */
    public ResourceRefMBean findRef() {
        return findRef(m_refName);
    }

    /**
     * Lookup the ResourceRefMBean for the given resource ref name.
     * @return null if not found.
     */
    public ResourceRefMBean findRef(String resRefName) {
        // Same rule as the weblogic lookup: case-sensitive, first match, null when absent.
        ResourceRefMBean[] refs = findResourceRefs();

        for (int i=0; i < refs.length; i++) {
            if ( refs[i].getResRefName().equals(resRefName)) {
                return refs[i];
            }
        }
        return null;
    }

    /**
     * Return a non-EJB-standard property from the
     * weblogic MBean.
     */
    public String getJNDIName() {
        String jndiName = null;

        // Passes false so that reading a JNDI name never adds a resource description.
        ResourceDescriptionMBean mbean = findOrCreateWlRef(false);
        if (mbean != null) {
            jndiName = mbean.getJNDIName();
        }
        return jndiName;
    }

    public String getResAuth() {
        String resAuth = null;

        ResourceRefMBean mbean = findRef();
        if (mbean != null) {
            resAuth = mbean.getResAuth();
        }
        return resAuth;
    }

    public String getResRefName() {
        return m_refName;
    }

    public String getResRefSharingScope() {
        String resRefSharingScope = null;

        ResourceRefMBean mbean = findRef();
        // Only EJB 2.0 refs carry a sharing scope, so a 1.1 ref reports null.
        if ( (mbean != null) &&
             (mbean instanceof weblogic.management.descriptors.ejb20.ResourceRefMBean) ) {
            resRefSharingScope =
                ((weblogic.management.descriptors.ejb20.ResourceRefMBean) mbean).getResSharingScope();
        }
        return resRefSharingScope;
    }

    public String getResRefType() {
        String resRefType = null;

        ResourceRefMBean mbean = findRef();
        if (mbean != null) {
            resRefType = mbean.getResType();
        }
        return resRefType;
    }

    /**
     * Make sure the ResourceRefMBean and weblogic's ResourceDescriptionMBean
     * are deleted.
     */
    public void onDelete() {
        // Removes the entry from both descriptors and marks the jar modified so the change gets
        // saved.
        if (m_refName != null) {
            ResourceRefMBean mbean = findRef(m_refName);
            getDescriptor().getBean().removeResourceRef(mbean);

            ReferenceDescriptorMBean wlRefMBean =
                findOrCreateReferenceDescriptor();
            wlRefMBean.removeResourceDescription(findOrCreateWlRef(m_refName, false));

            getEJBJar().setModified(true);
        }
    }

    /**
     * Log the given message.
     */
    private void logMessage(String msg) {
        System.out.println("[ResourceRefCMBean] " + msg);
    }

    public void setJNDIName(String jndiName) {
        // Requires the ejb-jar ref to exist. The weblogic description may still be missing, so it
        // is created here on the first JNDI set.
        if (findRef() == null) {
            // No such resource ref, don't touch anything.
            return;
        }
        // We need to get the Weblogic ResourceDescription, not the
        // EJB ResourceRef.
        ResourceDescriptionMBean mbean = findOrCreateWlRef(true);
        if (mbean != null) {
            String oldJndiName = mbean.getJNDIName();
            mbean.setJNDIName(jndiName);

            // Fired on the parent model, so listeners on the parent see per-ref changes.
            m_model.firePropertyChange(RES_REF_JNDI_NAME,oldJndiName,jndiName);
        }
    }

    public void setResAuth(String resAuth) {
        ResourceRefMBean mbean = findRef();
        if (mbean != null) {
            String old = mbean.getResAuth();
            mbean.setResAuth(resAuth);
            m_model.firePropertyChange(RES_AUTH,old,resAuth);
        }
    }

    /**
     * Renames the ref in both descriptors, creating it as needed.
     */
    public void setResRefName(String newName) {
        // Entries are looked up by the old name so they are renamed in place, not duplicated. For
        // example, "jdbc/A" renamed to "jdbc/B" finds "jdbc/A" in both descriptors. A null old
        // name means a new ref, so the entries are created under the new name.
        String oldName = m_refName; // cache this, we're about to change it.

        // An empty name is ignored: m_refName and the descriptors stay untouched and no event
        // fires.
        if (! UIUtils.isEmptyString(newName)) {
            m_refName = newName;
            findOrCreateRef(((oldName != null) ? oldName : m_refName)).setResRefName(m_refName);

            ResourceDescriptionMBean wlRefMBean =
                findOrCreateWlRef((oldName != null ? oldName : m_refName), true);
            Debug.assertion(wlRefMBean != null);
            wlRefMBean.setResRefName(m_refName);

            m_model.firePropertyChange(RES_REF_NAME, oldName, m_refName);
        }
    }

    public void setResRefSharingScope(String sharingScope) {
        // The event always reports null as the old value.
        Object oldSharingScope = null;

        ResourceRefMBean mbean = findRef();
        if (mbean != null) {
            // A 1.1 ref cannot hold a sharing scope. It is swapped for a 2.0 ref that copies name,
            // type and auth. Every entry with that name in the ejb-jar array is replaced, and the
            // array is written back.
            if (! (mbean instanceof weblogic.management.descriptors.ejb20.ResourceRefMBean)) {
                //replace the ref with an EJB 2.0 ref, which carries
                //the sharing scope
                ResourceRefMBean
                    resourceRef20 =
                    new weblogic.management.descriptors.ejb20.ResourceRefMBeanImpl();
                resourceRef20.setResRefName(mbean.getResRefName());
                resourceRef20.setResType(mbean.getResType());
                resourceRef20.setResAuth(mbean.getResAuth());

                mbean = resourceRef20;

                ResourceRefMBean refs[] =
                    getDescriptor().getBean().getResourceRefs();
                //now replace it in the descriptor
                for (int i =0; i < refs.length; i++) {
                    if (refs[i].getResRefName().equals(resourceRef20.getResRefName())) {
                        refs[i] =resourceRef20;
                    }
                }
                getDescriptor().getBean().setResourceRefs(refs);
            }
            ((weblogic.management.descriptors.ejb20.ResourceRefMBean) mbean).setResSharingScope(sharingScope);

            m_model.firePropertyChange(RES_SHARING_SCOPE,oldSharingScope ,
                                       sharingScope);
        }
    }

    public void setResRefType(String resRefType) {
        ResourceRefMBean mbean = findRef();
        if (mbean != null) {
            String oldResRefType = mbean.getResType();
            mbean.setResType(resRefType);
            m_model.firePropertyChange(RES_TYPE,oldResRefType,resRefType);
        }
    }

}
