/*
 * A fixed record of one property change (name, old value, new value), set only by its constructor,
 * which BaseCMBean queues while auto-commit is off and replays in commit.
 */
package weblogic.marathon.model;

class ChangeEvent {
  private Object m_newValue = null;
  private Object m_oldValue = null;
  private String m_property = null;

  public ChangeEvent(String property, Object oldValue, Object newValue) {
        this.m_property = property;
        this.m_oldValue = oldValue;
        this.m_newValue = newValue;
    }

  /**
   * @return   the m_newValue
   */
  public Object getNewValue() {
        return m_newValue;
    }

  /**
   * @return   the m_oldValue
   */
  public Object getOldValue() {
        return m_oldValue;
    }

  /**
   * @return   the m_property
   */
  public String getProperty() {
        return m_property;
    }

}
