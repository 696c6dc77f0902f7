package weblogic.management.descriptors.application;

public interface ConnectorModuleMBean extends ModuleMBean {
}
