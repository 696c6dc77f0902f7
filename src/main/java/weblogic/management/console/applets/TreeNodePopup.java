/*
 * One popup menu entry's label, URL and target, with submenu entries appended in order by addSub.
 */
package weblogic.management.console.applets;

import java.util.Vector;

final class TreeNodePopup
{
  String mLabel;
  String mUrl;
  String mTarget;
  Vector mSubMenus;

  public TreeNodePopup()
  {
    this.mLabel = null;
    this.mUrl = null;
    this.mSubMenus = null;
    this.mTarget = null;
  }

  public void addSub(TreeNodePopup popup)
  {
    if (this.mSubMenus == null)
    {
      this.mSubMenus = new Vector();
    }
    this.mSubMenus.addElement(popup);
  }
}
