/*
 * Static Swing helpers for the tool's dialogs: laying out flat component arrays as key/value pairs
 * or key/value/chooser triples under several layout managers, positioning windows, and reading or
 * writing combo boxes, labels, text fields and number boxes through one overloaded set of method
 * names. In those arrays a null value or chooser slot leaves its cell empty or, in the table-based
 * layout, lets the value span the chooser column. Overloads without an orientation flag lay things
 * out vertically. Selectors are filled with isolation levels, transaction attributes, JNDI names
 * and data sources. populateDataSources builds the JNDI-name-to-DataSource map that chooseTable
 * later uses to open a table picker on the matching connection pool and write the chosen table
 * into the entity bean.
 */
package weblogic.marathon.utils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import weblogic.ejb20.dd.DDConstants;
import weblogic.management.configuration.JDBCConnectionPoolMBean;
import weblogic.management.descriptors.toplevel.EJBDescriptorMBean;
import weblogic.marathon.I18N;
import weblogic.marathon.MainApp;
import weblogic.marathon.ejb.model.EntityCMBean;
import weblogic.marathon.ejb.utils.EJBUtils;
import weblogic.marathon.server.DataSource;
import weblogic.marathon.server.ServerData;
import weblogic.marathon.server.TablesDialog;
import weblogic.tools.db.Database;
import weblogic.tools.db.Table;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.KeyValueLayout;
import weblogic.tools.ui.NumberBox;
import weblogic.tools.ui.TableLayout;
import weblogic.tools.ui.UIFactory;
import weblogic.utils.Debug;

public class UIUtils {

    /**
     * Shared formatter for the localized error titles and messages that chooseTable shows in its
     * dialogs.
     */
    private static MarathonTextFormatter m_fmt = I18N.getTextFormatter();

    /**
     * Choices offered by initializeComboBoxWithIsolationLevels, appended to the box in this order.
     */
    static String[] ISOLATION_LEVELS = new String[] {
                                                  "TRANSACTION_SERIALIZABLE",
                                                  "TRANSACTION_READ_COMMITTED",
                                                  "TRANSACTION_READ_UNCOMMITTED",
                                                  "TRANSACTION_REPEATABLE_READ"
                                              };

    /**
     * Orientation used by each overload that takes no isHorizontal flag; false means each value
     * sits on the row beneath its key.
     */
    private static boolean DEFAULT_IS_HORIZONTAL = false;
    /**
     * Sentinel text treated like null or an empty string by isEmptyString, so a selector showing
     * this word counts as having no value.
     */
    public static final String NONE = "None";


    /**
     * Delegates with the default vertical orientation; the value gets the same width as the key,
     * or no cell at all if it is null.
     */
    public static void addKeyValue(JPanel p, JComponent key,
                                   JComponent value, int x, int y, int h)
    {
        addKeyValue(p, key, value, x, y, h, DEFAULT_IS_HORIZONTAL);
    }

    /**
    * Use this method when the value component is not fixed width
    */
    public static void addKeyValue(JPanel p, JComponent key,
                                   JComponent value, int x, int y, int h, int w,
                                   boolean isHorizontal)
    {
        // Horizontal puts key and value side by side: the key is fixed at 45 wide and the value
        // starts w+5 after x. Example: x=0, w=40 gives the key 0..45 and the value 45..85.
        if (isHorizontal) {
            p.add(key,   new Rectangle(x, y, 45, h));
            p.add(value, new Rectangle(x + w + 5, y, w, h));
        }
        else {
            // Vertical stacks the value one row height below the key; the key stretches from x to
            // 100, while the value keeps the caller's width w.
            p.add(key,   new Rectangle(x, y, 100-x, h));
            p.add(value, new Rectangle(x, y + h, w, h));
        }
    }

    /**
    *   If a value component is null, then allow for margin to represent it
    */
    public static void addKeyValue(JPanel p, JComponent key,
                            JComponent value, int x, int y, int h, boolean isHorizontal)
    {
        // Horizontal gives key and value the same fixed width of 45 with a gap of 5, so the value
        // starts at x+50; a null value leaves that cell as blank margin.
        if (isHorizontal) {
            int width = 45;
            p.add(key, new Rectangle(x, y, width, h));
            if (value != null)
                p.add(value,   new Rectangle(x + width + 5, y, width, h));
        }
        else {
            // Vertical gives both components the width 100-x, so they end at 100 whatever x is;
            // the value goes h below the key.
            int width = 100-x;
            p.add(key, new Rectangle(x, y, width, h));
            if (value != null)
                p.add(value,   new Rectangle(x, y + h, width, h));
        }
    }

    public static void addKeyValues(JPanel p, JComponent[] c,
                                    int x, int y, int h)
    {
        addKeyValues(p, c, x, y, h, DEFAULT_IS_HORIZONTAL);
    }

