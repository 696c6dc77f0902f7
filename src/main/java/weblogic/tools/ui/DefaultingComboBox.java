/*
 * Combo box whose map always gains an entry for a default key, and where a null selection key
 * resolves to that default. Each constructor stores the default key before any map is installed,
 * so the overridden setMap can add a MapEntry with that key and a null value when the key is
 * absent. selectKeyedEntry swaps a null key for the default before delegating. setDefaultKey
 * renames the live default entry in place, then reselects the current item.
 */
package weblogic.tools.ui;

import java.util.Vector;

/**
 * A combo box that does not allow it's selection to be
 * set to null, clients must specifiy a default key.
 */
public class DefaultingComboBox extends ComboBox {

  // input control
  private static final boolean debug =
    DebugManager.get("DefaultingComboBox.debug");
  
  /**
   * Default key used by the constructors that take no defaultKey argument.
   */
  private static final String DEFAULT_KEY = "(default)";
  
  /**
   * The key (and name) of the default map entry.
   */
  private String defaultKey;

	/**
	 * Every constructor without a defaultKey parameter ends up here, so those boxes use
	 * "(default)".
	 */
	public DefaultingComboBox(Object target, String actionMethodName) {
    this(DEFAULT_KEY, target, actionMethodName);
	}

	public DefaultingComboBox(String defaultKey,
                            Object target,
                            String methodName) {
		// The two-argument ComboBox constructor sets the model and listener but installs no map,
		// so defaultKey is stored before setMap is first called. It throws
		// IllegalArgumentException when the target has no matching public action method.
		super(target, methodName);
    this.defaultKey = defaultKey;
	}
  
	public DefaultingComboBox(String defaultKey,
                            Vector basicEntries,
                            Object target,
                            String methodName) {

		this(defaultKey, target, methodName);
		setMap(new Map(basicEntries));
	}

	public DefaultingComboBox(String defaultKey,
                            Vector basicEntries,
                            String selectedEntryKey,
                            Object target,
                            String methodName) {
		this(defaultKey, basicEntries, target, methodName);
		selectKeyedEntry(selectedEntryKey);
	}

	public DefaultingComboBox(String defaultKey,
                            Map map,
                            Object target,
                            String methodName) {
		this(defaultKey, target, methodName);
    this.defaultKey = defaultKey;
		setMap(map);
	}

	public DefaultingComboBox(String defaultKey,
                            Map map,
                            String selectedEntryKey,
                            Object target,
                            String methodName) {
		this(defaultKey, map, target, methodName);
		selectKeyedEntry(selectedEntryKey);
	}

	public DefaultingComboBox(Vector basicEntries,
                            Object target,
                            String methodName) {
		this(target, methodName);
		setMap(new Map(basicEntries));
	}

	public DefaultingComboBox(Vector basicEntries,
                            String selectedEntryKey,
                            Object target,
                            String methodName) {
		this(basicEntries, target, methodName);
		selectKeyedEntry(selectedEntryKey);
	}

	public DefaultingComboBox(Map map,
                            Object target,
                            String methodName) {
		this(target, methodName);
		setMap(map);
	}

	public DefaultingComboBox(Map map,
                            String selectedEntryKey,
                            Object target,
                            String methodName) {
		this(map, target, methodName);
		selectKeyedEntry(selectedEntryKey);
	}

  public String getDefaultKey() {
    return this.defaultKey;
  }

  /**
   * For example, with default key "(default)", selectKeyedEntry(null) selects the entry keyed
   * "(default)". ComboBox detaches its selection listener around the change, so the action method
   * is not invoked.
   */
  public void selectKeyedEntry(String keyedEntryKey) {
    if (keyedEntryKey == null)
      keyedEntryKey = getDefaultKey();
    super.selectKeyedEntry(keyedEntryKey);
  }
  
  /**
   * Changes the key referencing the default setting.
   */
  public void setDefaultKey(String defaultKey) {
    // Looks up the entry under the old key and renames it in place when it exists. If it does not
    // exist, only the stored key changes.
    MapEntry liveEntry = map.findByKey(this.defaultKey);
    if (liveEntry != null)
      liveEntry.setKey(defaultKey);
    this.defaultKey = defaultKey;
    // Reselect the current entry so the renamed default key applies
    MapEntry selectedEntry =
            (MapEntry)getSelectedItem();
    // Passes the selected entry's toString text as the key. A null selection resolves to the new
    // default key.
    selectKeyedEntry(selectedEntry != null ?
                     selectedEntry.toString() :
                     null);
  }
  
  /**
   * Sets the mapping for this collection, adding the default entry if it is missing.
   */
  public void setMap(Map map) {
    // For example, a map with no "(default)" entry gains MapEntry("(default)", null) before
    // ComboBox.setMap installs it. The caller's map is changed in place, and a null map throws
    // NullPointerException.
    if (map.findByKey(getDefaultKey()) == null)
      map.addEntry(new MapEntry(getDefaultKey(), null));
    super.setMap(map);
  }
  
}
