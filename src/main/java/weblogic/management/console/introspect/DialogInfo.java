/*
 * Collects the tabs of a property dialog for one bean class, keeping them in the order they were
 * added.
 */
package weblogic.management.console.introspect;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * This class collects all the control information relevant for
 * bean property dialog pages.
 */
public final class DialogInfo implements Serializable {

    private Collection mTabs;
    private Class mBeanClass;

    public DialogInfo(Class beanClass) {
        mTabs = new ArrayList();
        mBeanClass = beanClass;
    }

    public void addTab(TabInfo tabInfo) {
       mTabs.add(tabInfo);
    }

    public Class getBeanClass() {
        return mBeanClass;
    }

    public TabInfo[] getTabs() {
        // A new array is filled on each call, so changing the result leaves the tab list
        // untouched; a dialog with no tabs gives a zero-length array.
        TabInfo[] tabInfos = new TabInfo[mTabs.size()];
        mTabs.toArray(tabInfos);
        return tabInfos;
    }

}