    public static void addKeyValues(JPanel p, JComponent[] c,
                                    int x, int y, int h, boolean isHorizontal)
    {
        // Step between pairs: one row plus a gap of 1 when side by side, double that when vertical
        // because each pair uses two rows. Example: h=20 vertical places pairs at y, y+42, y+84,
        // with each value 20 below its key.
        int dY = h + 1;
        if (isHorizontal == false)
            dY = (h + 1)*2;
        for (int i = 0; i < c.length; i+=2, y += dY) {
            // Components are read as key/value pairs; an odd-length array ends with a key whose
            // value is passed as null and left as margin.
            JComponent val = null;
            if ((i + 1) < c.length)
                val = c[i+1];
            addKeyValue(p, c[i], val, x, y, h, isHorizontal);
        }
    }

    public static void addNewKeyValues(JPanel p, JComponent[] c,
                                    int x, int y, int h)
    {

        addNewKeyValues(p, c, x, y, h, false);
    }

    public static void addNewKeyValues(JPanel p, JComponent[] c,
                                    int x, int y, int h, boolean isHorizontal)
    {

        // The panel must already use GridBagLayout or this cast fails. One constraints object is
        // reused for every component; GridBagLayout.setConstraints stores a copy, so changing
        // gridy afterwards does not move components already added.
        GridBagLayout gbl = (GridBagLayout)p.getLayout();
        GridBagConstraints  gbc = UIFactory.getGridBagConstraints();
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.gridx = 0; gbc.gridy = 0;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.weightx = 1.0;
        gbc.gridwidth = GridBagConstraints.REMAINDER;

        // Vertical trace: key at gridy 0, value at 1, spacer label at 2, next key at 3; a missing
        // value only advances gridy by one, so the next key sits directly below. Horizontal: key
        // in column 0 with width 1, value in column 1 to the row end, both on the same gridy.
        for (int i = 0; i < c.length; i+=2) {
            if (isHorizontal) {
                // Reset on each pass because the previous value left gridx at 1 and gridwidth at
                // REMAINDER.
                gbc.gridx = 0;
                gbc.gridwidth = 1;
            }
            p.add(c[i]);
            gbl.setConstraints(c[i], gbc);
            if ((i+1) < c.length && c[i+1] != null) {
                if (isHorizontal) {
                    gbc.gridwidth = GridBagConstraints.REMAINDER;
                    gbc.gridx = 1;
                }
                else
                    gbc.gridy++;
                p.add(c[i+1]);
                gbl.setConstraints(c[i+1], gbc);
                gbc.gridy++;
                if (isHorizontal == false) {
                    // blank label as a spacer row
                    JLabel sep = new JLabel("  ");
                    gbl.setConstraints(sep, gbc);
                    p.add(sep);
                    gbc.gridy++;
                }
            } else {
                gbc.gridy++;
            }
        }
    }


    /**
     * Constraints are set before adding so the layout places c by gbc; the panel must use
     * GridBagLayout.
     */
    public static void addToGridBagPanel(JPanel gridBagPanel, Container c,
                                         GridBagConstraints gbc)
    {
        ((GridBagLayout)gridBagPanel.getLayout()).setConstraints(c, gbc);
        gridBagPanel.add(c);
    }

    public static void addToKeyValuePanel(JPanel panel, JComponent[] c)
    {
        addToKeyValuePanel(panel, c, DEFAULT_IS_HORIZONTAL);
    }

    /**
     * Expects an even-length array of key/value pairs, since c[i+1] is read for every key; a null
     * value leaves its cell empty.
     */
    public static void addToKeyValuePanel(JPanel panel, JComponent[] c,
                                            boolean isHorizontal)
    {
        GridBagLayout gbl = (GridBagLayout) panel.getLayout();
        new JLabel();
        if (isHorizontal == false) {
            // Vertical: keys get a top inset of 5 and values a bottom inset of 5, with weights of
            // 1 and fill BOTH on values, so each pair reads as a group and values absorb extra
            // space.
            GridBagConstraints gbc1 = getGBC1();
            GridBagConstraints gbc2 = getGBC2();
            // The keys are going to go in 0, 0 and values in
            // 0,1 and this pattern repeats itself such that 2,0
            // has key 2 and 2,1 has a value 2. So the keys are evens
            // and values are odds. These are horizontal spanning.

            // NOTE! Keep in mind that there are many cases where
            // the individual components are be added to a JPanel
            // that has a TitledBorder, NOT to the dialog itself!
            // So this is sort of a temp JPanel, but since the
            // GridBagLayout is deterministic this works.
            for (int i = 0; i < c.length; i+=2) {
                // Add the keys...
                addToGridBagPanel(panel, c[i], gbc1);
                // Now the values or the components...
                if (c[i+1] != null) {
                    addToGridBagPanel(panel, c[i+1], gbc2);
                }

                // Both rows advance by two, so pair n lands at gridy 2n for the key and 2n+1 for
                // the value.
                gbc1.gridy = gbc1.gridy + 2;
                gbc2.gridy = gbc2.gridy + 2;
            }

        }
        else {
            // Horizontal: keys stay in column 0 with no weight, while values in column 1 get
            // weightx 20 and fill BOTH, so extra width goes to the value column.
            GridBagConstraints gbc = UIFactory.getGridBagConstraints();
            gbc.gridy = 0; gbc.gridx = 0;
            gbc.anchor = GridBagConstraints.NORTHWEST;
            GridBagConstraints gbc3 = UIFactory.getGridBagConstraints();
            gbc3.gridy = 0; gbc3.gridx = 0;
            gbc3.weightx = 20;
            gbc3.gridx = 1;
            gbc3.gridy = 0;
            gbc3.fill = GridBagConstraints.BOTH;
            for (int i = 0; i < c.length; i+=2) {
                addToGridBagPanel(panel, c[i], gbc);
                if (c[i+1] != null) {
                    addToGridBagPanel(panel, c[i+1], gbc3);
                }
                // Key and value share one gridy, giving one row per pair.
                gbc.gridy++; gbc3.gridy++;
            }

        }


    }

