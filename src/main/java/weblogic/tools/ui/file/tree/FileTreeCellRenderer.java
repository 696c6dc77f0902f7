package weblogic.tools.ui.file.tree;

import java.awt.Component;
import java.io.File;

import javax.swing.JTree;
import javax.swing.filechooser.FileSystemView;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Shows a node of a file tree (its user object a File) by its name, with the icon the file
 * system view gives it.
 */
public class FileTreeCellRenderer extends DefaultTreeCellRenderer {

  private FileSystemView view = FileSystemView.getFileSystemView();

  public void setFileSystemView(FileSystemView view) {
    this.view = view;
  }

  public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
                                                boolean expanded, boolean leaf, int row,
                                                boolean focus) {
    Object o = value instanceof DefaultMutableTreeNode
      ? ((DefaultMutableTreeNode) value).getUserObject() : value;
    super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, focus);
    if (o instanceof File) {
      File f = (File) o;
      String name = view.getSystemDisplayName(f);
      setText(name == null || name.length() == 0 ? f.getPath() : name);
      javax.swing.Icon icon = view.getSystemIcon(f);
      if (icon != null)
        setIcon(icon);
    }
    return this;
  }
}
