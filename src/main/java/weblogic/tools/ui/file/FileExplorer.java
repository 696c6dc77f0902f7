package weblogic.tools.ui.file;

import java.io.File;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;

import weblogic.tools.ui.SplitPane;

/**
 * Shows the files of a folder: its sub-folders in a tree on the left, the files of the chosen
 * one on the right.
 */
public class FileExplorer extends SplitPane {

  private final DefaultListModel files = new DefaultListModel();

  public FileExplorer(File root) {
    super(HORIZONTAL_SPLIT, null, null);
    DefaultMutableTreeNode top = folders(root);
    final JTree tree = new JTree(top);
    tree.addTreeSelectionListener(new TreeSelectionListener() {
      public void valueChanged(TreeSelectionEvent e) {
        Object o = ((DefaultMutableTreeNode) e.getPath().getLastPathComponent()).getUserObject();
        show((File) o);
      }
    });
    setLeftComponent(new JScrollPane(tree));
    setRightComponent(new JScrollPane(new JList(files)));
    show(root);
  }

  private static DefaultMutableTreeNode folders(File dir) {
    DefaultMutableTreeNode n = new DefaultMutableTreeNode(dir) {
      public String toString() {
        return ((File) getUserObject()).getName();
      }
    };
    File[] c = dir.listFiles();
    for (int i = 0; c != null && i < c.length; i++)
      if (c[i].isDirectory())
        n.add(folders(c[i]));
    return n;
  }

  private void show(File dir) {
    files.clear();
    File[] c = dir.listFiles();
    for (int i = 0; c != null && i < c.length; i++)
      if (c[i].isFile())
        files.addElement(c[i].getName());
  }

  public String getDividerLocationAsString() {
    return getRelativeDividerLocationAsString();
  }
}