    public static void addToggleButtons(JPanel p, JToggleButton[] t)
    {
        // Replaces whatever layout the panel had with a vertical BoxLayout, one button per line in
        // array order.
        p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
        for (int i = 0; i < t.length; i++) {
            p.add(t[i]);
        }
    }

    public static void addToggleButtons(JPanel p, JToggleButton[] t,
                                        int x, int y, int h,
                                        boolean isHorizontal)
    {
        // Default split point of 50 for the two-column arrangement.
        addToggleButtons(p, t, x, y, h, isHorizontal, 50);
    }

    public static void addToggleButtons(JPanel p, JToggleButton[] t,
                                        int x, int y, int h,
                                        boolean isHorizontal,
                                        int center)
    {
        // The rectangles below are placement constraints for PercentageLayout, so the panel must
        // already use it.
        Debug.assertion(p.getLayout() instanceof PercentageLayout);
        if (isHorizontal) {
            // about mid-point
            for (int i = 0; i < t.length; i+= 2, y += h) {
                p.add(t[i], new Rectangle(x, y, center-x, h));
                if ((i+1) < t.length && t[i+1] != null)
                    p.add(t[i+1], new Rectangle(x+center, y, 100-center, h));
            }
        }
        else {
            // each button on its own line, with common X value
            for (int i = 0; i < t.length; i++)
                p.add(t[i], new Rectangle(x, y + i*h, 100-x, h));
        }
    }

    /**
    *  Name change for intuitive display
    */
    public static void addToolTip(JComponent c, String text)
    {
        UIUtils.setToolTip(c, text);
    }

    public static void centerDialog(JFrame dialog, JFrame parent)
    {
        // The offsets come from the two sizes alone. Example: parent 800x600 and dialog 400x300
        // give (200, 150).
        int x = (parent.getWidth() - dialog.getWidth())  / 2;
        int y = (parent.getHeight() - dialog.getHeight()) / 2;
        dialog.setLocation(x, y);
    }

    public static void centerWindow(Component w)
    {
        Point p = new Point();
        Dimension sd = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension wd = w.getSize();
        // Example: a 1024x768 screen and a 400x300 window give (312, 234); a window larger than
        // the screen is pinned to 0 on that axis so its top-left corner stays visible.
        p.x = sd.width  / 2 - wd.width  / 2;
        p.y = sd.height / 2 - wd.height / 2;
        if (p.x < 0) p.x = 0;
        if (p.y < 0) p.y = 0;
        w.setLocation(p);
    }

    public static void centerWindow(Component w, Component c)
    {
        centerWindow(w, c.getLocation(), c.getSize());
    }

    public static void centerWindow(Component w, Point loc, Dimension size)
    {
        Point p = new Point();
        Dimension wd = w.getSize();
        p.x = loc.x + size.width / 2 - wd.width / 2;
        p.y = loc.y + size.height / 2 - wd.height / 2;
        // A negative result falls back to the reference component's own coordinate, not to 0,
        // aligning the window's edge with it.
        if (p.x < 0) p.x = loc.x;
        if (p.y < 0) p.y = loc.y;
        w.setLocation(p);
    }


