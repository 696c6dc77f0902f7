package weblogic.tools.ui.file;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

import weblogic.tools.PropStore;

/**
 * The files opened last, newest first, at the end of the File menu (a click opens one again);
 * kept in the settings as "history.1", "history.2"...
 */
public class FileHistory {

  /** The frame whose File menu holds the history, and that opens a file of it. */
  public interface IFileHistory {
    JMenu getFileMenu();

    void loadFile(String pathname);
  }

  private static final int MAX = 6;
  private static final String KEY = "history.";

  private final IFileHistory owner;
  private final List paths = new ArrayList();
  private final List items = new ArrayList();
  private JSeparator separator;
  private int start;

  public FileHistory(IFileHistory owner) {
    this.owner = owner;
    for (int i = 1; i <= MAX; i++) {
      String p = PropStore.get(KEY + i);
      if (p != null && p.length() > 0)
        paths.add(p);
    }
  }

  /** Puts the entries at the end of the File menu (where they stay when they change). */
  public void initFileMenuHistory() {
    JMenu menu = owner.getFileMenu();
    start = menu.getMenuComponentCount();
    show();
  }

  private void show() {
    JMenu menu = owner.getFileMenu();
    for (int i = 0; i < items.size(); i++)
      menu.remove((JMenuItem) items.get(i));
    items.clear();
    if (separator != null)
      menu.remove(separator);
    separator = null;
    if (paths.isEmpty())
      return;
    int at = start;
    separator = new JSeparator();
    menu.add(separator, at++);
    for (int i = 0; i < paths.size(); i++) {
      final String p = (String) paths.get(i);
      JMenuItem item = new JMenuItem((i + 1) + " " + new File(p).getName());
      item.setToolTipText(p);
      item.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          owner.loadFile(p);
        }
      });
      menu.insert(item, at++);
      items.add(item);
    }
  }

  /** Makes the path the newest entry. */
  public void insertPathname(String path) {
    paths.remove(path);
    paths.add(0, path);
    while (paths.size() > MAX)
      paths.remove(paths.size() - 1);
    show();
  }

  public void removePathname(String path) {
    paths.remove(path);
    show();
  }

  /** Keeps the entries in the settings. */
  public void saveHistoryEntries() {
    for (int i = 1; i <= MAX; i++)
      PropStore.set(KEY + i, i <= paths.size() ? (String) paths.get(i - 1) : null);
  }
}
