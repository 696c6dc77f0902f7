/*
 * Three-tab editor for WLSessionDescriptor properties: general and persistent-store settings, HTTP
 * cookie settings, and miscellaneous flags. Each tab is a PropertyPanel built from a PropertySet
 * over one of the three tables. Each table row gives a property name, two texts from fmt, a fourth
 * entry that is null except for the store type's value list, and the name again. The constructor
 * keeps the store type combo box and the store-specific fields and labels from the general set.
 * itemStateChanged enables only the fields that fit the chosen store type.
 */
package weblogic.marathon.web.nodes;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import weblogic.marathon.I18N;
import weblogic.servlet.internal.dd.WLSessionDescriptor;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.ModelTabPanel;
import weblogic.tools.ui.NumberBox;
import weblogic.tools.ui.PropertyPanel;
import weblogic.tools.ui.PropertySet;

class SessionPanel extends ModelTabPanel implements ItemListener {
    static MarathonTextFormatter fmt =
        I18N.getTextFormatter();
    PropertyPanel genPanel, cookiePanel, miscPanel;
    JComboBox typeBox;
    JTextField fileDir, jdbcPool,cookieName;
    NumberBox  jdbcTimeout;
    JLabel fileDirLabel, jdbcPoolLabel, jdbcTimeoutLabel, cookieNameLabel;

    /**
     * Choices for the store type combo box; itemStateChanged compares the selection against file,
     * jdbc and cookie from this list.
     */
    private static final String PERSISTENTSTORETYPE_VALUES[] = {
        "memory", "file", "replicated", "jdbc", "cookie"
    };
    
    final static Object[][] GENERAL_DATA = {
        {"timeoutSecs",
         fmt.getWebSessionTimeoutSecs(),
         fmt.getWebSessionTimeoutSecsTT(),
         null,
         "timeoutSecs" },
        {"invalidationIntervalSecs",
         fmt.getWebInvalidationIntervalSecs(),
         fmt.getWebSessionInvalidationIntervalSecsTT(),
         null,
         "invalidationIntervalSecs" },
        {"persistentStoreType",
         fmt.getWebPersistentStoreType(),
         fmt.getWebSessionPersistentStoreTypeTT(),
         PERSISTENTSTORETYPE_VALUES,
         "persistentStoreType" },
        {"persistentStoreDir",
         fmt.getWebSessionPersistentStoreDir(),
         fmt.getWebSessionPersistentStoreDirTT(),
         null,
         "persistentStoreDir" },
        {"persistentStorePool",
         fmt.getWebSessionPersistentStorePool(),
         fmt.getWebSessionPersistentStorePoolTT(),
         null,
         "persistentStorePool" },
        {"JDBCConnectionTimeoutSecs",
         fmt.getWebSessionJDBCConnectionTimeoutSecs(),
         fmt.getWebSessionJDBCConnectionTimeoutSecsTT(),
         null,
         "JDBCConnectionTimeoutSecs" },
        {"persistentStoreCookieName",
         fmt.getWebPersistentStoreCookieName(),
         fmt.getPersistentStoreCookieNameTT(),
         null,
         "persistentStoreCookieName" }
    };


    /**
     * The cookieName row carries a sixth entry, Boolean.TRUE, that no other row in these tables
     * has.
     */
    final static Object[][] COOKIE_DATA = {
        {"IDLength",
         fmt.getWebSessionIDLength(),
         fmt.getWebSessionIDLengthTT(),
         null,
         "IDLength" },
        {"cookieMaxAgeSecs",
         fmt.getWebSessionCookieMaxAgeSecs(),
         fmt.getCookieMaxAgeSecsTT(),
         null,
         "cookieMaxAgeSecs" },
        {"cookieComment",
         fmt.getCookieComment(),
         fmt.getCookieCommentTT(),
         null,
         "cookieComment" },
        {"cookiePath",
         fmt.getCookiePath(),
         fmt.getCookiePathTT(),
         null,
         "cookiePath" },
        {"cookieDomain",
         fmt.getWebSessionCookieDomain(),
         fmt.getWebCookieDomainTT(),
         null,
         "cookieDomain" },
        {"cookieName",
         fmt.getWebSessionCookieName(),
         fmt.getWebSessionCookieNameTT(),
         null,
         "cookieName",
         Boolean.TRUE }
    };

