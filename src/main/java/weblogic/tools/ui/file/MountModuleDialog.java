package weblogic.tools.ui.file;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.filechooser.FileSystemView;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

import weblogic.marathon.fs.FSView;
import weblogic.tools.ui.Util;

/**
 * Chooses a module (an archive or a folder) or a file in a tree of folders: the whole file
 * system, or the files of a module (an FSView), whose chosen file is then given as its path in
 * the module ("WEB-INF/login.jsp"). Files are shown when a filter accepts them (all when there is
 * no filter). getSelectedFile shows the dialog and gives the chosen file, or null when cancelled.
 */
public class MountModuleDialog {

  private final Component parent;
  private final FileSystemView view;
  private final List filters;
  private final DefaultTreeModel model = new DefaultTreeModel(new DefaultMutableTreeNode());
  private final JTree tree = new JTree(model);
  private final JTextField pathField = new JTextField(40);
  private final JButton confirm = new JButton("Open");
  private final JButton refresh = new JButton("Refresh");
  private String title = "";
  private String startingPath;
  private File selected;

  public MountModuleDialog(Frame parent, String startingPath) {
    this(parent, startingPath, null, null);
  }

  public MountModuleDialog(Frame parent, String startingPath, FileSystemView view, List filters) {
    this((Component) parent, startingPath, view, filters);
  }

  /** @param selected the name to show chosen first */
  public MountModuleDialog(Frame parent, String title, FileSystemView view, List filters,
                           String selected) {
    this((Component) parent, null, view, filters);
    this.title = title;
    pathField.setText(selected);
  }

  public MountModuleDialog(Dialog parent, String title, FileSystemView view, List filters,
                           String selected) {
    this((Component) parent, null, view, filters);
    this.title = title;
    pathField.setText(selected);
  }

