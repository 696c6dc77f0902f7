package weblogic.tools.ui;

import java.util.Iterator;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.MutableComboBoxModel;

/**
 * A combo box whose items are the entries of a Map: each a key (what is shown) and a value.
 * An entry is selected by its key.
 */
public class MappedComboBox extends JComboBox {

  protected Map map;

  public MappedComboBox() {
  }

  /** Shows the map's entries, in order. */
  public void setMap(Map map) {
    this.map = map;
    MutableComboBoxModel m = (MutableComboBoxModel) getModel();
    while (m.getSize() > 0)
      m.removeElementAt(0);
    for (Iterator it = map.entries.iterator(); it.hasNext();)
      m.addElement(it.next());
  }

  public Map getMap() {
    return map;
  }

  /** Selects the entry of that key; nothing when the map has none. */
  public void selectKeyedEntry(String key) {
    MapEntry e = map == null ? null : map.findByKey(key);
    if (e != null)
      setSelectedItem(e);
  }

  /** Lets go of the entries. */
  public void cleanup() {
    map = null;
    removeAllItems();
  }

  /** The entries of a MappedComboBox. */
  public static class Map {

    final Vector entries = new Vector();

    public Map(Vector entries) {
      if (entries != null)
        this.entries.addAll(entries);
    }

    public void addEntry(MapEntry entry) {
      entries.addElement(entry);
    }

    public MapEntry findByKey(String key) {
      for (Iterator it = entries.iterator(); it.hasNext();) {
        MapEntry e = (MapEntry) it.next();
        if (key == null ? e.getKey() == null : key.equals(e.getKey()))
          return e;
      }
      return null;
    }
  }

  /** A key and its value; it shows as its key. */
  public static class MapEntry {

    private String key;
    private Object value;

    public MapEntry(String key) {
      this(key, key);
    }

    public MapEntry(String key, Object value) {
      this.key = key;
      this.value = value;
    }

    public String getKey() {
      return key;
    }

    public void setKey(String key) {
      this.key = key;
    }

    public Object getValue() {
      return value;
    }

    public String toString() {
      return key;
    }
  }
}
