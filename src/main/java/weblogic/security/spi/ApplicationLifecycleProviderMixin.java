package weblogic.security.spi;

/** A deployable provider that wants to hear when an application is deployed or deleted. */
public interface ApplicationLifecycleProviderMixin {
    void applicationDeployBegun(String application, int componentType, String componentName);

    void applicationDeployEnded(String application, int componentType, String componentName);

    void applicationDeleted(String application, int componentType, String componentName);
}
