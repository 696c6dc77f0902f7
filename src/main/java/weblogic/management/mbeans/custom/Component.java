package weblogic.management.mbeans.custom;

import java.util.Arrays;

import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.TargetMBean;
import weblogic.management.internal.ConfigurationMBeanImpl;

/**
 * A component of an application, which the deployment activates on its targets one by one.
 */
public class Component extends ConfigurationMBeanImpl {

    public Component(String type) {
        super(type);
    }

    /** Whether the component runs on the target: the target is among its activated targets. */
    public boolean activated(TargetMBean target) {
        return Arrays.asList(((ComponentMBean) mbean).getActivatedTargets()).contains(target);
    }
}
