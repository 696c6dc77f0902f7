package weblogic.marathon.model;

/**
 * EJB reference using local interfaces. It can be built as a field-by-field copy of another local
 * reference.
 */
public class LocalEJBRefBeanImpl extends EJBRefBeanImpl implements ILocalEJBRefBean
{
  /** Variable to save the Local EJB Reference attribute for the resource */ 
  private String m_local = null;
  /** Variable to save Local Home Interface attribute for the resource*/ 
  private String m_localHome = null;
  /** Variable to save EJB Local Reference Name attribute for the resource */ 
  private String m_ejbLocalRefName = null;

  /**
   * Creates a new instance of local EJB Reference interface
   * @param defaultEJBref The default component with the Interface type changed to local EJB Reference
   */
  public LocalEJBRefBeanImpl(ILocalEJBRefBean defaultEJBref)
  {
    // With a null source no setter runs, and the three fields here stay null.
    if(defaultEJBref != null)
    {
      // Each value is taken as the source holds it at construction. Later changes to the source do
      // not reach this copy.
      setEJBLocalRefName(defaultEJBref.getEJBLocalRefName());
      
      //Inititalize other fields of EJB Reference interface
      setEJBRefType(defaultEJBref.getEJBRefType());
      // Only the local and local-home interfaces are copied here. There are no remote-style fields
      // on this type.
      setLocal(defaultEJBref.getLocal());
      setLocalHome(defaultEJBref.getLocalHome());
      setEJBLink(defaultEJBref.getEJBLink());
      setJNDIName(defaultEJBref.getJNDIName());
    }
    else
    {
      //Just do nothing, let the member variables be initialized with null value
    }
  }

  /**
   * Returns the value of EJB Local Reference Name attribute for the resource
   * @return EJB Local Reference Name
   */
  public String getEJBLocalRefName()
  {
    return m_ejbLocalRefName;
  }

  /**
   * Returns the value of Local Interface attribute for the resource
   * @return Local Interface
   */
  public String getLocal()
  {
    return m_local;
  }

  /**
   * Returns the value of Local Home Interface attribute for the resource
   * @return Local Home Interface
   */
  public String getLocalHome()
  {
    return m_localHome;
  }

  /**
   * Sets the value of EJB Local Reference Name attribute for the resource
   * @param ejbLocalRefName EJB Local Reference Name
   */
  public void setEJBLocalRefName(String ejbLocalRefName)
  {
    m_ejbLocalRefName = ejbLocalRefName;
  }

  /**
   * Sets the value of Local Interface attribute for the resource
   * @param local Local Interface
   */
  public void setLocal(String local)
  {
    m_local = local;
  }

  /**
   * Sets the value of Local Home Interface attribute for the resource
   * @param localHome Local Home Interface
   */
  public void setLocalHome(String localHome)
  {
    m_localHome = localHome;
  }
}
