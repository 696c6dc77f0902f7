package weblogic.marathon.web.model;

import weblogic.management.descriptors.webapp.ResourceRefMBean;
import weblogic.management.descriptors.webappext.ResourceDescriptionMBean;
import weblogic.servlet.internal.dd.ResourceDescription;
import weblogic.servlet.internal.dd.ResourceReference;

/**
 *
 * The Resource CMBean
 */
public class ResourceCMBean extends BaseWebCMBean {

    /**
     * The JNDI name lives on ref; every other property is kept on res.
     */
    private ResourceRefMBean res;
    private ResourceDescriptionMBean ref;


    /**
     * Creates a Resource CMBean.
     */
    public ResourceCMBean() {
        // A fresh pair is created, and ref is linked to res.
        res = new ResourceReference();
        ref = new ResourceDescription();
        ref.setResourceReference(res);
    }



    /**
     * Creates a Resource CMBean.
     */
    public ResourceCMBean(ResourceRefMBean res, ResourceDescriptionMBean ref) {
        // Stored as given without linking; the caller must pass a matching pair. Nulls fail on
        // first use.
        this.res = res;
        this.ref = ref;
    }


    /**
     * Get the Auth value.
     * @return Auth value.
     */
    public String getAuth() {
        return res.getAuth();
    }


    /**
     * Get the Description value.
     * @return Description value.
     */
    public String getDescription() {
        return res.getDescription();
    }


    /**
     * Get the Jndi Name value.
     * @return Jndi Name value.
     */
    public String getJndiName() {
        return ref.getJndiName();
    }


    /**
     * Get the Resource Ref's description bean
     * @return Resource Ref description
     */
    public ResourceDescriptionMBean getRef() {
        return ref;
    }


    /**
     * Get the ResRefName value
     * @return ResRefName value
     */
    public String getRefName() {
        return res.getRefName();
    }


    /**
     * Get the ResRefType value
     * @return ResRefType value
     */
    public String getRefType() {
        return res.getRefType();
    }


    /**
     * Get the Resource Ref bean
     * @return Resource Ref bean
     */
    public ResourceRefMBean getRes() {
        return res;
    }


    /**
     * Get the Sharing Scope value.
     * @return Sharing Scope value.
     */
    public String getSharingScope() {
        return res.getSharingScope();
    }


    /**
     * Set the Auth value.
     * @param auth Auth value.
     */
    public void setAuth(String auth) {
        String old = getAuth();
        res.setAuth(auth);
        checkChange("auth", old, auth);
    }


    /**
     * Set the Description value.
     * @param description Description value.
     */
    public void setDescription(String description) {
        // Old value is read before the write, so checkChange can detect the change and fire after
        // the update.
        String old = getDescription();
        res.setDescription(description);
        checkChange("description", old, description);
    }


    /**
     * Set the Jndi Name value.
     * @param jndiName Jndi Name value.
     */
    public void setJndiName(String jndiName) {
        String old = getJndiName();
        // Written to ref, matching getJndiName.
        ref.setJndiName(jndiName);
        checkChange("jndiName", old, jndiName);
    }


    /**
     * Set the ResRefName value
     * @param resRefName ResRefName value
     */
    public void setRefName(String resRefName) {
        String old = getRefName();
        res.setRefName(resRefName);
        // Listeners see "refName", not the parameter name.
        checkChange("refName", old, resRefName);
    }


    /**
     * Set the ResRefType value
     * @param resRefType ResRefType value
     */
    public void setRefType(String resRefType) {
        String old = getRefType();
        res.setRefType(resRefType);
        // Listeners see "refType".
        checkChange("refType", old, resRefType);
    }


    /**
     * Set the Sharing Scope value.
     * @param sharingScope Sharing Scope value.
     */
    public void setSharingScope(String sharingScope) {
        String old = getSharingScope();
        res.setSharingScope(sharingScope);
        checkChange("sharingScope", old, sharingScope);
    }
}
