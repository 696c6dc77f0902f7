/*
 * One node of the navigation tree, holding display data filled in by TreeParser.makeNode and a
 * Vector of children that is created on the first addChild. Levels are set from the parent as
 * children are added, and getOpenIds walks the subtree in preorder to collect the ids of expanded
 * nodes.
 */
package weblogic.management.console.applets;

import java.awt.Font;
import java.awt.Image;
import java.util.Vector;

final class TreeNode
{
  boolean mIsVirtual  = false;
  Image   mImage      = null;
  Font    mFont;
  String  mLabel;
  String  mUrl;
  Vector  mChildren   = null;
  Vector  mPopups     = null;
  String  mTarget     = null;
  int     mLevel      = -1;
  boolean mIsExpanded = false;
  boolean mIsSelected = false;
  boolean mIsChoosable = false;

  public TreeNode()
  {
  }

  public void addChild(TreeNode node)
  {
    if (this.mChildren == null)
    {
      this.mChildren = new Vector();
    }
    this.mChildren.addElement(node);
    // A virtual parent passes its own level to its children, so they sit at the same level as it;
    // a fresh root at level -1 gives its top-level children level 0.
    if (!this.mIsVirtual)
    {
      node.mLevel = this.mLevel + 1;
    }
    else
    {
      node.mLevel = this.mLevel;
    }
  }

  public void addPopup(TreeNodePopup popup)
  {
    if (this.mPopups == null)
    {
      this.mPopups = new Vector();
    }
    this.mPopups.addElement(popup);
  }

  public String getId()
  {
    if (this.mUrl != null)
    {
      return this.mUrl;
    } 
    else
    {
      return this.mLabel;
    }
  }

  public void getOpenIds(Vector v)
  {
    if (this.mIsExpanded)
    {
      v.addElement(this.getId());
    }
    if (this.hasChildren())
    {
      for (int i = 0; i < this.mChildren.size(); ++i)
      {
        ((TreeNode)this.mChildren.elementAt(i)).getOpenIds(v);
      }
    }
  }

  public boolean hasChildren()
  {
    return this.mChildren != null && this.mChildren.size() > 0;
  }
}