    public static void chooseTable(ServerData data, String curDS, EntityCMBean cmp,
                                   JTextField chooser, HashMap htmp)
    {
        // htmp is the JNDI-name-to-DataSource map built by populateDataSources; curDS is looked up
        // there, then its pool name is resolved against the server data.
        DataSource ds = (DataSource)htmp.get(curDS);
        if (ds != null) {
            JDBCConnectionPoolMBean pool = data.findConnectionPool(ds.getPoolName());
            if (pool != null) {
                Database db = new Database(pool);
                TablesDialog td = new TablesDialog(db);
                UIUtils.centerWindow(td);
                td.setVisible(true);
                // The value is read right after setVisible returns; a null Table or a null name
                // leaves both the bean and the chooser as they were.
                Table t =  (Table)td.getValue();
                if (t != null) {
                    String name = t.getName();
                    if (name != null) {
                        // The bean gets the table name first; the chooser, if given, then shows
                        // the same name.
                        cmp.setTableName(name);
                        if (chooser != null)
                            UIUtils.setComboBoxToItem(chooser, name);
                    }
                }
            } else {
                // With no pool found, the error dialog names the pool; the outer branch below
                // names curDS when no data source matches.
                JOptionPane.showMessageDialog(
                    MainApp.getInstance().getFrame(),
                    m_fmt.getIncorrectConnectionPool(ds.getPoolName()),
                    m_fmt.getErrorCannotFindConnectionPool(),
                    JOptionPane.ERROR_MESSAGE);
            }
        } else {
            JOptionPane.showMessageDialog(MainApp.getInstance().getFrame(),
                m_fmt.getIncorrectDataSource(curDS),
                m_fmt.getErrorCannotFindDataSource(),
                JOptionPane.ERROR_MESSAGE);
        }
    }


    public static JPanel createKeyValuePanel(JComponent[] p)
    {
        return createKeyValuePanel(p, DEFAULT_IS_HORIZONTAL);
    }

    /**
     * Returns a new panel with KeyValueLayout holding the pairs from p; a null p gives an empty
     * panel.
     */
    public static JPanel createKeyValuePanel(JComponent[] p, boolean isHorizontal)
    {
        JPanel kvp = new JPanel();
        doKeyValueLayout(kvp, p, isHorizontal);
        return kvp;
    }

    public static JPanel createKeyValuePanelWithChoosers(JComponent[] p)
    {
        return createKeyValuePanelWithChoosers(p, DEFAULT_IS_HORIZONTAL);
    }

    public static JPanel createKeyValuePanelWithChoosers(JComponent[] p,
                                            boolean isHorizontal)
    {
        // Same as createKeyValuePanel, but p is read in triples of key, value and chooser, so its
        // length must be a multiple of three.
        JPanel kvp = new JPanel();
        doKeyValueLayoutWithChoosers(kvp, p, isHorizontal);
        return kvp;
    }

    public static JComponent createOkCancelButtons(JRootPane root, JButton[] buttons)
    {
        // buttons must hold at least two entries: index 0 becomes Ok and index 1 Cancel. Making Ok
        // the root pane's default button lets Enter trigger it; a null root skips that.
        JPanel panel = new JPanel(new FlowLayout());
        buttons[0].setText("Ok"); buttons[0].setMnemonic('o');
        buttons[1].setText("Cancel"); buttons[1].setMnemonic('c');
        panel.add(buttons[0]);
        panel.add(buttons[1]);
        if (root != null)
            root.setDefaultButton(buttons[0]);
        panel.setBorder(BorderFactory.createEmptyBorder(10,10,10,10) );
        return panel;
    }

    public static void createRightAlignedButtons(Box bBox, JButton[] buttons)
    {
        // Leading glue absorbs extra width so the buttons gather at the right; each button follows
        // a 5 pixel gap and sits inside a Box with 10 pixel struts above and below.
        bBox.add(Box.createHorizontalGlue());
        for (int i = 0; i < buttons.length; i++) {
            bBox.add(Box.createRigidArea(new Dimension(5,0)));
            bBox.add(padComponentVertically(buttons[i]));
        }
    }

    public static void createTopAlignedButtons(Box bBox, JButton[] buttons)
    {
        // Glue comes first, then each button after a 10x0 rigid area, in array order.
        bBox.add(Box.createVerticalGlue());
        for (int i = 0; i < buttons.length; i++) {
            bBox.add(Box.createRigidArea(new Dimension(10, 0))); 
            bBox.add(buttons[i]);
        }
    }

    public static void doKeyValueLayout(JPanel p, JComponent[] c)
    {
        doKeyValueLayout(p, c, DEFAULT_IS_HORIZONTAL);
    }

    public static void doKeyValueLayout(JPanel p, JComponent[] c,
                                            boolean isHorizontal)
    {
        // The layout is set even when c is null, so the panel is left empty but ready for later
        // adds.
        p.setLayout(new KeyValueLayout());
        if (c == null)
            return;
        Debug.assertion(c.length % 2 == 0);
        // Each key gets the Key constraint and its value the Value constraint; a null value adds
        // nothing for that pair.
        for (int i = 0; i < c.length; i+=2) {
            p.add(c[i], "Key");
            if (c[i+1] != null)
                p.add(c[i+1], "Value");
        }
    }

