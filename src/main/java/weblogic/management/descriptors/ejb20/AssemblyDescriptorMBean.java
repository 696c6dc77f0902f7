package weblogic.management.descriptors.ejb20;

public interface AssemblyDescriptorMBean extends weblogic.management.descriptors.ejb11.AssemblyDescriptorMBean {
  ExcludeListMBean getExcludeList();

  void setExcludeList(ExcludeListMBean value);
}
