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
  private String m_transactionAttribute = null;
  
  /**
   * m_transactionAttribute is a cache; getTransactionAttribute returns it, not the descriptor
   * value.
   */
  public MethodTransactionCMBean(CompositeMBeanDescriptor paramCompositeMBeanDescriptor, BaseEJBCMBean paramBaseEJBCMBean, MethodMBean paramMethodMBean, String paramString)
  {
    super(paramCompositeMBeanDescriptor, paramBaseEJBCMBean.getEJBJar());
    
    this.m_ejb = paramBaseEJBCMBean;
    this.m_method = paramMethodMBean;
    this.m_transactionAttribute = paramString;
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
      MethodTransactionCMBean localMethodTransactionCMBean = (MethodTransactionCMBean)paramObject;
      
      // Compared with areIdenticalMethods rather than MethodMBean.equals; the attribute is not
      // compared.
      return MBeanUtils.areIdenticalMethods(this.m_method, localMethodTransactionCMBean.m_method);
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
  
  public String getMethodName()
  {
    String str = null;
    if (this.m_method != null) {
      str = this.m_method.getMethodName();
    }
    return str;
  }
  
  public String getTransactionAttribute()
  {
    return this.m_transactionAttribute;
  }
  
  public void onDelete()
  {
    int i = this.m_ejb.getContainerTransactionIndex(this.m_method);
    
    Debug.assertion(i != -1);
    
    AssemblyDescriptorMBean localAssemblyDescriptorMBean = getDescriptor().getEJBDescriptor().getEJBJarMBean().getAssemblyDescriptor();
    
    ContainerTransactionMBean[] arrayOfContainerTransactionMBean1 = localAssemblyDescriptorMBean.getContainerTransactions();
    
    ContainerTransactionMBean localContainerTransactionMBean = arrayOfContainerTransactionMBean1[i];
    
    MethodMBean[] arrayOfMethodMBean = localContainerTransactionMBean.getMethods();
    
    int j = 0;
    boolean bool = false;
    // As in the permission model, break skips j++, so j ends at the matching index.
    for (j = 0; (j < arrayOfMethodMBean.length) && (!bool); j++) {
      if (EJBMethods.methodsMatch(arrayOfMethodMBean[j], this.m_method))
      {
        bool = true;
        break;
      }
    }
    Debug.assertion(bool);
    // Removing the last method drops the whole container-transaction; removing the last
    // container-transaction sets the list to null, not to an empty array.
    if (arrayOfMethodMBean.length == 1)
    {
      if (arrayOfContainerTransactionMBean1.length > 1)
      {
        ContainerTransactionMBean[] arrayOfContainerTransactionMBean2 = new ContainerTransactionMBean[arrayOfContainerTransactionMBean1.length - 1];
        
        MBeanUtils.removeIndexFromArray(i, arrayOfContainerTransactionMBean1, arrayOfContainerTransactionMBean2);
        localAssemblyDescriptorMBean.setContainerTransactions(arrayOfContainerTransactionMBean2);
      }
      else
      {
        localAssemblyDescriptorMBean.setContainerTransactions(null);
      }
    }
    else
    {
      MethodMBean[] arrayOfMethodMBean2 = new MethodMBean[arrayOfMethodMBean.length - 1];
      
      MBeanUtils.removeIndexFromArray(j, arrayOfMethodMBean, arrayOfMethodMBean2);
      
      localContainerTransactionMBean.setMethods(arrayOfMethodMBean2);
    }
    this.m_ejb.firePropertyChange("MethodRemoved", null, this.m_method.getMethodName());
  }
  
  private static void logMessage(String paramString)
  {
    System.out.println(new StringBuffer().append("[MethodTransactionCMBean] ").append(paramString).toString());
  }
  
  public void setMethod(EJBMethod paramEJBMethod)
  {
    MethodMBean localMethodMBean1 = this.m_method;
    
    MethodMBean localMethodMBean2 = null;
    if (this.m_method == null) {
      // A new method is looked up or added through getOrCreateMethod, and that returned instance
      // is then edited in place.
      localMethodMBean2 = getOrCreateMethod(paramEJBMethod.toMethodMBean());
    } else {
      localMethodMBean2 = this.m_method;
    }
    localMethodMBean2.setMethodName(paramEJBMethod.getMethodName());
    localMethodMBean2.setMethodParams(paramEJBMethod.getMethodParamsMBean());
    localMethodMBean2.setMethodIntf(paramEJBMethod.getMethodIntf());
    this.m_method = localMethodMBean2;
    // The old value here is the previous MethodMBean, possibly null, not its name as in the
    // permission model.
    this.m_ejb.firePropertyChange("transaction-method", localMethodMBean1, paramEJBMethod.getMethodName());
  }
  
  public void setMethodName(String paramString)
  {
    // Always throws; the method is changed through setMethod instead.
    throw new RuntimeException(new StringBuffer().append("Can't set the method name for ").append(this.m_method.getMethodName()).toString());
  }
  
  public void setTransactionAttribute(String paramString)
  {
    // Requires a method and an existing container-transaction for it. The cached attribute is
    // updated only after the descriptor write.
    Debug.assertion(this.m_method != null);
    
    String str = getTransactionAttribute();
    
    ContainerTransactionMBean localContainerTransactionMBean = this.m_ejb.getContainerTransaction(this.m_method);
    
    Debug.assertion(localContainerTransactionMBean != null, new StringBuffer().append("SHOULD HAVE FOUND METHOD ").append(this.m_method.getMethodName()).toString());
    
    // The attribute is set on the whole container-transaction, so it applies to every method
    // listed in that entry.
    localContainerTransactionMBean.setTransAttribute(paramString);
    
    this.m_transactionAttribute = paramString;
    this.m_ejb.firePropertyChange("transaction-attribute", str, paramString);
  }
}
