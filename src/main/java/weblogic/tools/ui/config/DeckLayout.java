package weblogic.tools.ui.config;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Layout components nested by string name.  Based on CardLayout.
 */
public class DeckLayout extends AbstractLayout implements LayoutManager2, Serializable {
  /*
   * Maps component names to the components in the layout.
   */
  protected Hashtable tab = new Hashtable();

  /*
   * Component count, decremented when a component is removed
   */
  protected int count = 0;

  /*
   * If set to true, a Deck container wraps when nexting beyond end/beginning of children
   */
  protected boolean wrap = false;

  /**
   * Creates a layout manager for switching between components.
   * The horizontal and vertical gaps are set to zero. The layout is set
   * to never wrap.
   */
  public DeckLayout() {
    this(0, 0, false);
  }

  /**
   * Creates a layout manager for switching between components.
   * The horizontal and vertical gaps are set to the specified values.
   * The layout is set to never wrap.
   * @param hgap the horizontal gap between components
   * @param vgap the vertical gap between components
   */
  public DeckLayout(int hgap, int vgap) {
    this(hgap, vgap, false);
  }

  /**
   * Creates a layout manager for switching between components.
   * The horizontal and vertical gaps are set to the specified values.
   * If detectCycle is true, the layout wraps.
   * @param hgap the horizontal gap between components
   * @param vgap the vertical gap between components
   * @param detectCycle boolean, if true the layout wraps
   */
  public DeckLayout(int hgap, int vgap, boolean detectCycle) {
    super(hgap, vgap);
    wrap = detectCycle;
  }

  /**
   * Creates a layout manager for switching between components.
   * The horizontal and vertical gaps are set to zero.
   * If detectCycle is true, the layout wraps.
   * @param detectCycle boolean, if true the layout wraps
   */
  public DeckLayout(boolean detectCycle) {
    this(0, 0, detectCycle);
  }

  /**
   * Adds the specified component to the deck, using the specified
   * name key.
   * @param comp the component to be added
   * @param constraints a string to be used as the key for the component
   * @see java.awt.LayoutManager
   * @see DeckLayout#addLayoutComponent(java.lang.String, java.awt.Component)
   */
  public void addLayoutComponent(Component comp, Object constraints) {
    // A null constraint is passed on and then rejected as a missing name.
    if (!(constraints instanceof String) && (constraints != null)) {
      throw new IllegalArgumentException(
        "cannot add to layout: constraint must be a string");
    }
    addLayoutComponent((String) constraints, comp);
  }

  /**
   * Adds the specified component to the deck, using the specified
   * name key.
   * @param name   the String used as the key for the component
   * @param comp the component to be added
   * @see java.awt.LayoutManager
   * @see DeckLayout#addLayoutComponent(java.awt.Component, java.lang.Object)
   */
  public void addLayoutComponent(String name, Component comp) {
    if (name == null)
      throw new IllegalArgumentException("Component must have a name");

    // Every component after the first starts hidden and disabled, so only the first added is
    // shown.
    if (tab.size() > 0)
      setActive(comp, false);

    // A name used again replaces the old mapping; the old component stays in the parent.
    tab.put(name, comp);
  }

  private void checkLayout(Container parent) {
    // Every flip method calls this first so it never acts on a container using another layout.
    if (parent.getLayout() != this) {
      throw new IllegalArgumentException("wrong parent for CardLayout");
    }
  }

  /**
   * Flips to the first component in this deck's list.
   * This method does nothing if this deck has no first.
   * @param parent  the parent container using this card layout
   * @see DeckLayout#next
   */
  public void first(Container parent) {
    synchronized (parent.getTreeLock()) {
      checkLayout(parent);
      int ncomponents = parent.getComponentCount();
      // The index of the first visible child is taken as the current card; with none visible
      // nothing changes.
      for (int i = 0; i < ncomponents; i++) {
        Component comp = parent.getComponent(i);
        if (comp.isVisible()) {
          setActive(comp, false);
          // The first child is activated after the current one is hidden, so flipping to the
          // current card leaves it shown.
          setActive(parent.getComponent(0), true);
          parent.validate();
          return;
        }
      }
    }
  }

  /**
   * returns component with name supplied
   * @param name component name
   */
  public Component getComponent(String name) {
    return (Component) tab.get(name);
  }