    public static void doKeyValueLayoutWithChoosers(JPanel p, JComponent[] c)
    {
        doKeyValueLayoutWithChoosers(p, c, DEFAULT_IS_HORIZONTAL);
    }

    public static void doKeyValueLayoutWithChoosers(JPanel p, JComponent[] c,
                                            boolean isHorizontal)
    {
        // Triples of key, value and chooser, each added with its own KeyValueLayout constraint; a
        // null value or chooser is skipped.
        Debug.assertion(c.length % 3 == 0);
        p.setLayout(new KeyValueLayout());
        for (int i = 0; i < c.length; i+=3) {
            p.add(c[i], "Key");
            if (c[i+1] != null)
                p.add(c[i+1], "Value");
            if (c[i+2] != null)
                p.add(c[i+2], "Chooser");
        }
    }

    public static JFrame findParentFrame(JComponent child)
    {
        // Walks up the parent chain until a JFrame is found; returns null when the component is
        // not inside one, or when child itself is null.
        Component c = child;
        while (c != null && (c instanceof JFrame) == false )
            c = c.getParent();
        return (JFrame)c;
    }

    public static String formatToolTip(String inString)
    {
        return formatToolTip(inString, 50);
    }

    public static String formatToolTip(String inString, int size)
    {
        // Wraps the text in small-font HTML and breaks lines about every size characters, but only
        // at a space: once the index reaches a multiple of size, characters are copied up to the
        // next space, which is followed by a paragraph break. Example with size 5 and abcdefg hi:
        // abcde is copied, at index 5 the loop copies fg, reaches the space, emits the break, then
        // copies hi. The count follows the input index, not the characters since the last break;
        // inString must not be null.
        StringBuffer buf = new StringBuffer("<html><font size=-1> ");
        int length = inString.length();
        char inChar = ' ';
        for (int i = 0; i < length; i++) {
            inChar = inString.charAt(i);
            if (i > 0 && i % size == 0) {   // every size chars
                // Find next space...
                while (i < length -1 && inChar != ' ') {
                    buf.append(inChar); i++; inChar = inString.charAt(i);
                }
                buf.append(inChar + "&nbsp;<p>&nbsp;"); i++;
            }
            if (i < length) {
                inChar = inString.charAt(i);
                buf.append(inChar);
            }
        }

        buf.append("</html>");
        return buf.toString();
    }

    public static void frontAndCenter(Component w)
    {
        centerWindow(w);
    }

    public static void frontAndCenter(Component w, Component c)
    {
        centerWindow(w, c);
    }

    public static String getComboBoxValue(JComboBox c)
    {
        // Prefers a selected String item; otherwise, when the editor component is a text
        // component, its text is returned even with no selection; otherwise it falls back to
        // toString of the selected item, or null.
        String cbVal = null;
        Object cbVO = c.getSelectedItem();
        if ( (cbVO != null) && (cbVO instanceof String)) {
            cbVal = (String) cbVO;
        }
        else {
            Component editComp = c.getEditor().getEditorComponent();
            if (editComp instanceof JTextComponent) {
                cbVal = ((JTextComponent)editComp).getText();
            } else {
                cbVal = (cbVO == null) ? null : cbVO.toString();
            }
        }
        return cbVal;
    }

    public static String getComboBoxValue(JLabel editComp)
    {
        // The overloads let callers read a JLabel, text component or NumberBox through the same
        // getComboBoxValue name as a combo box.
        return editComp.getText();
    }

    public static String getComboBoxValue(JTextComponent editComp)
    {
        return editComp.getText();
    }

    public static String getComboBoxValue(NumberBox editComp)
    {
        // The number box's int value is returned as decimal text.
        return new Integer(editComp.getValue()).toString();
    }


	/** 
    *  A few conveniences to make code more readable for gridbag constraints
    */
	private static GridBagConstraints getGBC1()
	{
		// Key cell in the vertical pair layout: column 0 starting at row 0, top-left anchor, a 5
		// pixel gap above.
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridy = 0; gbc.gridx = 0;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets.top = 5; gbc.insets.bottom = 0;
		return gbc;
	}

	private static GridBagConstraints getGBC2()
	{
		// Value cell one row below the key: fills both ways with weights of 1 and a 5 pixel gap
		// below.
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0; gbc.gridy = 1;
		gbc.anchor = GridBagConstraints.WEST;
        gbc.gridwidth = 1;
		gbc.weighty = 1.0; gbc.weightx = 1.0;
		gbc.insets.top = 0; gbc.insets.bottom = 5;
		gbc.fill = GridBagConstraints.BOTH;
		return gbc;
	}

    private static GridBagConstraints getGBC2Bis()
	{
		// Value cell spanning two columns, with vertical weight only.
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0; gbc.gridy = 1;
        gbc.gridwidth = 2;
		gbc.weighty = 1.0;
        gbc.insets.bottom = 5;
		gbc.fill = GridBagConstraints.BOTH;
		return gbc;
	}

