package weblogic.common;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A set of named values kept in slots: a removed value leaves its slot empty (null), so size()
 * counts the slots and used() the values.
 */
public class ParamSet implements Serializable {

  private static final long serialVersionUID = 1L;

  private final ArrayList slots = new ArrayList();
  private int used;

  /** Sets the value of the name, in its slot if it has one, else in a new one. */
  public synchronized ParamValue setParam(String name, Object value) {
    ParamValue pv = getValue(name);
    if (pv != null) {
      pv.setObject(value);
      return pv;
    }
    pv = new ParamValue(name, value);
    int free = slots.indexOf(null);
    if (free == -1) slots.add(pv); else slots.set(free, pv);
    used++;
    return pv;
  }

  /** Empties the slot of the name; returns its value, or null if it had none. */
  public synchronized ParamValue remove(String name) {
    for (int i = 0; i < slots.size(); i++) {
      ParamValue pv = (ParamValue) slots.get(i);
      if (pv != null && pv.name().equals(name)) {
        slots.set(i, null);
        used--;
        return pv;
      }
    }
    return null;
  }

  /** The value of the name; null if it has none. */
  public synchronized ParamValue getValue(String name) {
    for (int i = 0; i < slots.size(); i++) {
      ParamValue pv = (ParamValue) slots.get(i);
      if (pv != null && pv.name().equals(name)) return pv;
    }
    return null;
  }

  /** The value in slot i; null for an empty slot. */
  public synchronized ParamValue get(int i) {
    return (ParamValue) slots.get(i);
  }

  /** The number of slots. */
  public synchronized int size() {
    return slots.size();
  }

  /** The number of values. */
  public synchronized int used() {
    return used;
  }
}