    final static Object[][] MISC_DATA = {
        { "trackingEnabled",
          fmt.getWebSessionTrackingEnabled(),
          fmt.getWebSessionTrackingEnabledTT(),
          null,
          "trackingEnabled" },
        { "cookiesEnabled",
          fmt.getWebSessionCookiesEnabled(),
          fmt.getWebSessionCookiesEnabledTT(),
          null,
          "cookiesEnabled" },
        { "URLRewritingEnabled",
          fmt.getWebURLRewritingEnabled(),
          fmt.getURLRewritingEnabledTT(),
          null,
          "URLRewritingEnabled"},
        { "consoleMainAttribute",
          fmt.getWebSessionConsoleMainAttribute(),
          fmt.getWebSessionConsoleMainAttributeTT(),
          null,
          "consoleMainAttribute" }
        
    };


    public SessionPanel() {
        PropertySet set;
        set = new PropertySet(null, WLSessionDescriptor.class, GENERAL_DATA);
        // The casts require the PropertySet to create a JComboBox for the store type, JTextFields
        // for the text entries and a NumberBox for the JDBC timeout.
        typeBox = (JComboBox)getComp(set, "persistentStoreType");
        fileDir = (JTextField)getComp(set, "persistentStoreDir");
        jdbcPool = (JTextField)getComp(set, "persistentStorePool");
        jdbcTimeout = (NumberBox)getComp(set, "JDBCConnectionTimeoutSecs");
        cookieName = (JTextField)getComp(set, "persistentStoreCookieName");
        fileDirLabel = getLabel(set, "persistentStoreDir");
        jdbcPoolLabel = getLabel(set, "persistentStorePool");
        jdbcTimeoutLabel = getLabel(set, "JDBCConnectionTimeoutSecs");
        cookieNameLabel = getLabel(set, "persistentStoreCookieName");
        // The listener is added before any bean is set, so every later selection change updates
        // the fields.
        typeBox.addItemListener(this);
        genPanel = new PropertyPanel(set);


        set = new PropertySet(null, WLSessionDescriptor.class, COOKIE_DATA);
        cookiePanel = new PropertyPanel(set);


        set = new PropertySet(null, WLSessionDescriptor.class, MISC_DATA);
        miscPanel = new PropertyPanel(set);

        add(fmt.getGeneral(), genPanel);
        add(fmt.getHTTPCookieSettings(), cookiePanel);
        add(fmt.getMiscellaneous(), miscPanel);
    }

    /**
     * Beans come only through setEditingBean; this always throws.
     */
    public Object createNewBean() {
        throw new RuntimeException("this should not be called");
    }

    private Component getComp(PropertySet set, String name) {
        return set.findPropByName(name).getComponent();
    }

    private JLabel getLabel(PropertySet set, String name) {
        return set.findPropByName(name).getLabel();
    }

    /**
     * A null event is accepted so that setEditingBean can force a refresh; events from any source
     * other than typeBox are ignored.
     */
    public void itemStateChanged(ItemEvent e) {
        if(e != null && e.getSource() != typeBox)
            return;
        // Starts with all four store-specific fields and their labels disabled, then turns on only
        // the ones the selection needs.
        fileDir.setEnabled(false);
        fileDirLabel.setEnabled(false);
        jdbcPool.setEnabled(false);
        jdbcPoolLabel.setEnabled(false);
        jdbcTimeout.setEnabled(false);
        jdbcTimeoutLabel.setEnabled(false);
        cookieName.setEnabled(false);
        cookieNameLabel.setEnabled(false);

        String v = (String)typeBox.getSelectedItem();
        // With nothing selected, every store-specific field stays disabled.
        if(v == null)
            return;
        // For example, jdbc enables pool and timeout, while memory and replicated match no branch
        // and leave all four disabled.
        if(v.equals("file")) {
            fileDir.setEnabled(true);
            fileDirLabel.setEnabled(true);
        } else if(v.equals("jdbc")) {
            jdbcPool.setEnabled(true);
            jdbcPoolLabel.setEnabled(true);
            jdbcTimeout.setEnabled(true);
            jdbcTimeoutLabel.setEnabled(true);
        } else if(v.equals("cookie")) {
            cookieName.setEnabled(true);
            cookieNameLabel.setEnabled(true);
        }
    }


    public void setEditingBean(Object name) {
        genPanel.setEditingBean(name);
        cookiePanel.setEditingBean(name);
        miscPanel.setEditingBean(name);
        // Runs last, so it reads the combo box selection only after all three tabs have been bound
        // to the same bean.
        itemStateChanged(null);
    }
}
