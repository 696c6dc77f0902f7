package weblogic.j2ee.lifecycle;

import java.util.Properties;

/**
 * Stands for a module that asks for no lifecycle handler (or whose request can't be read), with
 * the reason: its handler is the NullLifecycleAdapter.
 */
public class NullLifecycleHandlerDescriptor extends LifecycleHandlerDescriptor {

    private final String reason;

    public NullLifecycleHandlerDescriptor(String reason) {
        super(NullLifecycleAdapter.class.getName(), new Properties());
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }

    /** Always the null adapter, whatever loader the module has. */
    public Class loadClass(String name, ClassLoader loader) {
        return NullLifecycleAdapter.class;
    }

    public String toString() {
        return "NullLifecycleHandlerDescriptor[" + reason + "]";
    }
}
