package weblogic.marathon.ejb.model;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.StringTokenizer;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.management.descriptors.ejb11.AssemblyDescriptorMBean;
import weblogic.management.descriptors.ejb11.MethodMBean;
import weblogic.management.descriptors.ejb11.MethodPermissionMBean;
import weblogic.marathon.ejb.utils.EJBMethod;
import weblogic.marathon.ejb.utils.EJBMethods;
import weblogic.marathon.ejb.utils.MBeanUtils;
import weblogic.utils.Debug;

public class MethodPermissionCMBean
  extends BaseEJBCMBean
{
  public static final String PERMISSION_METHOD_REMOVED = "permission-method-removed";
  public static final String PERMISSION_METHOD = "permission-method";
  public static final String NEW_ROLES = "new-roles";
  private BaseEJBCMBean m_ejb = null;
  private MethodMBean m_method = null;
  private String[] m_roleNames = null;
  private Boolean m_unchecked = null;
  
  public MethodPermissionCMBean(CompositeMBeanDescriptor paramCompositeMBeanDescriptor, BaseEJBCMBean paramBaseEJBCMBean, MethodMBean paramMethodMBean, String[] paramArrayOfString)
  {
    super(paramCompositeMBeanDescriptor, paramBaseEJBCMBean.getEJBJar());
    
    this.m_ejb = paramBaseEJBCMBean;
    this.m_method = paramMethodMBean;
    this.m_roleNames = paramArrayOfString;
  }
  
  /**
   * Unchecked form: m_roleNames stays null, so getRoles() returns "". In the role-list form,
   * m_unchecked stays null instead.
   */
  public MethodPermissionCMBean(CompositeMBeanDescriptor paramCompositeMBeanDescriptor, BaseEJBCMBean paramBaseEJBCMBean, MethodMBean paramMethodMBean, boolean paramBoolean)
  {
    super(paramCompositeMBeanDescriptor, paramBaseEJBCMBean.getEJBJar());
    this.m_method = paramMethodMBean;
    this.m_unchecked = new Boolean(paramBoolean);
    this.m_ejb = paramBaseEJBCMBean;
  }
  
  public boolean equals(Object paramObject)
  {
    if (paramObject == null) {
      return false;
    }
    if (this == paramObject) {
      return true;
    }
    try
    {
      MethodPermissionCMBean localMethodPermissionCMBean = (MethodPermissionCMBean)paramObject;
      // Only the method is compared, so two permissions for the same method with different roles
      // are equal. A non-MethodPermissionCMBean lands in the catch and yields false.
      return this.m_method == null ? localMethodPermissionCMBean.m_method == null : this.m_method.equals(localMethodPermissionCMBean.m_method);
    }
    catch (ClassCastException localClassCastException) {}
    return false;
  }
  
  public EJBMethod getMethod()
  {
    EJBMethod localEJBMethod = null;
    if (this.m_method != null) {
      localEJBMethod = new EJBMethod(this.m_method);
    }
    return localEJBMethod;
  }
  
  public String[] getRoleNames()
  {
    return this.m_roleNames;
  }
  
  public String getRoles()
  {
    StringBuffer localStringBuffer = new StringBuffer();
    // Joins roles with single spaces, e.g. {"admin","user"} gives "admin user"; null roles give
    // "".
    for (int i = 0; (this.m_roleNames != null) && (i < this.m_roleNames.length); i++)
    {
      if (i > 0) {
        localStringBuffer.append(" ");
      }
      localStringBuffer.append(this.m_roleNames[i]);
    }
    return localStringBuffer.toString();
  }
  
  /**
   * Removes this method from the method-permission at the index the owning EJB reports. The
   * assertions require that entry to exist and to list this method.
   */
  public void onDelete()
  {
    int i = this.m_ejb.getMethodPermissionIndex(this.m_method);
    
    Debug.assertion(i != -1);
    
    AssemblyDescriptorMBean localAssemblyDescriptorMBean = getDescriptor().getEJBDescriptor().getEJBJarMBean().getAssemblyDescriptor();
    
    MethodPermissionMBean[] arrayOfMethodPermissionMBean1 = localAssemblyDescriptorMBean.getMethodPermissions();
    
    MethodPermissionMBean localMethodPermissionMBean = arrayOfMethodPermissionMBean1[i];
    
    MethodMBean[] arrayOfMethodMBean = localMethodPermissionMBean.getMethods();
    
    int j = 0;
    boolean bool = false;
    // The break leaves the loop before j++ runs, so afterwards j is the index of the matching
    // method.
    for (j = 0; (j < arrayOfMethodMBean.length) && (!bool); j++) {
      if (EJBMethods.methodsMatch(arrayOfMethodMBean[j], this.m_method))
      {
        bool = true;
        break;
      }
    }
    Debug.assertion(bool);
    // Removing the only method drops the whole method-permission entry; when that entry is the
    // last one, the list is set to null instead of an empty array.
    if (arrayOfMethodMBean.length == 1)
    {
      if (arrayOfMethodPermissionMBean1.length > 1)
      {
        MethodPermissionMBean[] arrayOfMethodPermissionMBean2 = new MethodPermissionMBean[arrayOfMethodPermissionMBean1.length - 1];
        
        MBeanUtils.removeIndexFromArray(i, arrayOfMethodPermissionMBean1, arrayOfMethodPermissionMBean2);
        localAssemblyDescriptorMBean.setMethodPermissions(arrayOfMethodPermissionMBean2);
      }
      else
      {
        localAssemblyDescriptorMBean.setMethodPermissions(null);
      }
    }
    else
    {
      MethodMBean[] arrayOfMethodMBean2 = new MethodMBean[arrayOfMethodMBean.length - 1];
      
      MBeanUtils.removeIndexFromArray(j, arrayOfMethodMBean, arrayOfMethodMBean2);
      
      localMethodPermissionMBean.setMethods(arrayOfMethodMBean2);
    }
    // Events go through the owning EJB, not this object, with null as the old value.
    this.m_ejb.firePropertyChange("permission-method-removed", null, this.m_method.getMethodName());
  }
  
  private String[] parseRoles(String paramString)
  {
    LinkedList localLinkedList = new LinkedList();
    // Splits on any whitespace, the inverse of getRoles: "admin  user" gives {"admin","user"}, and
    // blank input gives an empty array.
    StringTokenizer localStringTokenizer = new StringTokenizer(paramString);
    while (localStringTokenizer.hasMoreTokens()) {
      localLinkedList.add(localStringTokenizer.nextToken());
    }
    String[] arrayOfString = new String[localLinkedList.size()];
    Iterator localIterator = localLinkedList.iterator();
    int i = 0;
    while (localIterator.hasNext()) {
      arrayOfString[(i++)] = ((String)localIterator.next());
    }
    return arrayOfString;
  }
  
  private static void logMessage(String paramString)
  {
    System.out.println(new StringBuffer().append("[MethodPermissionCMBean] ").append(paramString).toString());
  }
  
  public void setMethod(EJBMethod paramEJBMethod)
  {
    MethodMBean localMethodMBean1 = this.m_method;
    MethodMBean localMethodMBean2 = null;
    // With no method yet, the permission entry is found or created for the new method. The
    // matching MethodMBean inside it is then taken, so later edits change the descriptor entry
    // itself.
    if (this.m_method == null)
    {
      MethodMBean localMethodMBean3 = paramEJBMethod.toMethodMBean();
      MethodPermissionMBean localMethodPermissionMBean = getOrCreateMethodPermission(localMethodMBean3);
      
      for (int i = 0; i < localMethodPermissionMBean.getMethods().length; i++) {
        if (EJBMethods.methodsMatch(localMethodPermissionMBean.getMethods()[i], localMethodMBean3))
        {
          localMethodMBean2 = localMethodPermissionMBean.getMethods()[i];
          break;
        }
      }
    }
    else
    {
      localMethodMBean2 = this.m_method;
    }
    Debug.assertion(localMethodMBean2 != null);
    
    // Fields are overwritten in place on the descriptor's MethodMBean rather than replacing the
    // object.
    localMethodMBean2.setMethodName(paramEJBMethod.getMethodName());
    localMethodMBean2.setMethodParams(paramEJBMethod.getMethodParamsMBean());
    localMethodMBean2.setMethodIntf(paramEJBMethod.getMethodIntf());
    this.m_method = localMethodMBean2;
    String str = localMethodMBean1 != null ? localMethodMBean1.getMethodName() : null;
    
    this.m_ejb.firePropertyChange("permission-method", str, paramEJBMethod.getMethodName());
  }
  
  public void setRoles(String paramString)
  {
    String str1 = getRoles();
    
    MethodPermissionMBean localMethodPermissionMBean = this.m_ejb.getOrCreateMethodPermission(this.m_method);
    String[] arrayOfString1 = parseRoles(paramString);
    
    // The cached names and the descriptor's role-names receive the same parsed array.
    this.m_roleNames = arrayOfString1;
    
    localMethodPermissionMBean.setRoleNames(arrayOfString1);
    
    this.m_ejb.firePropertyChange("new-roles", str1, paramString);
  }
}
