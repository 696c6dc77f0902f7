package weblogic.marathon.web.model;

import weblogic.management.descriptors.webapp.EjbRefMBean;
import weblogic.management.descriptors.webappext.EjbReferenceDescriptionMBean;
import weblogic.servlet.internal.dd.EJBReference;
import weblogic.servlet.internal.dd.EjbReferenceDescription;

/**
 * The EJB Ref CMBean
 */
public class EJBRefCMBean extends BaseWebCMBean {

    /**
     * The JNDI name lives on ref; every other property is read from and written to ejb.
     */
    private EjbRefMBean ejb;
    private EjbReferenceDescriptionMBean ref;


    /**
     * Creates an EJB Ref CMBean.
     */
    public EJBRefCMBean() {
        // A fresh pair is created, and ref is linked to ejb so the description refers to this
        // reference.
        ejb = new EJBReference();
        ref = new EjbReferenceDescription();
        ref.setEjbReference(ejb);
    }


    /**
     * Creates an EJB Ref CMBean.
     */
    public EJBRefCMBean(EjbRefMBean ejb, EjbReferenceDescriptionMBean ref) {
        // Both beans are stored as given and not linked. The caller must pass a ref that describes
        // this ejb. A null bean throws NullPointerException on the first accessor that uses it.
        this.ejb = ejb;
        this.ref = ref;
    }


    /**
     * Get the Description value.
     * @return Description value.
     */
    public String getDescription() {
        return ejb.getDescription();
    }


    /**
     * Get the EJB Ref bean
     * @return EJB Ref bean
     */
    public EjbRefMBean getEJB() {
        return ejb;
    }


    /**
     * Get the EJB Link Name value.
     * @return EJB Link Name value.
     */
    public String getEJBLinkName() {
        return ejb.getEJBLinkName();
    }



    /**
     * Get the EJBRefName value
     * @return EJBRefName value
     */
    public String getEJBRefName() {
        return ejb.getEJBRefName();
    }


    /**
     * Get the EJBRefType value
     * @return EJBRefType value
     */
    public String getEJBRefType() {
        return ejb.getEJBRefType();
    }


    /**
     * Get the Home Interface Name value.
     * @return Home Interface Name value.
     */
    public String getHomeInterfaceName() {
        return ejb.getHomeInterfaceName();
    }


    /**
     * Get the Jndi Name value.
     * @return Jndi Name value.
     */
    public String getJndiName() {
        return ref.getJndiName();
    }


    /**
     * Get the EJB Ref's description bean
     * @return EJB Ref description
     */
    public EjbReferenceDescriptionMBean getRef() {
        return ref;
    }


    /**
     * Get the Remote Interface Name value.
     * @return Remote Interface Name value.
     */
    public String getRemoteInterfaceName() {
        return ejb.getRemoteInterfaceName();
    }


    /**
     * Get the Run As value.
     * @return Run As value.
     */
    public String getRunAs() {
        return ejb.getRunAs();
    }


    /**
     * There is no setter here, so no change event is ever fired for this value.
     */
    public boolean isLocalLink() {
        return ejb.isLocalLink();
    }


    /**
     * Set the Description value.
     * @param description Description value.
     */
    public void setDescription(String description) {
        // The old value must be read before the write; read afterwards it would equal the new one
        // and no event would fire. Listeners run after the bean already holds the new value.
        String old = getDescription();
        ejb.setDescription(description);
        checkChange("description", old, description);
    }


    /**
     * Set the EJB Link Name value.
     * @param ejbLinkName EJB Link Name value.
     */
    public void setEJBLinkName(String ejbLinkName) {
        String old = getEJBLinkName();
        ejb.setEJBLinkName(ejbLinkName);
        // Listeners match on these property name strings, so keep them unchanged.
        checkChange("ejbLinkName", old, ejbLinkName);
    }


    /**
     * Set the EJBRefName value
     * @param ejbRefName EJBRefName value
     */
    public void setEJBRefName(String ejbRefName) {
        String old = getEJBRefName();
        ejb.setEJBRefName(ejbRefName);
        checkChange("ejbRefName", old, ejbRefName);
    }


    /**
     * Set the EJBRefType value
     * @param ejbRefType EJBRefType value
     */
    public void setEJBRefType(String ejbRefType) {
        String old = getEJBRefType();
        ejb.setEJBRefType(ejbRefType);
        checkChange("ejbRefType", old, ejbRefType);
    }


    /**
     * Set the Home Interface Name value.
     * @param homeInterfaceName Home Interface Name value.
     */
    public void setHomeInterfaceName(String homeInterfaceName) {
        String old = getHomeInterfaceName();
        ejb.setHomeInterfaceName(homeInterfaceName);
        checkChange("homeInterfaceName", old, homeInterfaceName);
    }


    /**
     * Set the Jndi Name value.
     * @param jndiName Jndi Name value.
     */
    public void setJndiName(String jndiName) {
        String old = getJndiName();
        // Written to ref, not to ejb, matching getJndiName.
        ref.setJndiName(jndiName);
        checkChange("jndiName", old, jndiName);
    }


    /**
     * Set the Remote Interface Name value.
     * @param remoteInterfaceName Remote Interface Name value.
     */
    public void setRemoteInterfaceName(String remoteInterfaceName) {
        String old = getRemoteInterfaceName();
        ejb.setRemoteInterfaceName(remoteInterfaceName);
        checkChange("remoteInterfaceName", old, remoteInterfaceName);
    }


    /**
     * Set the Run As value.
     * @param runAs Run As value.
     */
    public void setRunAs(String runAs) {
        String old = getRunAs();
        ejb.setRunAs(runAs);
        checkChange("runAs", old, runAs);
    }
}
