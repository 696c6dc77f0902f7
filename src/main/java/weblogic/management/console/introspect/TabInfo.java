/*
 * Describes one dialog tab by its name and catalog label id, together with a list of controls that
 * is created empty.
 */
package weblogic.management.console.introspect;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import weblogic.management.console.info.ControlInfo;

public final class TabInfo implements Serializable {

    private String mLabelId = null;
    private String mName = null;
    private List mControls = null;

    public TabInfo(String name, String labelId) {
        mControls = new ArrayList();
        mName = name;
        mLabelId = labelId;
    }

    // Controls are not collected; the list stays empty.
    public void addControl(ControlInfo controlInfo) {
    }

    public ControlInfo[] getControls() {
        // The array is sized from the list, so while the list stays empty each call returns a new
        // zero-length array rather than null.
        ControlInfo[] controlInfos = new ControlInfo[mControls.size()];
        mControls.toArray(controlInfos);
        return controlInfos;
    }

    public String getLabelId() {
        return mLabelId;
    }

    public String getName() {
        return mName;
    }

}
