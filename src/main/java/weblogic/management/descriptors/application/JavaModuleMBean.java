package weblogic.management.descriptors.application;

public interface JavaModuleMBean extends ModuleMBean {
}