	private static GridBagConstraints getGBC3()
	{
		// Cell in column 1 beside a value, with a small horizontal weight and an ipadx of -5 that
		// shrinks its width by 5.
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridy = 1; gbc.gridx = 1;
		gbc.weightx = 0.05; gbc.weighty = 1.0;
		gbc.insets.top = 0; gbc.insets.bottom = 5;
		gbc.ipadx = -5;
		return gbc;
	}

	public static void initJNDIComboBoxes(JComboBox sJNDI, JComboBox rJNDI,
                                             EJBDescriptorMBean dd)
	{
		// Both boxes get the same JNDI names in the order EJBUtils returns them; the selection is
		// then cleared so neither shows a default.
		String[] jndiStrings = EJBUtils.getJNDINames(dd);
		for (int i = 0; i < jndiStrings.length; i++) {
			sJNDI.addItem(jndiStrings[i]);
			rJNDI.addItem(jndiStrings[i]);
		}
		sJNDI.setSelectedIndex(-1);
		rJNDI.setSelectedIndex(-1);
	}

	public static void initializeComboBoxWithIsolationLevels(JComboBox c, String levelStr)
	{
		// Levels are appended to any existing items; a null levelStr clears the selection. A
		// string not in the list is only shown by an editable box, since a non-editable JComboBox
		// ignores setSelectedItem for items it lacks.
		for (int i = 0; i < ISOLATION_LEVELS.length; i++) {
			c.addItem(ISOLATION_LEVELS[i]);
		}
		if (levelStr == null)
			c.setSelectedIndex(-1);
		else
			c.setSelectedItem(levelStr);
	}

	public static void initializeComboBoxWithTxAttributes(JComboBox c, String level)
	{
		// Items are the map's keys as strings, in the key set's iteration order.
		Set s = DDConstants.VALID_TX_ATTRIBUTES.keySet();
		Iterator iter = s.iterator();
		while (iter.hasNext()) {
			c.addItem(iter.next().toString());
        }
		// With no level, it selects whatever the map holds under the short key 2.
		if (level == null)
			c.setSelectedItem(DDConstants.VALID_TX_ATTRIBUTES.
						get(new Short((short) 2)));
		else
			c.setSelectedItem(level);
	}

  	/**
	* Trivial listeners to detect transitions from null to non-null and back.
	* Either no text or no selection => disabled OK.
	*/
	public static void installEditingListeners(JComponent[] fields, JButton[] ok)
	{
		// All buttons in ok are disabled first; one key listener and one action listener, both
		// given the same button array, are shared by every field.
		EditingKeyListener eh = new EditingKeyListener(ok);
		EditingActionListener al = new EditingActionListener(ok);
		for (int i = 0; i < ok.length; i++)
			ok[i].setEnabled(false);
		for (int i = 0; i < fields.length; i++) {
			// Combo boxes are watched through keys typed in their editor component and through
			// their own action events, text fields through keys and actions, and other buttons
			// through actions only; any other component type gets no listener.
			if (fields[i] instanceof JComboBox) {
				JComboBox cb = (JComboBox)fields[i];
				Component ec = cb.getEditor().getEditorComponent();
				ec.addKeyListener(eh);
				cb.addActionListener(al);
			}
			else if (fields[i] instanceof JTextField) {
				JTextField tb = (JTextField)fields[i];
				tb.addKeyListener(eh);
				tb.addActionListener(al);
			}
			else if (fields[i] instanceof AbstractButton) {
				AbstractButton b = (AbstractButton)fields[i];
				b.addActionListener(al);
			}
		}
	}

	public static boolean isComboBoxNonEmpty(JComboBox c)
	{
		// True unless the value is null, empty or the None sentinel.
		String cbVal = UIUtils.getComboBoxValue(c);
		return UIUtils.isNonEmptyString(cbVal);
	}

	public static boolean isComboBoxNonEmpty(JLabel t)
	{
		String tVal = t.getText();
        return UIUtils.isNonEmptyString(tVal);
	}

	public static boolean isComboBoxNonEmpty(JTextComponent t)
	{
		String tVal = t.getText();
		return UIUtils.isNonEmptyString(tVal);
	}

	public static boolean isEmptyString(String s)
	{
		// Null, the empty string and the exact, case-sensitive text None count as empty;
		// whitespace such as a single space does not.
		return (s == null || "".equals(s) || NONE.equals(s));
	}

	public static boolean isNonEmptyString(String s)
	{
		return isEmptyString(s) == false;
	}

