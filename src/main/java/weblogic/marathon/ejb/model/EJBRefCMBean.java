/*
 * Wraps one `<ejb-ref>` entry of an enterprise bean, keyed by the name held in m_refName, and
 * keeps it paired with the matching WebLogic `<ejb-reference-description>` under the bean's
 * `<reference-descriptor>`. Reads and writes of link, type, home and remote go to the standard
 * entry, while the JNDI name lives in the WebLogic description. Each lookup scans the descriptor's
 * current arrays by name, so a renamed entry is found only after setEJBRefName has updated both
 * sides. Changes are announced through the owning model's property-change events, not this
 * object's.
 */
package weblogic.marathon.ejb.model;

import weblogic.management.descriptors.ejb11.EJBRefMBean;
import weblogic.management.descriptors.ejb11.EJBRefMBeanImpl;
import weblogic.management.descriptors.weblogic.EJBReferenceDescriptionMBean;
import weblogic.management.descriptors.weblogic.EJBReferenceDescriptionMBeanImpl;
import weblogic.management.descriptors.weblogic.ReferenceDescriptorMBean;
import weblogic.management.descriptors.weblogic.ReferenceDescriptorMBeanImpl;
import weblogic.marathon.ejb.utils.MBeanUtils;
import weblogic.marathon.model.IRemoteEJBRefBean;
import weblogic.marathon.utils.UIUtils;
import weblogic.utils.Debug;

/**
 * <code>EJBRefCMBean</code> is responsible for managing an
 * EJBRefMBean instance.
 */
public class EJBRefCMBean extends BaseEJBCMBean implements IRemoteEJBRefBean {
  /**
   * Property names used as event keys in firePropertyChange; listeners on the owning model tell
   * which field changed by these strings.
   */
  public static final String EJB_REF_NAME = "<ejb-ref-name>"; //$NON-NLS-1$
  public static final String EJB_REF_TYPE = "<ejb-ref-type>"; //$NON-NLS-1$
  public static final String EJB_LINK = "<ejb-link>"; //$NON-NLS-1$

  public static final String EJB_REF_JNDI_NAME = "EJBRefJNDIName"; //$NON-NLS-1$
  public static final String HOME = "<ejb-ref-home>"; //$NON-NLS-1$
  public static final String REMOTE = "<ejb-ref-remote>"; //$NON-NLS-1$

  /** the name of the ejb ref this model represents */
  private String m_refName = null;

  /** a reference to the model owning this model */
  private BaseEJBCMBean m_model = null;

  public EJBRefCMBean(BaseEJBCMBean model) {
    this(model, null);
  }

  public EJBRefCMBean(BaseEJBCMBean model, String refName) {
    // The descriptor and ejb-jar come from the owning model, so this wrapper edits the same beans
    // the owner does.
    super(model.getDescriptor(), model.getEJBJar());
    m_model = model;
    m_refName = refName;
  }

  /**
   * Returns the existing entry when one has this name; otherwise it adds a new standard entry and
   * also a WebLogic description with the same name, so the two stay paired from creation.
   */
  public EJBRefMBean findOrCreateRef(String refName) {
    EJBRefMBean ejbRef = findRef(refName);
    if (ejbRef == null) {
      ejbRef = new EJBRefMBeanImpl();
      ejbRef.setEJBRefName(refName);
      getDescriptor().getBean().addEJBRef(ejbRef);
      // create a vendor specific EJBReferenceDescriptionMBean
      ReferenceDescriptorMBean refDescriptor = findOrCreateReferenceDescriptor();
      refDescriptor.getEJBReferenceDescriptions();
      EJBReferenceDescriptionMBean refDescription = new EJBReferenceDescriptionMBeanImpl();
      refDescription.setEJBRefName(refName);
      refDescriptor.addEJBReferenceDescription(refDescription);
    }

    return ejbRef;
  }

  /**
   * Lazily adds an empty `<reference-descriptor>` to the WebLogic bean; every caller, even a plain
   * lookup, can therefore leave one behind.
   */
  private ReferenceDescriptorMBean findOrCreateReferenceDescriptor() {
    ReferenceDescriptorMBean refDescriptor =
      getDescriptor().getWlBean().getReferenceDescriptor();

     // make sure the reference descriptor is not null
    if (refDescriptor == null) {
      refDescriptor = new ReferenceDescriptorMBeanImpl();
      getDescriptor().getWlBean().setReferenceDescriptor(refDescriptor);
    }

    return refDescriptor;
  }

  public EJBRefMBean findRef() {
    return findRef(m_refName);
  }

  /**
   * Linear scan that stops at the first entry whose name equals refName; returns null when none
   * matches.
   */
  public EJBRefMBean findRef(String refName) {
    EJBRefMBean ejbRef = null;

    EJBRefMBean[] refs = getDescriptor().getBean().getEJBRefs();
    for (int i = 0; ejbRef == null && i < refs.length; i++) {
      if (refs[i].getEJBRefName().equals(refName)) {
        ejbRef = refs[i];
      }
    }
    return ejbRef;
  }

  /**
   * With create false this only searches, returning null on no match; with create true a missing
   * description is added under refName and returned.
   */
  protected EJBReferenceDescriptionMBean findWlRef(String refName, boolean create) {
    ReferenceDescriptorMBean refDescriptor = findOrCreateReferenceDescriptor();
    EJBReferenceDescriptionMBean[] refs =
      refDescriptor.getEJBReferenceDescriptions();

    EJBReferenceDescriptionMBean ref = null;
    for (int i = 0; ref == null && i < refs.length; i++) {
      if (refs[i].getEJBRefName().equals(refName)) {
        ref = refs[i];
      }
    }

    // if create is true then create a EJBReferenceDescriptionMBean
    if (ref == null && create == true) {
      ref = new EJBReferenceDescriptionMBeanImpl();
      ref.setEJBRefName(refName);
      refDescriptor.addEJBReferenceDescription(ref);
    }

    return ref;
  }