  /**
   * returns index of component with name supplied
   * @param name component name
   */
  public int getIndex(Container parent, String name) {
    // Gives -1 when the name is unknown or its component is not a child of this parent.
    Component tcomp = getComponent(name);
    for (int i = 0; i < parent.getComponentCount(); i++) {
      Component comp = parent.getComponent(i);
      if (comp == tcomp) {
        return i;
      }
    }
    return (-1);
  }

  /**
   * returns name for a component at specified index
   * @param i  index of component
   */
  public String getName(Container parent, int i) {
    Component comp = parent.getComponent(i);
    Enumeration keys = tab.keys();
    // Keys and values of a Hashtable enumerate in matching order, so the two walks stay paired.
    Enumeration comps = tab.elements();
    while (comps.hasMoreElements()) {
      String name = (String) keys.nextElement();
      if (comp == (Component) comps.nextElement())
        return name;
    }
    return null;
  }

  /**
   * Flips to the last component in this deck's list.
   * This method does nothing if this deck has no last.
   * @param parent  the parent container using this deck layout
   * @see DeckLayout#next
   */
  public void last(Container parent) {
    synchronized (parent.getTreeLock()) {
      checkLayout(parent);
      int ncomponents = parent.getComponentCount();
      for (int i = 0; i < ncomponents; i++) {
        Component comp = parent.getComponent(i);
        if (comp.isVisible()) {
          setActive(comp, false);
          setActive(parent.getComponent(ncomponents - 1), true);
          parent.validate();
          return;
        }
      }
    }
  }

  /**
   * Lays out the specified container using this deck layout.
   * <p>
   * Each component in the <code>parent</code> container is reshaped
   * to be the size of the container, minus space for surrounding
   * insets, horizontal gaps, and vertical gaps.
   *
   * @param parent the specified component being laid out
   * @see java.awt.Container#doLayout
   */
  public void layoutContainer(Container parent) {
    Insets insets = parent.getInsets();
    Component comp;
    int ncomponents = parent.getComponentCount();
    int i;

    for (i = 0; i < ncomponents; i++) {
      comp = parent.getComponent(i);
      if (comp.isVisible()) {
        // Each visible card fills the parent less insets and a gap on each side; with width 200,
        // hgap 5 and no insets, the width is 190.
        comp.setBounds(
          hgap + insets.left,
          vgap + insets.top,
          parent.getSize().width - ((hgap * 2) + insets.left + insets.right),
          parent.getSize().height - ((vgap * 2) + insets.top + insets.bottom));
      }
    }
  }

  /**
   * Returns the minimum dimensions needed to layout the components
   * contained in the specified target container.
   * @param parent  a container in the deck layout
   * @see java.awt.Container
   * @see DeckLayout#preferredLayoutSize
   */
  public Dimension minimumLayoutSize(Container parent) {
    Insets insets = parent.getInsets();
    Component comp;
    Dimension d;
    int h = 0;
    int w = 0;
    int c = parent.getComponentCount();

    for (int i = 0; i < c; i++) {
      comp = parent.getComponent(i);
      d = comp.getMinimumSize();
      if (d.width > w) {
        w = d.width;
      }
      if (d.height > h) {
        h = d.height;
      }
    }
    // The size fits the largest card, hidden ones included, so the container does not change size
    // when flipping.
    return new Dimension(insets.left + insets.right + w + (2 * hgap),
      insets.top + insets.bottom + h + (2 * vgap)
    );
  }

  /**
   * Flips to the component that was added to this deck layout
   * immediately after the current component. If the current component is
   * the last component in the deck and wrap is set, the deck
   * layout wraps around to the beginning.
   * This method does nothing if this deck layout has no next.
   * @param parent  the parent container for this deck layout
   * @see DeckLayout#previous
   * @return int new component index after movement
   */
  public int next(Container parent) {
    synchronized (parent.getTreeLock()) {
      checkLayout(parent);
      int ncomponents = parent.getComponentCount();
      for (int i = 0; i < ncomponents; i++) {
        Component comp = parent.getComponent(i);
        if (comp.isVisible()) {
          // Without wrap, the last card stays and its index is returned; -1 means no card was
          // visible.
          if (((i + 1) >= ncomponents) && !wrap)
            return i; /* nothing to next to */
          // With wrap, stepping past the last card goes to index 0.
          int n = ((i + 1) < ncomponents ? i + 1 : 0);
          setActive(comp, false);
          setActive(parent.getComponent(n), true);
          parent.validate();
          return n;
        }
      }
    }
    return -1;
  }

