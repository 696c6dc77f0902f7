/*
 * Tree node that pairs a Swing component with icons used to draw it in a tree. A static
 * initializer loads three shared default images from classpath resources once, and every
 * constructor points the node's three icon fields at them. getIcon picks among the fields: after
 * setIcon the single icon always wins; otherwise leaves use the plain icon and branches use open
 * or closed depending on expansion. cleanup hands cleanup on to a Cleanable component before
 * dropping it.
 */
package weblogic.tools.ui;

import java.awt.Toolkit;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

public class ComponentTreeNode extends BasicTreeNode implements Cleanable
{
	private static final boolean m_debug  = Boolean.getBoolean("ComponentTreeNode.debug");

	private JComponent m_component = null;
	protected ImageIcon m_openIcon;
	protected ImageIcon m_closedIcon;
	protected ImageIcon m_icon;

  /**
   * Set to true by setIcon so that getIcon ignores expansion and leaf state. setOpenIcon and
   * setClosedIcon set it back to false.
   */
  private boolean m_useSingleIcon = false;

	private static ImageIcon DEFAULT_OPEN_ICON;
	private static ImageIcon DEFAULT_ICON;
	private static ImageIcon DEFAULT_CLOSED_ICON;

	/**
	 * Runs at class load, before any constructor, so initIcons always copies the loaded defaults.
	 */
	static
	{
		initDefaultIcons();
	}

	public ComponentTreeNode()
	{
		super();
		initIcons();
	}

	public ComponentTreeNode(Object obj)
	{
		super(obj);
		initIcons();
	}

	public ComponentTreeNode(Object obj, JComponent comp)
	{
		this(obj);
		setComponent(comp);
	}

	/**
	 * The implicit super() runs first, so the component is stored before the default icons are
	 * assigned.
	 */
	public ComponentTreeNode(JComponent comp)
	{
		setComponent(comp);
		initIcons();
	}



	// used to statically load classes
  static Class componentTreeNodeClass;

	/**
	 * Gets the Class instance for the specified named class.
	 * @param name the fully qualified class name without the trailing
	 * ".class"
	 */
	static Class loadClass(String name) {

		try {
			return Class.forName(name);
		}
		catch (ClassNotFoundException classNotFoundError) {
			throw new NoClassDefFoundError(classNotFoundError.getMessage());
		}
	}

	/**
	 * Base cleanup runs first. A Cleanable component is then cleaned before its reference is
	 * cleared through setComponent(null).
	 */
	public void cleanup() {

		super.cleanup();
		if (m_component instanceof Cleanable) {
			((Cleanable)m_component).cleanup();
		}
		setComponent(null);
	}

	public ImageIcon getClosedIcon() {
		return m_closedIcon;
	}

	public JComponent getComponent()
	{
		return m_component;
	}

	/**
	 * For example, with no setIcon call, an expanded branch gets m_openIcon, a collapsed branch
	 * gets m_closedIcon, and a leaf gets m_icon whatever its expansion.
	 */
	public ImageIcon getIcon(boolean expanded, boolean leaf)
	{
		if (m_useSingleIcon)
			return m_icon;
		else if (m_useSingleIcon || leaf)
			return m_icon;
    else if (expanded)
			return m_openIcon;
		else
			return m_closedIcon;
	}

	public Object getKey()
	{
		return null;
	}

	public ImageIcon getOpenIcon() {
		return m_openIcon;
	}

	private static void initDefaultIcons()
	{
		URL url = null;
		// The Class is cached in the static field, so the lookup by name happens only once.
		// loadClass turns a missing class into NoClassDefFoundError.
		Class componentTreeNodeClass = ComponentTreeNode.componentTreeNodeClass != null
																				? ComponentTreeNode.componentTreeNodeClass
																				: (ComponentTreeNode.componentTreeNodeClass = loadClass("weblogic.tools.ui.ComponentTreeNode"));

		url = componentTreeNodeClass.getResource("/weblogic/marathon/resources/images/tree/folder_open.gif");
		DEFAULT_OPEN_ICON = new ImageIcon(Toolkit.getDefaultToolkit().getImage(url));

		url = componentTreeNodeClass.getResource("/weblogic/marathon/resources/images/tree/folder_closed.gif");
		DEFAULT_CLOSED_ICON = new ImageIcon(Toolkit.getDefaultToolkit().getImage(url));

		url = componentTreeNodeClass.getResource("/weblogic/marathon/resources/images/tree/node.gif");
		DEFAULT_ICON = new ImageIcon(Toolkit.getDefaultToolkit().getImage(url));
	}

	private void initIcons()
	{
		m_openIcon = DEFAULT_OPEN_ICON;
		m_closedIcon = DEFAULT_CLOSED_ICON;
		m_icon = DEFAULT_ICON;
	}

	private static void logMessage(String string)
	{
		System.out.println("[ComponentTreeNode] " + string);
	}

	public void setClosedIcon(ImageIcon icon)
	{
		m_closedIcon = icon;
    m_useSingleIcon = false;
  }

	public void setComponent(JComponent comp)
	{
		m_component = comp;
  }

	public void setIcon(ImageIcon icon)
	{
    // A null argument falls back to the shared default node icon, so m_icon ends up holding
    // DEFAULT_ICON.
    if (icon == null)
      icon = DEFAULT_ICON;

		m_icon = icon;
    m_useSingleIcon = true;
  }

	public void setOpenIcon(ImageIcon icon)
	{
		m_openIcon = icon;
 		m_useSingleIcon = false;
 }

} /* ComponentTreeNode */
