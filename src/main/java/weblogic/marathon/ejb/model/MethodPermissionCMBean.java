/*
 * Represents one method's entry in the assembly descriptor's method permissions, either with role
 * names or as unchecked, and edits the MethodPermissionMBean array in place. The owning bean m_ejb
 * supplies the lookups that map a method to its permission element. Every change is announced
 * through m_ejb's property-change events, not through this object's own. Deleting removes the
 * method from its element and drops the whole element once it would be left with no methods.
 * Setting roles rewrites the role list of the element that holds the method.
 */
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
  /**
   * Owning enterprise bean; its permission lookups and listeners are used for the edits and events
   * below.
   */
  private BaseEJBCMBean m_ejb = null;
  /**
   * The method this permission entry describes; while it is null, setMethod finds or creates the
   * descriptor's entry.
   */
  private MethodMBean m_method = null;
  private String[] m_roleNames = null;
  /**
   * Set only by the unchecked constructor; role names stay null in that case.
   */
  private Boolean m_unchecked = null;
  
  public MethodPermissionCMBean(CompositeMBeanDescriptor descriptor, BaseEJBCMBean ejb, MethodMBean method, String[] roleNames)
  {
    super(descriptor, ejb.getEJBJar());
    
    this.m_ejb = ejb;
    this.m_method = method;
    this.m_roleNames = roleNames;
  }
  
  public MethodPermissionCMBean(CompositeMBeanDescriptor descriptor, BaseEJBCMBean ejb, MethodMBean method, boolean unchecked)
  {
    super(descriptor, ejb.getEJBJar());
    this.m_method = method;
    this.m_unchecked = new Boolean(unchecked);
    this.m_ejb = ejb;
  }
  
  /**
   * Equality depends only on the method, compared with MethodMBean.equals, so entries for the same
   * method with different roles are equal. An argument of another class fails the cast and gives
   * false.
   */
  public boolean equals(Object other)
  {
    if (other == null) {
      return false;
    }
    if (this == other) {
      return true;
    }
    try
    {
      MethodPermissionCMBean that = (MethodPermissionCMBean)other;
      return this.m_method == null ? that.m_method == null : this.m_method.equals(that.m_method);
    }
    catch (ClassCastException e) {}
    return false;
  }
  
  public EJBMethod getMethod()
  {
    EJBMethod method = null;
    if (this.m_method != null) {
      method = new EJBMethod(this.m_method);
    }
    return method;
  }
  
  public String[] getRoleNames()
  {
    return this.m_roleNames;
  }
  
  public String getRoles()
  {
    // Joins the role names with single spaces, the format parseRoles splits back; {"admin","user"}
    // gives "admin user", and no roles give an empty string.
    StringBuffer roles = new StringBuffer();
    for (int i = 0; (this.m_roleNames != null) && (i < this.m_roleNames.length); i++)
    {
      if (i > 0) {
        roles.append(" ");
      }
      roles.append(this.m_roleNames[i]);
    }
    return roles.toString();
  }
  
  public void onDelete()
  {
    int permissionIndex = this.m_ejb.getMethodPermissionIndex(this.m_method);
    
    // m_method must already belong to one of the owning bean's permission elements; the assertion
    // enforces that.
    Debug.assertion(permissionIndex != -1);
    
    AssemblyDescriptorMBean assembly = getDescriptor().getEJBDescriptor().getEJBJarMBean().getAssemblyDescriptor();
    
    MethodPermissionMBean[] permissions = assembly.getMethodPermissions();
    
    MethodPermissionMBean permission = permissions[permissionIndex];
    
    MethodMBean[] methods = permission.getMethods();
    
    int j = 0;
    boolean found = false;
    // The break leaves the loop before j++ runs, so j ends at the matching method's index.
    for (j = 0; (j < methods.length) && (!found); j++) {
      if (EJBMethods.methodsMatch(methods[j], this.m_method))
      {
        found = true;
        break;
      }
    }
    Debug.assertion(found);
    // A sole method means the element would become empty, so the element itself goes. With three
    // permissions and index 1, a two-element array without index 1 replaces the list; with one
    // permission, the list is set to null.
    if (methods.length == 1)
    {
      if (permissions.length > 1)
      {
        MethodPermissionMBean[] remainingPermissions = new MethodPermissionMBean[permissions.length - 1];
        
        MBeanUtils.removeIndexFromArray(permissionIndex, permissions, remainingPermissions);
        assembly.setMethodPermissions(remainingPermissions);
      }
      else
      {
        assembly.setMethodPermissions(null);
      }
    }
    else
    {
      // Otherwise only the matching method is dropped, e.g. four methods with a match at 2 leave
      // three, and the element keeps its roles.
      MethodMBean[] remainingMethods = new MethodMBean[methods.length - 1];
      
      MBeanUtils.removeIndexFromArray(j, methods, remainingMethods);
      
      permission.setMethods(remainingMethods);
    }
    this.m_ejb.firePropertyChange(PERMISSION_METHOD_REMOVED, null, this.m_method.getMethodName());
  }
  
  private String[] parseRoles(String roles)
  {
    LinkedList roleList = new LinkedList();
    // Splits on StringTokenizer's default whitespace delimiters, so "admin  user\tguest" yields
    // three names and an all-blank string yields an empty array.
    StringTokenizer tokens = new StringTokenizer(roles);
    while (tokens.hasMoreTokens()) {
      roleList.add(tokens.nextToken());
    }
    String[] roleNames = new String[roleList.size()];
    Iterator it = roleList.iterator();
    int i = 0;
    while (it.hasNext()) {
      roleNames[(i++)] = ((String)it.next());
    }
    return roleNames;
  }
  
  private static void logMessage(String message)
  {
    System.out.println(new StringBuffer().append("[MethodPermissionCMBean] ").append(message).toString());
  }
  
  public void setMethod(EJBMethod newMethod)
  {
    MethodMBean oldMethod = this.m_method;
    MethodMBean target = null;
    // With no method bound yet, the permission is found or created for the new method, and the
    // matching MethodMBean inside it becomes the target, so later edits change the descriptor's
    // own object.
    if (this.m_method == null)
    {
      MethodMBean newMethodMBean = newMethod.toMethodMBean();
      MethodPermissionMBean permission = getOrCreateMethodPermission(newMethodMBean);
      
      for (int i = 0; i < permission.getMethods().length; i++) {
        if (EJBMethods.methodsMatch(permission.getMethods()[i], newMethodMBean))
        {
          target = permission.getMethods()[i];
          break;
        }
      }
    }
    else
    {
      target = this.m_method;
    }
    Debug.assertion(target != null);
    
    // The target is updated in place, so the descriptor reflects the new name, parameters and
    // interface without replacing the element.
    target.setMethodName(newMethod.getMethodName());
    target.setMethodParams(newMethod.getMethodParamsMBean());
    target.setMethodIntf(newMethod.getMethodIntf());
    this.m_method = target;
    String oldName = oldMethod != null ? oldMethod.getMethodName() : null;
    
    this.m_ejb.firePropertyChange(PERMISSION_METHOD, oldName, newMethod.getMethodName());
  }
  
  public void setRoles(String roles)
  {
    String oldRoles = getRoles();
    
    // Roles are set on the whole permission element that holds m_method, so any other methods
    // listed in that element get the same roles.
    MethodPermissionMBean permission = this.m_ejb.getOrCreateMethodPermission(this.m_method);
    String[] roleNames = parseRoles(roles);
    
    this.m_roleNames = roleNames;
    
    permission.setRoleNames(roleNames);
    
    this.m_ejb.firePropertyChange(NEW_ROLES, oldRoles, roles);
  }
}
