package weblogic.j2ee.lifecycle;

import java.util.Properties;

/**
 * What a module's lifecycle.properties asks for: the handler's class name and the file's
 * properties, which the handler gets at init.
 */
public class LifecycleHandlerDescriptor {

    private final String classname;
    private final Properties properties;

    public LifecycleHandlerDescriptor(String classname, Properties properties) {
        this.classname = classname;
        this.properties = properties;
    }

    public String getClassname() {
        return classname;
    }

    public Properties getProperties() {
        return properties;
    }

    /** The handler class, loaded (and initialized) through the module's loader. */
    public Class loadClass(String name, ClassLoader loader) throws ClassNotFoundException {
        return Class.forName(name, true, loader);
    }

    public String toString() {
        return "LifecycleHandlerDescriptor[" + classname + "]";
    }
}
