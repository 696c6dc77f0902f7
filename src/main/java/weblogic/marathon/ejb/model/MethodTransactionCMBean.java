/*
 * Represents one method's container-transaction setting in the assembly descriptor and edits the
 * ContainerTransactionMBean array in place. The owning bean m_ejb supplies the lookup of the
 * element that holds the method, and all property-change events go through it. A method must be
 * bound, by the constructor or by setMethod, before setTransactionAttribute or onDelete is called.
 * Deleting drops the method from its element and drops the element once it would be empty.
 */
package weblogic.marathon.ejb.model;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.management.descriptors.ejb11.AssemblyDescriptorMBean;
import weblogic.management.descriptors.ejb11.ContainerTransactionMBean;
import weblogic.management.descriptors.ejb11.MethodMBean;
import weblogic.marathon.ejb.utils.EJBMethod;
import weblogic.marathon.ejb.utils.EJBMethods;
import weblogic.marathon.ejb.utils.MBeanUtils;
import weblogic.utils.Debug;

public class MethodTransactionCMBean
  extends BaseEJBCMBean
{
  public static final String TRANSACTION_METHOD = "transaction-method";
  public static final String TRANSACTION_ATTRIBUTE = "transaction-attribute";
  public static final String TRANSACTION_METHOD_REMOVED = "MethodRemoved";
  private BaseEJBCMBean m_ejb = null;
  private MethodMBean m_method = null;
  /**
   * Cached copy of the attribute, returned by getTransactionAttribute and updated only by
   * setTransactionAttribute.
   */
  private String m_transactionAttribute = null;
  
  public MethodTransactionCMBean(CompositeMBeanDescriptor descriptor, BaseEJBCMBean ejb, MethodMBean method, String transactionAttribute)
  {
    super(descriptor, ejb.getEJBJar());
    
    this.m_ejb = ejb;
    this.m_method = method;
    this.m_transactionAttribute = transactionAttribute;
  }
  
  /**
   * Equality depends only on the method, judged by MBeanUtils.areIdenticalMethods; the transaction
   * attribute is ignored.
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
      MethodTransactionCMBean that = (MethodTransactionCMBean)other;
      
      return MBeanUtils.areIdenticalMethods(this.m_method, that.m_method);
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
  
  public String getMethodName()
  {
    String name = null;
    if (this.m_method != null) {
      name = this.m_method.getMethodName();
    }
    return name;
  }
  
  public String getTransactionAttribute()
  {
    return this.m_transactionAttribute;
  }
  
  public void onDelete()
  {
    int transactionIndex = this.m_ejb.getContainerTransactionIndex(this.m_method);
    
    // The method must already be in one of the bean's container-transaction elements; the
    // assertion enforces that.
    Debug.assertion(transactionIndex != -1);
    
    AssemblyDescriptorMBean assembly = getDescriptor().getEJBDescriptor().getEJBJarMBean().getAssemblyDescriptor();
    
    ContainerTransactionMBean[] transactions = assembly.getContainerTransactions();
    
    ContainerTransactionMBean transaction = transactions[transactionIndex];
    
    MethodMBean[] methods = transaction.getMethods();
    
    int j = 0;
    boolean found = false;
    // The break exits before j++, so j stays at the matching method's index for the removal below.
    for (j = 0; (j < methods.length) && (!found); j++) {
      if (EJBMethods.methodsMatch(methods[j], this.m_method))
      {
        found = true;
        break;
      }
    }
    Debug.assertion(found);
    // Removing the only method would empty the element, so the whole element is removed from the
    // array, or the array is set to null when it held just that one.
    if (methods.length == 1)
    {
      if (transactions.length > 1)
      {
        ContainerTransactionMBean[] remainingTransactions = new ContainerTransactionMBean[transactions.length - 1];
        
        MBeanUtils.removeIndexFromArray(transactionIndex, transactions, remainingTransactions);
        assembly.setContainerTransactions(remainingTransactions);
      }
      else
      {
        assembly.setContainerTransactions(null);
      }
    }
    else
    {
      MethodMBean[] remainingMethods = new MethodMBean[methods.length - 1];
      
      MBeanUtils.removeIndexFromArray(j, methods, remainingMethods);
      
      transaction.setMethods(remainingMethods);
    }
    this.m_ejb.firePropertyChange(TRANSACTION_METHOD_REMOVED, null, this.m_method.getMethodName());
  }
  
  private static void logMessage(String message)
  {
    System.out.println(new StringBuffer().append("[MethodTransactionCMBean] ").append(message).toString());
  }
  
  public void setMethod(EJBMethod newMethod)
  {
    MethodMBean oldMethod = this.m_method;
    
    MethodMBean target = null;
    // With no method bound, getOrCreateMethod supplies the descriptor's MethodMBean for the new
    // method, which is then edited in place.
    if (this.m_method == null) {
      target = getOrCreateMethod(newMethod.toMethodMBean());
    } else {
      target = this.m_method;
    }
    target.setMethodName(newMethod.getMethodName());
    target.setMethodParams(newMethod.getMethodParamsMBean());
    target.setMethodIntf(newMethod.getMethodIntf());
    this.m_method = target;
    // The old value in this event is the previous MethodMBean object, or null if there was none,
    // while the new value is the method name string.
    this.m_ejb.firePropertyChange(TRANSACTION_METHOD, oldMethod, newMethod.getMethodName());
  }
  
  public void setMethodName(String methodName)
  {
    // Always throws; the method name changes only through setMethod.
    throw new RuntimeException(new StringBuffer().append("Can't set the method name for ").append(this.m_method.getMethodName()).toString());
  }
  
  public void setTransactionAttribute(String transactionAttribute)
  {
    Debug.assertion(this.m_method != null);
    
    String oldValue = getTransactionAttribute();
    
    // The attribute is written to the whole container-transaction element that holds m_method, so
    // every method listed in that element gets it.
    ContainerTransactionMBean transaction = this.m_ejb.getContainerTransaction(this.m_method);
    
    Debug.assertion(transaction != null, new StringBuffer().append("SHOULD HAVE FOUND METHOD ").append(this.m_method.getMethodName()).toString());
    
    transaction.setTransAttribute(transactionAttribute);
    
    this.m_transactionAttribute = transactionAttribute;
    this.m_ejb.firePropertyChange(TRANSACTION_ATTRIBUTE, oldValue, transactionAttribute);
  }
}
