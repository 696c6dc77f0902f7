package weblogic.j2ee.lifecycle;

import java.util.Properties;

/**
 * The class that a module names in its lifecycle.properties (key lifecycle-handler-class): told
 * when the module has been deployed, with the properties of that file, and when it is about to
 * be undeployed.
 */
public interface LifecycleHandler {

    void init(String moduleName, Properties properties) throws Exception;

    void destroy(String moduleName) throws Exception;
}
