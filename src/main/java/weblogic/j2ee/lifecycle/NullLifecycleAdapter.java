package weblogic.j2ee.lifecycle;

import java.util.Properties;

/**
 * The handler of a module that has none: it is told of the module's deployment and takes no
 * action on it.
 */
public class NullLifecycleAdapter implements LifecycleHandler {

    public void init(String moduleName, Properties properties) {
        // a module without a handler of its own: nothing to tell
    }

    public void destroy(String moduleName) {
        // a module without a handler of its own: nothing to tell
    }
}
