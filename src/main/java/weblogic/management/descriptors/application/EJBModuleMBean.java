package weblogic.management.descriptors.application;

public interface EJBModuleMBean extends ModuleMBean {
}