  protected EJBReferenceDescriptionMBean findWlRef(boolean create) {
    return findWlRef(m_refName, create);
  }

  public String getEJBLink() {
    String link = null;
    EJBRefMBean ejbRef = findRef();
    if (ejbRef != null) {
      link = ejbRef.getEJBLink();
    }
    return link;
  }

  public String getEJBRefName() {
    return m_refName;
  }

  public String getEJBRefType() {
    String type = null;
    EJBRefMBean ejbRef = findRef();
    if (ejbRef != null) {
      type = ejbRef.getEJBRefType();
    }
    return type;
  }

  public String getHome() {
    String home = null;
    EJBRefMBean ejbRef = findRef();
    if (ejbRef != null) {
      home = ejbRef.getHome();
    }
    return home;
  }

  public String getJNDIName() {
    String jndiName = null;
    // Passes false so reading the JNDI name never adds a description, though the enclosing
    // `<reference-descriptor>` may still be created.
    EJBReferenceDescriptionMBean ref = findWlRef(false);
    if (ref != null) {
      jndiName = ref.getJNDIName();
    }
    return jndiName;
  }

  public String getRemote() {
    String remote = null;
    EJBRefMBean ejbRef = findRef();
    if (ejbRef != null) {
      remote = ejbRef.getRemote();
    }
    return remote;
  }

  public void onDelete() {
    // A wrapper with no name has nothing in the descriptor to remove, so deletion is skipped
    // entirely.
    if (m_refName != null) {
      EJBRefMBean ejbRef = findRef(m_refName);
      getDescriptor().getBean().removeEJBRef(ejbRef);

      // also delete the reference from the weblogic descriptor
      ReferenceDescriptorMBean refDescriptor = findOrCreateReferenceDescriptor();
      // Removes the WebLogic description paired with the standard entry removed above, keeping the
      // two lists in step.
      refDescriptor.removeEJBReferenceDescription(findWlRef(m_refName, false));

      // mark the ejb-jar as modified
      getEJBJar().setModified(true);
    }
  }

  /**
   * Write a message to standard-out, convenience for debugging.
   *
   * @param msg
   */
  private void logMessage(String msg) {
    System.out.println("[EJBRefCMBean] " + msg); //$NON-NLS-1$
  }

  /**
   * Like the other field setters, this only changes and announces the value when an entry with the
   * current name exists; otherwise the call does nothing.
   */
  public void setEJBLink(String link) {
    String value = convertString(link);
    EJBRefMBean ejbRef = findRef();
    if (ejbRef != null) {
      String oldValue = ejbRef.getEJBLink();
      ejbRef.setEJBLink(value);
      m_model.firePropertyChange(EJB_LINK, oldValue, value);
    }
  }

  public void setEJBRefName(String ejbRefName) {
    String oldValue = m_refName;
    // Null or empty names are ignored, with no event, so the model keeps its existing ref.
    if (!UIUtils.isEmptyString(ejbRefName)) {
      m_refName = ejbRefName;
      // Looks up by the old name so an existing entry is renamed rather than duplicated; for a new
      // wrapper (old name null) the entry is created directly under the new name. For example,
      // renaming "ejb/A" to "ejb/B" finds "ejb/A" and sets its name to "ejb/B".
      findOrCreateRef(
        (oldValue != null) ? oldValue : ejbRefName).setEJBRefName(ejbRefName);

      EJBReferenceDescriptionMBean ref =
        findWlRef(
          (oldValue != null) ? oldValue : ejbRefName, true);
      Debug.assertion(ref != null); //post-condition: a reference description exists
      ref.setEJBRefName(ejbRefName);

      m_model.firePropertyChange(EJB_REF_NAME, oldValue, ejbRefName);
    }
  }

  public void setEJBRefType(String type) {
    EJBRefMBean ejbRef = findRef();
    if (ejbRef != null) {
      String oldValue = ejbRef.getEJBRefType();
      ejbRef.setEJBRefType(type);
      m_model.firePropertyChange(EJB_REF_TYPE, oldValue, type);
    }
  }

  public void setHome(String home) {
    EJBRefMBean ejbRef = findRef();
    if (ejbRef != null) {
      String oldValue = ejbRef.getHome();
      ejbRef.setHome(home);
      m_model.firePropertyChange(HOME, oldValue, home);
    }
  }

  public void setJNDIName(String name) {
    if (!UIUtils.isEmptyString(name)) {
      // the descriptor may have no <reference-descriptor> yet, so create it if needed
      EJBReferenceDescriptionMBean ref = MBeanUtils.findOrCreateEJBReferenceDescriptorMBean(getDescriptor(), m_refName, true);
      if (ref != null) {
        String oldValue = ref.getJNDIName();
        ref.setJNDIName(name);
        m_model.firePropertyChange(EJB_REF_JNDI_NAME, oldValue, name);
      }
    }
  }

  public void setRemote(String remote) {
    EJBRefMBean ejbRef = findRef();
    if (ejbRef != null) {
      String oldValue = ejbRef.getRemote();
      ejbRef.setRemote(remote);
      m_model.firePropertyChange(REMOTE, oldValue, remote);
    }
  }

}
