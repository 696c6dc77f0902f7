/*
 * Edits one ejb-local-ref of the enclosing bean's descriptor, keyed by m_refName. Every getter and
 * setter looks the ref up again by that name, so after a rename the new name finds the same
 * element. Standard fields live on the EJBLocalRefMBean, and the JNDI name lives on a separate
 * WebLogic local reference description that shares the ref name. Changes fire on the owning model
 * (m_model), not on this object, so listeners registered on that model see them.
 */
package weblogic.marathon.ejb.model;

import weblogic.management.descriptors.ejb20.EJBLocalRefMBean;
import weblogic.management.descriptors.weblogic.EJBLocalReferenceDescriptionMBean;
import weblogic.marathon.ejb.utils.MBeanUtils;
import weblogic.marathon.model.ILocalEJBRefBean;
import weblogic.marathon.utils.UIUtils;
import weblogic.utils.Debug;

/**
 * A CMBean class that represents an ejb-local-ref element
 *
 */
public class EJBLocalRefCMBean extends BaseEJBCMBean implements ILocalEJBRefBean
{

  public static final String EJB_REF_NAME = "ejb-ref-name";
  public static final String EJB_REF_TYPE = "ejb-ref-type";
  public static final String EJB_LINK     = "ejb-link";
  public static final String LOCAL_HOME   = "local-home";
  public static final String LOCAL        = "local";
  public static final String EJB_LOCAL_REF_JNDI_NAME = "EJBLocalRefJNDIName";

  /**
   * Null until setEJBLocalRefName is called with a non-empty name; until then the lookups are
   * keyed by null, and onDelete does nothing.
   */
  private String m_refName = null;
  private BaseEJBCMBean m_model = null;

  public EJBLocalRefCMBean(BaseEJBCMBean model)
  {
    // Starts with no ref name, so a new ref element is only made by the first non-empty
    // setEJBLocalRefName.
    this(model, null);
  }

  public EJBLocalRefCMBean(BaseEJBCMBean model, String refName)
  {
    super(model.getDescriptor(), model.getEJBJar());
    m_model = model;
    m_refName = refName;
  }

  /**
   * Returns the EJBLocalRefMBean matching the current ref name.
   */
  private EJBLocalRefMBean findEJBLocalRefMBean()
  {
    // The result is not cached, so a rename or deletion elsewhere is seen on the next call.
    return MBeanUtils.findEJBLocalRefMBean(getDescriptor(), m_refName);
  }

  //
  // getters/setters
  //

  public String getEJBLink()
  {
    // Like the other getters, this yields null when no ref matches the current name.
    String link = null;
    EJBLocalRefMBean ref = findEJBLocalRefMBean();
    if (ref != null)
    {
      link = ref.getEJBLink();
    }
    return link;
  }

  public String getEJBLocalRefName()
  {
    return m_refName;
  }

  public String getEJBRefType()
  {
    String refType = null;
    EJBLocalRefMBean ref = findEJBLocalRefMBean();
    if (ref != null)
    {
      refType = ref.getEJBRefType();
    }
    return refType;
  }

  public String getJNDIName()
  {
    String jndiName = null;
    // The false flag here differs from the true flag passed in setEJBLocalRefName, which then
    // asserts that its result is non-null.
    EJBLocalReferenceDescriptionMBean refMBean =
      MBeanUtils.findOrCreateEJBLocalReferenceDescriptionMBean(getDescriptor(),
                                                               m_refName, false);
    if (refMBean != null)
    {
      jndiName = refMBean.getJNDIName();
    }
    return jndiName;
  }

  public String getLocal()
  {
    String local = null;
    EJBLocalRefMBean ref = findEJBLocalRefMBean();
    if (ref != null)
    {
      local = ref.getLocal();
    }
    return local;
  }

  public String getLocalHome()
  {
    String localHome = null;
    EJBLocalRefMBean ref = findEJBLocalRefMBean();
    if (ref != null)
    {
      localHome = ref.getLocalHome();
    }
    return localHome;
  }

