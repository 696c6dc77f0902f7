package weblogic.management.console.tags.security;

import java.io.StringWriter;

import javax.management.DynamicMBean;

import weblogic.management.console.utils.DynamicMBeanWrapper;

/**
 * light weight class to store a provider's data that is shown in provider 
 * tables, so that the name and description need not be fetched from the
 * managed bean each time.
 * WARNING: this class does not support serialization of any of the
 * attributes to http session.
 */
public class LWTableData { 

  //  DEBUG ONLY
  private static final boolean VERBOSE = false;

  /**
   * Fields are protected so subclasses may read them directly, bypassing the empty-description
   * default.
   */
  protected DynamicMBean mProvider  = null;
  protected String  mName           = null;
  protected String  mDescription    = null;
  protected String resourceid       = null;

  // CONSTRUCTORS

  public LWTableData() {}

  /**
   * constructor
   * @param provider 
   * @param name of the provider
   * @param description of the provider
   */
   public LWTableData(DynamicMBean  provider, String name, String description)
  {
    mName = name;
    mDescription = description;
    mProvider = provider;
  }
  
  public LWTableData(DynamicMBean  provider, String name, String description, String resourceid)
  {
    mName = name;
    mDescription = description;
    mProvider = provider;
    this.resourceid = resourceid;
  }

  /**
   * getter method to get the description
   * @return string description of the provider, empty if none
   */
   public String getDescription()
  {
    // Null is reported as "" so callers can print it directly.
    if(mDescription == null)
      return "";
    return mDescription;
  }

  /**
   * getter method for the name of the provider
   * @return string  name of the provider
   */
   public String getName()
  {
    return mName;
  }

  /**
   * getter method for provider
   * @return DynamicMBean provider
   */
   public DynamicMBean getProvider()
  {
   return mProvider;
  }

  /**
   * for convenience return provider name
   * @return String Name of provider returns null in case exception thrown
   */
   public String getProviderName()
  {
   // Any failure reading the Name attribute, including a null provider, yields null.
   try {
    return (String)mProvider.getAttribute("Name");
   }catch(Exception e) {
   return null;
  }
  }
 
  /**
   * getter for resourceid
   */
  public String getResourceid() {
    return resourceid;
  }
  /**
   * set description
   * @param description
   */
   public void setDescription(String description)
  {
    mDescription = description;
  }

  /**
   * set name
   * @param name name of the provider
   */
   public void setName(String name)
  {
    mName=name;
  }

  /**
   * set provider
   * @param provider
   */
   public void setProvider(DynamicMBean provider)
  {
    mProvider = provider;
  }

  /** 
  * setter for resourceid
  *
  * @param s 
  */
  public void setResourceid(String s) {
    resourceid = s;
  }  

  /**
   * convenience method for debugging
   * @return provider object name, name and description, one per line
   */
   public String toString()
  {
    // A DynamicMBeanWrapper provider is shown by its object name; any other type, or null, is
    // shown via String.valueOf.
    String classname = (mProvider instanceof DynamicMBeanWrapper)
      ? String.valueOf(((DynamicMBeanWrapper)mProvider).getObjectName())
      : String.valueOf(mProvider);

    StringWriter  writer  = new StringWriter(); 
    writer.write(classname);
    writer.write("\n");
    // String.valueOf prints a missing name or description as "null".
    writer.write(String.valueOf(mName));
    writer.write("\n");
    writer.write(String.valueOf(mDescription));
    writer.write("\n");

    return writer.toString();

  }

}