	public static void main(String[] args)
	{
		// Demo: four key/value/chooser triples, the third with a null chooser so its value spans
		// into the chooser column, laid out vertically on a red panel.
		JFrame f = new JFrame("UIUtils");
		JComponent[] c = {new JLabel("Foo"),
							new JTextField(30),
							UIFactory.getChooser(),
						new JLabel("Bar"), new JComboBox(), UIFactory.getChooser(),
						new JLabel("Baz"), new JTextField(30), null,
						new JLabel("Qux"), new JTextField(30), UIFactory.getChooser()  };
		JComponent panel = newCreateKeyValuePanelWithChoosers(c, false);
		panel.setBackground(Color.red);
		f.getContentPane().add(panel); 
		f.pack();
		f.setVisible(true);
	}	
			
			
	public static JPanel newCreateKeyValuePanelWithChoosers(JComponent[] p,
										boolean isHorizontal)
	{
        JPanel kvp = null;
		// p is read as triples of key, value and chooser.
		Debug.assertion(p.length % 3 == 0);								
		
		// tl[0] holds the column sizes and tl[1] the row sizes passed to TableLayout; margins and
		// the gap are 3, while keyDim and valueDim are passed through as given.
		double[][] tl = new double[2][];
		double margin = 3;
        double keyDim = -2;
        double valueDim = -1;

		int gap = 3;
		int head= 1;
		int tail= 1;

        if (isHorizontal) {
	    	int cols = 7;
        	int rows = (p.length / 3) + head + tail;
    
        } else {
            // Vertical uses five columns (margin, key, gap, value, margin) and two rows per triple
            // plus a top and a bottom margin row. Example: 4 triples give 4*2+1+1 = 10 rows, with
            // rows 1 to 8 holding components.
            int cols = 5;
            int rows = ((p.length / 3) * 2) + head + tail;
            int col = 0;
            tl[0] = new double[cols];
            tl[0][col++] = margin;                    // left margin
            tl[0][col++] = valueDim;                    // Key column
            tl[0][col++] = gap;                       // small gap between key and value
            tl[0][col++] = keyDim;                       // Value column
            tl[0][col++] = margin;                       // right margin
            tl[1] = new double[rows];
            tl[1][0] = margin;                          // top margin
            // Every inner row, key rows and value rows alike, gets the keyDim size.
            for (int i = 1; i < rows - 1; i++)          // space in between rows
                tl[1][i] = keyDim;
            tl[1][rows-1] = margin;                     // bottom margin
            
        	kvp = new JPanel(new TableLayout(tl));
        
        	String blanks = " ";
            // row starts at 1 to skip the top margin; key is the column index shared by keys and
            // values.
            int  row = 1;
            int key = 1;
            JComponent val;
		    for (int i = 0; i < p.length; i+=3) {
				
				// The key's constraint names column key, then row, then left and bottom alignment,
				// for example 1 1 left bottom for the first triple.
				String k = new StringBuffer(new Integer(key).toString()).append(blanks)
                                .append(new Integer(row).toString())
                                .append(" left bottom").toString();
                p[i].setBackground(Color.blue);
				kvp.add(p[i], k);
                     
            	row++;
				String v = new StringBuffer(new Integer(key).toString()).append(blanks)
                                  .append(new Integer(row).toString()).toString();
                             
                // A null chooser makes the value's constraint a cell range from column 1 to cols-2
                // (3) on the same row, for example 1 2 3 2, so it also covers the chooser column.
                if (p[i+2] == null) {
                    // span both
                    String v2 = new StringBuffer(v).append(blanks)
                                   .append(new Integer(cols-2)).append(blanks)
                                   .append(new Integer(row).toString()).toString();
                    kvp.add(p[i+1], v2);
                } else {
				    // Otherwise the value sits at column 1 and the chooser at column cols-2, which
				    // is 3 with five columns, both on the value row.
				    kvp.add(p[i+1], v);
                    String c2 = new StringBuffer(new Integer(cols-2).toString()).append(blanks)
									   .append(new Integer(row).toString()).toString();
				    kvp.add(p[i+2], c2);
                }
            	// Each triple consumes two rows, so the next key goes to row 3, then 5, and so on.
            	row++;
		    }
        }

        // The computed column and row sizes are printed to standard output on every call.
        logMessage("\nCOLS:");
        for (int i = 0; i < tl[0].length; i++)
            System.out.print(new StringBuffer(" ").append(tl[0][i]).toString());
        System.out.println("");
        logMessage("ROWS:");
        for (int i = 0; i < tl[1].length; i++)
            System.out.print(new StringBuffer(" ").append(tl[1][i]).toString());
        System.out.println("");
		return kvp;
	}
        
	public static String normalizeString(String s)
	{
		String retString = s;
		// Maps null, empty and None to null and returns any other string unchanged, so callers
		// store one representation for no value.
		if (isEmptyString(s))
			retString = null;
		return retString;
	}

	public static void nullifyComboBox(JComboBox c)
	{
		// Index -1 clears the selection without removing items.
		c.setSelectedIndex(-1);
	}

	public static void nullifyComboBox(JTextField f)
	{
		f.setText("");
	}

