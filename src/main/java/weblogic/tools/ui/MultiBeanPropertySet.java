package weblogic.tools.ui;

/**
 * A property set made of the sets of several beans reached from one bean: setBean (of the
 * subclass) gives each set its bean; the rest acts on all of them.
 */
public abstract class MultiBeanPropertySet extends PropertySet {

  protected final PropertySet[] ps;

  public MultiBeanPropertySet(Class beanClass, PropertySet[] sets) {
    super(beanClass);
    this.ps = sets;
    for (int i = 0; i < sets.length; i++) {
      Property[] ps = sets[i].getProperties();
      for (int j = 0; j < ps.length; j++)
        add(ps[j]);
    }
  }

  public PropertySet[] getSets() {
    return ps;
  }

  /** Gives each set the part of the bean it edits. */
  public abstract void setBean(Object bean);
}
