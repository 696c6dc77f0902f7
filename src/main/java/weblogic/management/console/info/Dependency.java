/*
 * Pairs a ControlInfo with the value or values it depends on; the single-value constructor wraps
 * its value in a one-element array so both forms are read through getValues.
 */
package weblogic.management.console.info;

import java.io.Serializable;

/**
 * <code>Dependency</code>
 */
public final class Dependency implements Serializable {

    private ControlInfo mDependsOn = null;
    private Object[]    mValues      = null;

    public Dependency(ControlInfo dependsOn, Object value) {

        mDependsOn = dependsOn;
        mValues = new Object[1];
        mValues[0] = value;
    }

    public Dependency(ControlInfo dependsOn, Object[] values) {

        mDependsOn = dependsOn;
        mValues = values;
    }

    public ControlInfo getControl() {
        return mDependsOn;
    }

    public Object[] getValues() {
        return mValues;
    }
}
