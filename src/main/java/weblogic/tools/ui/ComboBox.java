package weblogic.tools.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;

/**
 * A MappedComboBox that invokes a named action method on a target object
 * whenever the selection changes.  The action method takes a single
 * MappedComboBox.MapEntry argument.
 */
public class ComboBox extends MappedComboBox {

	// input control
	private static final boolean debug =
		Boolean.getBoolean("ComboBox.debug");

	/**
	 * The Object instance that is used to call the UI callback method.
	 */
	private Object target;

	/**
	 * The method to invoke when an item is selected.
	 */
	private Method actionMethod;

	/**
	 * The method to invoke to allow or deny selection editing.
	 */	
	private Method testCanModifyMethod;

	/**
	 * Where we add ActionListener(s).
	 */
	private SelectionListener selectionListener;

	/**
	 * Cached Class instance.
	 */
	static Class mapEntryClass;

	/**
	 * Initializes a newly created ComboBox instance.
	 */
	public ComboBox(Object target, String actionMethodName) {

		super();

		// The model must be installed before the listener, and it asks testCanModify before every
		// selection change.
		setModel(new ComboModel(this));

		this.target = target;

		// Looks for a public method taking one MapEntry; when it is missing construction fails
		// with IllegalArgumentException.
		actionMethod = getNamedActionMethod(actionMethodName);

		// Optional zero-argument method on the target; when it is absent testCanModify always
		// allows the change.
		testCanModifyMethod = getNamedMethod("testCanModify");

		selectionListener = new SelectionListener();
		addActionListener(selectionListener);	
	}

	/**
	 * Initializes a newly created ComboBox instance.
	 */
	public ComboBox(Vector basicEntries,
			Object target,
			String methodName) {

		this(target, methodName);

		setMap(new Map(basicEntries));
	}

	/**
	 * Initializes a newly created ComboBox instance.
	 */
	public ComboBox(Vector basicEntries,
			String selectedEntryKey,
			Object target,
			String methodName) {

		this(basicEntries, target, methodName);

		selectKeyedEntry(selectedEntryKey);
	}

	/**
	 * Initializes a newly created ComboBox instance.
	 */
	public ComboBox(Map map, Object target, String methodName) {

		this(target, methodName);

		setMap(map);
	}

	/**
	 * Initializes a newly created ComboBox instance.
	 */
	public ComboBox(Map map, String selectedEntryKey, Object target, String methodName) {

		this(map, target, methodName);

		selectKeyedEntry(selectedEntryKey);
	}

	/**
	 * Gets the Class instance for the specified named class.
	 */
	static Class loadClass(String className) {

		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException exception) {
			throw new NoClassDefFoundError(exception.getMessage());
		}
	}

	/**
	 * Releases the listener and the references held by this instance so that
	 * it can be garbage collected.
	 */
	public void cleanup() {

		if (debug) {
			System.out.println("ComboBox.cleanup");
		}

		// Listeners are removed before the references are cleared, so no callback sees a null
		// target.
		super.cleanup();

		removeActionListener(selectionListener);
		target = null;
		actionMethod = null;
		testCanModifyMethod = null;
		selectionListener = null;
	}

	/**
	 * Gets the Method instance for the named action method.
	 */
	private Method getNamedActionMethod(String methodName) {

		Class[] parameterTypes = new Class[] {
			(mapEntryClass != null ?
			 mapEntryClass :
			 (mapEntryClass =
			  loadClass("weblogic.tools.ui.MappedComboBox$MapEntry")))
		};

		Method namedMethod = null;
		try {
			namedMethod = target.getClass().getMethod(methodName, parameterTypes);
		}
		catch (NoSuchMethodException noSuchError) {
			noSuchError.printStackTrace();
			throw new IllegalArgumentException("No public action method "
				+ methodName + "(MapEntry) on " + target.getClass().getName());
		}

		return namedMethod;
	}

	/**
	 * Gets the Method instance for the named method.
	 */
	private Method getNamedMethod(String methodName) {

		Class[] parameterTypes = new Class[] {};

		Method namedMethod = null;
		try {
			namedMethod = target.getClass().getMethod(methodName, parameterTypes);
		}
		catch (NoSuchMethodException noSuchError) {
			// just return null
		}

		return namedMethod;
	}

	/**
	 * Consumes the ESCAPE key event if the popup is expanded.
	 */
	public void processKeyEvent(KeyEvent evt) {

		// Escape only closes an open popup and is consumed there, so an enclosing dialog does not
		// see it.
		if (evt.getKeyCode() == KeyEvent.VK_ESCAPE &&
				isPopupVisible()) {

			setPopupVisible(false);
			evt.consume();
		}
		else {
			super.processKeyEvent(evt);
		}
	}

	/**
	 * Sets the active item to the value associated with the specified key.
	 */
	public void selectKeyedEntry(String keyedEntryKey) {

		// The listener is detached so that selecting by key does not call the target's action
		// method.
		removeActionListener(selectionListener);
		super.selectKeyedEntry(keyedEntryKey);
		addActionListener(selectionListener);
	}

	/**
	 * Sets the mapping for this collection.
	 */
	public void setMap(Map map) {
		// Replacing the map can change the selection; detaching the listener keeps the callback
		// from firing.
		removeActionListener(selectionListener);
		super.setMap(map);
		addActionListener(selectionListener);
	}

	/**
	 * Gets a value indicating whether editing is currently allowed.
	 */
	public boolean testCanModify() {
		Boolean canModify = null;
		if (testCanModifyMethod != null) {
			try {
				Object[] parameterValues = new Object[] {};
				canModify = (Boolean)testCanModifyMethod.invoke(target, parameterValues);
			}
			catch (InvocationTargetException invocError) {
				invocError.printStackTrace();
			}
			catch (IllegalAccessException illegalAccessError) {
				illegalAccessError.printStackTrace();
			}
		}

		// Allows editing when the method is missing, throws, or returns null.
		return (canModify != null ?
				canModify.booleanValue() :
				true);
	}

	/**
	 * Provides the mechanism to route selection events to the callback
	 * method.  An attempt is made to invoke the pre-specified update
	 * callback method against the pre-specified target.
	 */
	class SelectionListener implements ActionListener {

		public void actionPerformed(ActionEvent evt) {

			// After cleanup target is null, so late events are ignored.
			if (target != null) {

				// The cast fails if the selected item is not a MapEntry.
				Object[] parameters = new Object[] {
					(MapEntry)ComboBox.this.getSelectedItem()};

				try {

					actionMethod.invoke(target, parameters);

				}
				catch (InvocationTargetException invocError) {
					invocError.printStackTrace();
				}
				catch (IllegalAccessException illegalAccessError) {
					illegalAccessError.printStackTrace();
				}
			}
		}
	}

	/**
	 * Enforce editing policy.
	 */
	static class ComboModel extends DefaultComboBoxModel {

		private final ComboBox combo;

		public ComboModel(ComboBox combo) {
			super();
			this.combo = combo;
		}

		public void setSelectedItem(Object o) {
			if (combo.testCanModify())
				super.setSelectedItem(o);
		}

	}

}