    public static JPanel oldCreateKeyValuePanel(JComponent[] p, int x, int y, int h)
    {
        // Percentage-based panel filled through addKeyValues with the vertical default, starting
        // at x, y with row height h.
        JPanel kvp = new JPanel(new PercentageLayout());
        addKeyValues(kvp, p, x, y, h);
        return kvp;
    }


	private static Box padComponent(JComponent c, int padding, int axis)
	{
		// axis must be X_AXIS or Y_AXIS; the component gets equal struts of padding on both sides
		// along that axis only.
		Debug.assertion (axis == BoxLayout.X_AXIS || axis == BoxLayout.Y_AXIS);
		Box b = new Box(axis);
		if (axis == BoxLayout.X_AXIS) {
			b.add(Box.createHorizontalStrut(padding));
			b.add(c);
			b.add(Box.createHorizontalStrut(padding));
		} else {
			b.add(Box.createVerticalStrut(padding));
			b.add(c);
			b.add(Box.createVerticalStrut(padding));
		}
		return b;
	}

	public static Box padComponentHorizontally(JComponent c)
	{
		// Default padding is 10 pixels in both directions.
		return padComponent(c, 10, BoxLayout.X_AXIS);
	}

	public static Box padComponentHorizontally(JComponent c, int x)
	{
		return padComponent(c, x, BoxLayout.X_AXIS);
	}

	public static Box padComponentVertically(JComponent c)
	{
		return padComponent(c, 10, BoxLayout.Y_AXIS);
	}

	public static Box padComponentVertically(JComponent c, int x)
	{
		return padComponent(c, x, BoxLayout.Y_AXIS);
	}

	public static HashMap populateDataSources(ServerData sd, String selectedDS, JTextField dsChooser, JTextField altChooser)
	{
		HashMap cDS = new HashMap();
		// Without an MBean home the empty map is returned and the chooser is not touched.
		if (sd.getMBeanHome() == null)
			return cDS;
		Collection dsColl = sd.getDataSources().values();
		Iterator iter = dsColl.iterator();
		while (iter.hasNext()) {
			DataSource ds = (DataSource)iter.next();
			// Keyed by JNDI name, the name chooseTable later looks up; data sources sharing a JNDI
			// name leave only the last one iterated.
			cDS.put(ds.getJNDIName(), ds);
		}
		// The JTextField overload is chosen here, so dsChooser just shows selectedDS.
		UIUtils.setComboBoxToItem(dsChooser, selectedDS);
		return cDS;
	}

	private static void logMessage(String msg)
	{
		// Prefixes the message with the class tag and prints it to standard output.
		System.out.println(new StringBuffer("[UIUtils] ").append(msg).toString());
	}

	public static boolean promptForDDInit(String msg, String createMsg, String createTitle)
	{
		CreateDescriptorsDialogThread thread =
			new CreateDescriptorsDialogThread(msg, createMsg, createTitle);
		try {
			// invokeAndWait runs the dialog on the event dispatch thread and blocks until it
			// finishes, so this must be called from another thread, as invokeAndWait rejects the
			// dispatch thread. On a caught exception the trace is printed and the thread's current
			// answer is still returned.
			SwingUtilities.invokeAndWait(thread);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return thread.isCreateDesc();
	}

    public static void setComboBoxToItem(JComboBox c, String itemVal)
    {
        // A non-null item is selected if the model already holds an equal element, otherwise
        // appended and then selected; null clears the selection. Example: model A, B with C
        // becomes A, B, C with C selected.
        if (itemVal != null) {
            // Check if the menu list has the item and select;
            // otherwise add it to the box.
            ListModel model = c.getModel();
            int modelSize = model.getSize();
            for (int i = 0; i < modelSize; i++) {
                if (model.getElementAt(i).equals(itemVal)) {
                    c.setSelectedItem(itemVal);
                    return;
                }
            }
            // Didn't find it if we're here
            c.addItem(itemVal);
            c.setSelectedItem(itemVal);
        }
        else {
            c.setSelectedItem(null);
        }
    }

    public static void setComboBoxToItem(JLabel l, String itemVal)
    {
        // The label and text field variants simply show the given text.
        l.setText(itemVal);
    }

    public static void setComboBoxToItem(JTextField t, String itemVal)
    {
        t.setText(itemVal);
    }

    public static void setComboBoxToItem(NumberBox b, String itemVal)
    {
        // A null string leaves the box unchanged; other text must parse as a decimal int, or
        // Integer.parseInt throws NumberFormatException.
        if (itemVal != null) {
            b.setValue(Integer.parseInt(itemVal));
        }
    }

    public static void setToolTip(JComponent c, String text)
    {
        // The text is wrapped by formatToolTip at its default of 50 characters, so it must not be
        // null.
        c.setToolTipText(formatToolTip(text));
    }


}