  /**
   * Returns the preferredLayoutSize for the specified container using the
   * deck layout.
   * @param parent the container in the deck layout
   * @see java.awt.Container
   * @see DeckLayout#minimumLayoutSize
   */
  public Dimension preferredLayoutSize(Container parent) {
    Insets insets = parent.getInsets();
    Component comp;
    Dimension d;
    int h = 0;
    int w = 0;
    int c = parent.getComponentCount();

    for (int i = 0; i < c; i++) {
      comp = parent.getComponent(i);
      d = comp.getPreferredSize();
      if (d.width > w) {
        w = d.width;
      }
      if (d.height > h) {
        h = d.height;
      }
    }
    return new Dimension(insets.left + insets.right + w + (2 * hgap),
      insets.top + insets.bottom + h + (2 * vgap)
    );
  }

  /**
   * Flips to the component that was added to this deck layout
   * immediately before the specified component in the deck.  If the
   * parent is the first component in the deck and wrap is set,
   * the deck layout wraps around to the end.
   * This method does nothing if this deck layout has no previous.
   * @param parent  the parent container for this deck layout
   * @see DeckLayout#next
   * @return int new component index after movement
   */
  public int previous(Container parent) {
    synchronized (parent.getTreeLock()) {
      checkLayout(parent);
      int ncomponents = parent.getComponentCount();
      for (int i = 0; i < ncomponents; i++) {
        Component comp = parent.getComponent(i);
        if (comp.isVisible()) {
          // Without wrap, the first card stays; with wrap, the last card becomes current.
          if ((i <= 0) && !wrap)
            return i;
          setActive(comp, false);
          int n = (i > 0 ? (i - 1) : (ncomponents - 1));
          setActive(parent.getComponent(n), true);
          parent.validate();
          return n;
        }
      }
    }
    return -1;
  }

  /**
   * Removes the specified component from the deck.
   * @param comp the component to be removed
   * @see DeckLayout#addLayoutComponent(java.lang.String, java.awt.Component)
   * @see java.awt.LayoutManager#removeLayoutComponent
   */
  public void removeLayoutComponent(Component comp) {
    Enumeration c = tab.keys();
    while (c.hasMoreElements()) {
      String key = (String) c.nextElement();
      if (tab.get(key) == comp) {
        tab.remove(key);
        --count;
        break;
      }
    }
  }

  /**
   * Visibility and enabled state go down the whole subtree so no hidden card's children stay
   * enabled or focusable.
   */
  private void setActive(Component comp, boolean tf) {
    comp.setVisible(tf);
    comp.setEnabled(tf);
    if (comp instanceof Container) {
      Container cont = (Container) comp;
      int n = cont.getComponentCount();
      for (int i = 0; i < n; i++) {
        setActive(cont.getComponent(i), tf);
      }
    }
  }

  /**
   * Flips to the component specified by the index
   * provided.  
   *
   * @param parent the parent container using this deck layout
   * @param index specifies the component index to be shown
   */
  public void show(Container parent, int index) {
    synchronized (parent.getTreeLock()) {
      checkLayout(parent);
      // Indexes outside 0 to count-1 are ignored.
      if ((index < 0) || (index > (parent.getComponentCount() - 1)))
        return;
          
	  int ncomponents = parent.getComponentCount();
      for (int i = 0; i < ncomponents; i++) {
        Component comp = parent.getComponent(i);
        if (comp.isVisible()) {
          setActive(comp, false);
          setActive(parent.getComponent(index), true);
          parent.validate();
          return;
        }
      }
    }
  }
    
  /**
   * Flips to the component specified by the String name
   * It also validates
   * the new deck.
   * @param parent the parent container for this deck layout
   * @param name the String key of the component to be shown
   */
  public void show(Container parent, String name) {
    synchronized (parent.getTreeLock()) {
      checkLayout(parent);
      Component next = (Component) tab.get(name);
      if (next != null) {
        // A card that is already visible is left as it is, with no revalidation.
        if (!next.isVisible()) {
          int ncomponents = parent.getComponentCount();
          for (int i = 0; i < ncomponents; i++) {
            Component comp = parent.getComponent(i);
            if (comp.isVisible()) {
              setActive(comp, false);
              break;
            }
          }
          setActive(next, true);
          parent.validate();
        }
      }
    }
  }
}