  public void onDelete()
  {
    // A ref that was never named has nothing to remove.
    if (m_refName != null)
    {
      // find the ejb-local-ref with this name
      EJBLocalRefMBean localRef = MBeanUtils.findEJBLocalRefMBean(getDescriptor(), m_refName);

      // remove EJBLocalRefMBean
      if (getAsSession() != null)
      {
        // Only the first bean kind found (session, then entity, then message-driven) has the ref
        // removed.
        getAsSession().removeEJBLocalRef(localRef);
      }
      else if (getAsEntity() != null)
      {
        getAsEntity().removeEJBLocalRef(localRef);
      }
      else if (getAsMDB() != null)
      {
        getAsMDB().removeEJBLocalRef(localRef);
      }      

      // remove the weblogic-specific local reference description
      MBeanUtils.findOrCreateReferenceDescriptorMBean
        (getDescriptor()).removeEJBLocalReferenceDescription
          (MBeanUtils.findOrCreateEJBLocalReferenceDescriptionMBean
           (getDescriptor(), m_refName, false));
      // Marks the jar as changed, since the removals above fire no property event.
      getEJBJar().setModified(true);
    }
  }

  public void setEJBLink(String link)
  {
    // Like the other field setters, this changes nothing and fires no event when no ref has the
    // current name.
    EJBLocalRefMBean ref = findEJBLocalRefMBean();
    if (ref != null)
    {
      String oldValue = ref.getEJBLink();
      ref.setEJBLink(link);
      m_model.firePropertyChange(EJB_LINK, oldValue, link);
    }
  }

  public void setEJBLocalRefName(String refName)
  {
    String oldValue = m_refName;

    // Empty names are ignored and fire no event.
    if (!UIUtils.isEmptyString(refName))
    {
        // Looking up by the old name, when there is one, renames the existing element in place
        // instead of adding a second one. Renaming "ejb/A" to "ejb/B" finds "ejb/A" here, and the
        // event then carries "ejb/A" → "ejb/B".
        EJBLocalRefMBean ref = MBeanUtils.findOrCreateEJBLocalRefMBean
            (getDescriptor(), oldValue != null ? oldValue : refName, getJNDIName());

        ref.setEJBRefName(refName);
        m_refName = refName;

        EJBLocalReferenceDescriptionMBean refDesc = MBeanUtils.findOrCreateEJBLocalReferenceDescriptionMBean
            (getDescriptor(), oldValue != null ? oldValue : refName, true);

        Debug.assertion(refDesc != null);
        refDesc.setEJBRefName(refName);

        m_model.firePropertyChange(EJB_REF_NAME, oldValue, refName);
    }
  }

  public void setEJBRefType(String refType)
  {
    EJBLocalRefMBean ref = findEJBLocalRefMBean();
    if (ref != null)
    {
      String oldValue = ref.getEJBRefType();
      ref.setEJBRefType(refType);
      m_model.firePropertyChange(EJB_REF_TYPE, oldValue, refType);
    }
  }

  /**
   * Sets the jndi name on the EJBLocalReferenceDescriptionMBean, creating
   * that mbean if needed. Empty names are ignored.
   * @param jndiName The jndi name of the EJB
   */
  public void setJNDIName(String jndiName)
  {
    // Empty names leave the current JNDI name unchanged and fire no event.
    if (!UIUtils.isEmptyString(jndiName))
    {
        EJBLocalReferenceDescriptionMBean refDesc =
          MBeanUtils.findOrCreateEJBLocalReferenceDescriptorMBean(getDescriptor(),
                                                                  m_refName, true);

        if (refDesc != null)
        {
          String oldValue = refDesc.getJNDIName();
          refDesc.setJNDIName(jndiName);
          m_model.firePropertyChange(EJB_LOCAL_REF_JNDI_NAME, oldValue, jndiName);
        }
    }
  }

  public void setLocal(String local)
  {
    EJBLocalRefMBean ref = findEJBLocalRefMBean();
    if (ref != null)
    {
      String oldValue = ref.getLocal();
      ref.setLocal(local);
      m_model.firePropertyChange(LOCAL, oldValue, local);
    }
  }

  public void setLocalHome(String localHome)
  {
    EJBLocalRefMBean ref = findEJBLocalRefMBean();
    if (ref != null)
    {
      String oldValue = ref.getLocalHome();
      ref.setLocalHome(localHome);
      m_model.firePropertyChange(LOCAL_HOME, oldValue, localHome);
    }
  }

}
