package weblogic.management.descriptors.ejb20;

public interface MethodParamsMBean extends weblogic.management.descriptors.ejb11.MethodParamsMBean {
}
