package weblogic.tools.ui.jvalidate;

import java.beans.PropertyVetoException;
import java.text.NumberFormat;

/**
 * A field for a whole number of the long range, checked as it is typed.
 */
public class LongField extends TypedField {

  public LongField() {
    super();
    NumberFormat f = NumberFormat.getInstance();
    f.setParseIntegerOnly(true);
    setFormat(f);
    setIncrementObject(new Long(1));
    try {
      setValue(new Long(0));
    } catch (PropertyVetoException e) {
      // a listener refused 0: the field stays empty
    }
  }

  /** The value; 0 when the field holds none. */
  public long getLong() {
    Number n = (Number) getValue();
    return n == null ? 0 : n.longValue();
  }

  public void setLong(long value) throws PropertyVetoException {
    setValue(new Long(value));
  }

  public void nudge(int amount) {
    Number inc = (Number) getIncrementObject();
    try {
      setLong(getLong() + amount * (inc == null ? 1 : inc.longValue()));
    } catch (PropertyVetoException e) {
      // refused: the value stays
    }
  }
}