  private MountModuleDialog(Component parent, String startingPath, FileSystemView view,
                            List filters) {
    this.parent = parent;
    this.view = view != null ? view : FileSystemView.getFileSystemView();
    this.filters = filters == null ? new ArrayList() : filters;
    this.startingPath = startingPath;
    tree.setRootVisible(false);
    tree.setShowsRootHandles(true);
    tree.addTreeWillExpandListener(new TreeWillExpandListener() {
      public void treeWillExpand(TreeExpansionEvent e) {
        fill((DefaultMutableTreeNode) e.getPath().getLastPathComponent());
      }

      public void treeWillCollapse(TreeExpansionEvent e) {
      }
    });
    tree.addTreeSelectionListener(new TreeSelectionListener() {
      public void valueChanged(TreeSelectionEvent e) {
        File f = fileOf(e.getPath());
        if (f != null)
          pathField.setText(f.getPath());
      }
    });
    refresh.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        reload();
      }
    });
    refresh.setVisible(false);
  }

  private static File fileOf(TreePath p) {
    Object o = ((DefaultMutableTreeNode) p.getLastPathComponent()).getUserObject();
    return o instanceof File ? (File) o : null;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setConfirmButtonLabel(String label) {
    confirm.setText(label);
  }

  public void setShowRefreshButton(boolean show) {
    refresh.setVisible(show);
  }

  public void setStartingPath(String path) {
    startingPath = path;
  }

  public void setCellRenderer(TreeCellRenderer renderer) {
    if (renderer instanceof weblogic.tools.ui.file.tree.FileTreeCellRenderer)
      ((weblogic.tools.ui.file.tree.FileTreeCellRenderer) renderer).setFileSystemView(view);
    tree.setCellRenderer(renderer);
  }

  private boolean shown(File f) {
    if (view.isTraversable(f).booleanValue() && f.isDirectory())
      return true;
    if (filters.isEmpty())
      return true;
    for (int i = 0; i < filters.size(); i++)
      if (((FileFilter) filters.get(i)).accept(f))
        return true;
    return false;
  }

  private void fill(DefaultMutableTreeNode node) {
    File dir = (File) node.getUserObject();
    if (node.getChildCount() == 1 && ((DefaultMutableTreeNode) node.getChildAt(0)).getUserObject() == null)
      node.removeAllChildren();
    else if (node.getChildCount() > 0)
      return;
    File[] files = view.getFiles(dir, true);
    Arrays.sort(files, new Comparator() {
      public int compare(Object a, Object b) {
        File f1 = (File) a;
        File f2 = (File) b;
        if (f1.isDirectory() != f2.isDirectory())
          return f1.isDirectory() ? -1 : 1;
        return f1.getName().compareToIgnoreCase(f2.getName());
      }
    });
    for (int i = 0; i < files.length; i++)
      if (shown(files[i]))
        node.add(node(files[i]));
    model.nodeStructureChanged(node);
  }

  private DefaultMutableTreeNode node(File f) {
    final String name = view.getSystemDisplayName(f);
    DefaultMutableTreeNode n = new DefaultMutableTreeNode(f) {
      public String toString() {
        return name == null || name.length() == 0 ? getUserObject().toString() : name;
      }
    };
    if (f.isDirectory())
      n.add(new DefaultMutableTreeNode(null));
    return n;
  }

  private void reload() {
    DefaultMutableTreeNode root = new DefaultMutableTreeNode();
    File[] roots = view.getRoots();
    for (int i = 0; i < roots.length; i++)
      root.add(node(roots[i]));
    model.setRoot(root);
    if (startingPath != null)
      expandTo(new File(startingPath).getAbsoluteFile());
  }

  private void expandTo(File target) {
    List chain = new ArrayList();
    for (File f = target; f != null; f = f.getParentFile())
      chain.add(0, f);
    DefaultMutableTreeNode node = (DefaultMutableTreeNode) model.getRoot();
    for (int i = 0; i < chain.size(); i++) {
      DefaultMutableTreeNode next = null;
      for (int j = 0; j < node.getChildCount(); j++) {
        DefaultMutableTreeNode c = (DefaultMutableTreeNode) node.getChildAt(j);
        if (chain.get(i).equals(c.getUserObject()))
          next = c;
      }
      if (next == null)
        continue;
      node = next;
      if (i < chain.size() - 1 && node.getUserObject() != null
          && ((File) node.getUserObject()).isDirectory())
        fill(node);
    }
    TreePath p = new TreePath(node.getPath());
    tree.expandPath(p);
    tree.setSelectionPath(p);
    tree.scrollPathToVisible(p);
  }

  /** Shows the dialog; the chosen file, or null when it is cancelled. */
  public File getSelectedFile() {
    reload();
    Frame f = parent instanceof Frame ? (Frame) parent : null;
    final JDialog d = parent instanceof Dialog ? new JDialog((Dialog) parent, title, true)
      : new JDialog(f, title, true);
    selected = null;
    ActionListener ok = new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        String text = pathField.getText().trim();
        if (text.length() > 0) {
          selected = new File(text);
          d.dispose();
        }
      }
    };
    confirm.addActionListener(ok);
    pathField.addActionListener(ok);
    tree.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        TreePath p = tree.getPathForLocation(e.getX(), e.getY());
        if (e.getClickCount() == 2 && p != null && fileOf(p) != null && !fileOf(p).isDirectory()) {
          selected = fileOf(p);
          d.dispose();
        }
      }
    });
    JButton cancel = new JButton("Cancel");
    cancel.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        d.dispose();
      }
    });
    JPanel south = new JPanel(new BorderLayout());
    south.add(pathField, BorderLayout.CENTER);
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(refresh);
    buttons.add(confirm);
    buttons.add(cancel);
    south.add(buttons, BorderLayout.SOUTH);
    JPanel content = new JPanel(new BorderLayout(5, 5));
    content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
    JScrollPane sp = new JScrollPane(tree);
    sp.setPreferredSize(new java.awt.Dimension(450, 400));
    content.add(sp, BorderLayout.CENTER);
    content.add(south, BorderLayout.SOUTH);
    d.setContentPane(content);
    d.getRootPane().setDefaultButton(confirm);
    d.pack();
    Util.centerWindow(d, parent);
    d.setVisible(true);
    confirm.removeActionListener(ok);
    pathField.removeActionListener(ok);
    if (selected != null && view instanceof FSView) {
      String base = ((FSView) view).getFS().getDirectory().getAbsolutePath();
      String p = selected.getAbsolutePath();
      if (p.startsWith(base))
        selected = new File(p.substring(base.length()).replace(File.separatorChar, '/')
                            .replaceFirst("^/", ""));
    }
    return selected;
  }
}
