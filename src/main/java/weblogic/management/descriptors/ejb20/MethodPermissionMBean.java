package weblogic.management.descriptors.ejb20;

public interface MethodPermissionMBean extends weblogic.management.descriptors.ejb11.MethodPermissionMBean {
}
