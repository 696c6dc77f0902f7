package weblogic.marathon.model;

/**
 * EJB reference using home and remote interfaces. It can be built as a field-by-field copy of
 * another remote reference.
 */
public class  RemoteEJBRefBeanImpl extends EJBRefBeanImpl implements IRemoteEJBRefBean
{
  /** Variable to save the EJB Reference attribute for the resource */ 
  private String m_ejbRefName = null;
  /** Variable to save Home Interface attribute for the resource*/ 
  private String m_home = null;
  /** Variable to save Remote Interface attribute for the resource */ 
  private String m_remote = null;

  /**
   * Creates a new instance of remote EJB Reference interface
   * @param defaultEJBref The default component with the Interface type changed to remote EJB Reference
   */
  public RemoteEJBRefBeanImpl(IRemoteEJBRefBean defaultEJBref)
  {
    // With a null source no setter runs, and the three fields here stay null.
    if(defaultEJBref != null)
    {
      //Inititalize the EJB Reference Name field of remote EJB Reference interface
      setEJBRefName(defaultEJBref.getEJBRefName());

      //Inititalize other fields of EJB Reference interface
      setEJBRefType(defaultEJBref.getEJBRefType());
      // Values are taken from the source as they stand at construction. Later changes to the
      // source are not reflected.
      setRemote(defaultEJBref.getRemote());
      setHome(defaultEJBref.getHome());
      setEJBLink(defaultEJBref.getEJBLink());
      setJNDIName(defaultEJBref.getJNDIName());
    }
    else
    {
      //Just do nothing, let the member variables be initialized with null value
    }
  }

  /**
   * Returns the value of EJB Reference Name attribute for the resource
   * @return EJB Reference Name
   */
  public String getEJBRefName()
  {
    return m_ejbRefName;
  }

  /**
   * Returns the value of Home attribute for the resource
   * @return Home
   */
  public String getHome()
  {
    return m_home;
  }

  /**
   * Returns the value of Remote attribute for the resource
   * @return Remote
   */
  public String getRemote()
  {
    return m_remote;
  }

  /**
   * Sets the value of EJB Reference Name attribute for the resource
   * @param ejbRefName EJB Reference Name
   */
  public void setEJBRefName(String ejbRefName)
  {
    m_ejbRefName = ejbRefName;
  }

  /**
   * Sets the value of Home attribute for the resource
   * @param home
   */
  public void setHome(String home)
  {
    m_home = home;
  }

  /**
   * Sets the value of Remote attribute for the resource
   * @param remote
   */
  public void setRemote(String remote)
  {
    m_remote = remote;
  }
}
