package weblogic.marathon.server;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import weblogic.management.configuration.JDBCConnectionPoolMBean;
import weblogic.marathon.I18N;
import weblogic.marathon.MainApp;
import weblogic.marathon.MainAppFrame;
import weblogic.marathon.utils.PercentageLayout;
import weblogic.marathon.utils.UIUtils;
import weblogic.tools.db.Database;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.MBeanBrowserDialog;
import weblogic.tools.ui.TogglePanel;
import weblogic.tools.ui.TransientProcessDialog;
import weblogic.tools.ui.TransientProcessListener;
import weblogic.tools.ui.UIFactory;
import weblogic.tools.wizard.BaseWizard;
import weblogic.utils.Debug;
import weblogic.utils.NestedRuntimeException;

/**
 * This panel lets you choose a connection pool or enter database
 * connection information.  If you choose a connection pool, the
 * selected connection pool's database connection information is used.
 */
public class ConnectionPoolChooser extends BaseWizard implements ActionListener, TransientProcessListener
{
    // I18N PROPERTIES
    private MarathonTextFormatter m_fmt= I18N.getTextFormatter();

    // INITIALIZED IN THE CTOR
    private ServerData m_serverData= null;
    private String m_connectionPoolName= "demoPool";
    private String m_driver= null;
    private String m_url= null;
    private String m_userName= null;
    private String m_password= null;

    private TransientProcessDialog m_transientProcessDialog= null;

    Database m_database= null;

    //
    // COMPONENTS
    //
    // MAIN PANEL
    private JPanel m_mainP= new JPanel(new PercentageLayout());

    // RADIO BUTTONS
    private JPanel m_connectionP= new JPanel(new PercentageLayout());

    private TogglePanel m_connectionPoolP= null;
    private JCheckBox m_connectionPoolCBx= UIFactory.getCheckBox(m_fmt.getConnectionPool());
    private JLabel m_connectionPoolNameL= UIFactory.getLabel(m_fmt.getConnectionPoolName());
    private JComboBox m_connectionPoolNameCB= UIFactory.getComboBox();
    private JButton m_connectionPoolSelectB= UIFactory.getChooser();

    private TogglePanel m_jdbcHostP= null;
    private JCheckBox m_jdbcHostCBx= UIFactory.getCheckBox(m_fmt.getJDBCHost());
    private JLabel m_driverL= UIFactory.getLabel(m_fmt.getJDBCDriver());
    private JComboBox m_driverCB= UIFactory.getComboBox();
    private JLabel m_urlL= UIFactory.getLabel(m_fmt.getJDBCURL());
    private JComboBox m_urlCB= UIFactory.getComboBox();
    private JLabel m_userNameL= UIFactory.getLabel(m_fmt.getDBMSUserName());
    private JComboBox m_userNameCB= UIFactory.getComboBox();
    private JLabel m_passwordL= UIFactory.getLabel(m_fmt.getJDBCPassword());
    private JComboBox m_passwordCB= UIFactory.getComboBox();

    // BUTTONS
    private Box m_buttonBx= Box.createHorizontalBox();

    // GROUPS OF COMPONENTS
    private JComponent[] m_connectionPoolButtons= {m_connectionPoolNameL, m_connectionPoolNameCB,
                                                   m_connectionPoolSelectB};
    private JComponent[] m_locationButtons= {m_driverL, m_driverCB,
                                             m_urlL, m_urlCB,
                                             m_userNameL, m_userNameCB,
                                             m_passwordL, m_passwordCB};

    // CTORS
    /**
     * Constructs a new ConnectionPoolChooser.
     */
    public ConnectionPoolChooser(ServerData serverData)
    {
	this(serverData, null);
    }

    /**
     * Constructs a new ConnectionPoolChooser.
     */
    public ConnectionPoolChooser(ServerData serverData, String connectionPoolName)
    {
	super();
	m_serverData= serverData;
	m_connectionPoolName= connectionPoolName;

	init();
    }

    /**
     * Constructs a new ConnectionPoolChooser to connect directly
     * to a DBMS.
     */
    public ConnectionPoolChooser(ServerData serverData,
                                 String driver, String url,
                                 String userName, String password)
    {
	super();
	m_serverData= serverData;
	m_driver= driver;
	m_url= url;
	m_userName= userName;
	m_password= password;

	init();
    }

    // IMPLEMENTATION OF ACTION LISTENER
    public void actionPerformed(ActionEvent event)
    {
	// Back discards this dialog by hiding it and opening a fresh server wizard; no state is passed
	// back.
	if (event.getSource() == getNextButton())
	{
            connectToDB();
	}
	else if (event.getSource() == getBackButton())
	{
	    BaseWizard panel= new ServerWizard();
	    setVisible(false);
	    panel.setVisible(true);
	}
	else if (event.getSource() == m_jdbcHostCBx
	         || event.getSource() == m_connectionPoolCBx)
	{
	    onValueChanged();
	}
	else if (event.getSource() == m_connectionPoolSelectB)
	{
	    MainAppFrame frame= MainApp.getInstance().getFrame();
	    MBeanBrowserDialog dialog=
                new MBeanBrowserDialog(frame,
                                       m_fmt.getAvailableConnectionPools(),
                                       m_serverData.getMBeanHome(),
                                       "JDBCConnectionPool");
	    UIUtils.centerWindow(dialog, this);
	    dialog.setVisible(true);

	    String value= dialog.getValue();

	    // A null value means the browser dialog was dismissed without a choice, so the current
	    // combo selection is kept.
	    if (value != null)
	    {
		UIUtils.setComboBoxToItem(m_connectionPoolNameCB, value);
	    }
	}
    }

    //
    // IMPLEMENTATION
    //
    /**
     * This method attempts to connect to the DBMS using the
     * connection information the user provided.
     */
    private void connectToDB()
    {
	// prepare the properties that describe the connection
        Properties properties= new Properties();
	String userName= null;
	String password= null;

	// With no matching pool the properties stay empty and the connection is still attempted, so
	// the failure surfaces through onError.
	if (m_connectionPoolCBx.isSelected())
	{
	    // The selected item is stored back into the field so onSuccess hands the same pool name to
	    // the table chooser.
	    m_connectionPoolName= (String) m_connectionPoolNameCB.getSelectedItem();

	    JDBCConnectionPoolMBean connectionPool=
                m_serverData.findConnectionPool(m_connectionPoolName);

	    // does the connection pool exist?
            if (connectionPool != null)
	    {
		// grab the properties
                Properties pProperties= connectionPool.getProperties();
                password= connectionPool.getPassword();

		// The pool's own password takes priority; the "password" entry in the pool properties is
		// only a fallback when the pool has none.
		if (password == null)
		{
                    password= pProperties.getProperty("password");
		}

		userName= pProperties.getProperty("user");

                String server= pProperties.getProperty("server");

		logMessage("PROPERTIES FOUND IN THE CLASSPOOL "
                           + m_connectionPoolName);
		// list the pool's properties without its password
		Properties loggedProperties= (Properties) pProperties.clone();
		loggedProperties.remove("password");
		loggedProperties.list(System.out);

		// Null user or password values are left out entirely rather than stored, because
		// Properties rejects null values.
		if (password != null)
		{
		    properties.put("jdbc.password", password);
		}

		if (userName != null)
		{
		    properties.put("jdbc.userName", userName);
		}
                properties.put("jdbc.driver", connectionPool.getDriverName());

                String url= connectionPool.getURL();

                // A "server" pool property is appended to the pool URL after a colon, e.g. URL
                // "jdbc:x:thin:@h:1521" and server "orcl" give "jdbc:x:thin:@h:1521:orcl".
                if (server != null)
                {
                    url= url + ":" + server;
                }

		properties.put("jdbc.url", url);

                // The host entry is a fixed value, not read from the pool, so every connection
                // gets the same jdbc.host regardless of the selected pool.
                properties.put("jdbc.host", "db-host.example");
	    }
	    else // COULDN'T FIND THE CONNECTION POOL NAME
	    {
		// REPORT AN ERROR
		logMessage("Couldn't find a connection pool named '"
                           + m_connectionPoolName + "'");
	    }
	}
	else // DIRECT CONNECTION IS NOT YET IMPLEMENTED
	{
		Debug.assertion(false, "NYI");
	}

	// The runnable is run on the calling thread, so the connection attempt blocks the event thread
	// until the Database constructor returns or throws.
	Runnable runnable = new Runnable() {
		public void run() {
			try {
				System.out.println("Connecting to the database...");
				// Checked driver-loading and SQL failures are wrapped in NestedRuntimeException so
				// they escape run(), which cannot throw checked exceptions, and reach the catch
				// below.
				m_database= new Database(properties);
			} catch (ClassNotFoundException cnfe) {
				throw new NestedRuntimeException(cnfe);
			} catch (SQLException se) {
				throw new NestedRuntimeException(se);
			}
		}
	};

	// onSuccess only runs when the Database was built; any exception skips it and goes to onError,
	// so the table chooser never opens on a failed connection.
	try {
		runnable.run();
		onSuccess();
	} catch (Exception error) {
		onError(error);
	}


    }

    /**
     * Initializes the panel.
     */
    private void init()
    {
	m_mainP.setPreferredSize(new Dimension(500, 400));

	// initialize the panel
        modelToUI();
	// onValueChanged must run after modelToUI, since the enabled state depends on the radio
	// selection made while building the UI.
	onValueChanged();

	pack();
    }

    /**
     * Initializes the UI using values from the model.
     */
    private void initUIWithModel()
    {
	// A null pool name, as passed by the direct-connection and single-argument constructors,
	// leaves the combo box at its default.
	if (m_connectionPoolName != null)
	{
	    UIUtils.setComboBoxToItem(m_connectionPoolNameCB, m_connectionPoolName);
	}
    }

    /**
     * Initializes the UI independent of the model.
     */
    private void initUIWithoutModel()
    {
	// ONLY ONE RADIO BUTTON CAN BE SELECTED
	ButtonGroup group= new ButtonGroup();
	group.add(m_connectionPoolCBx);
	group.add(m_jdbcHostCBx);

        // THE JDBC HOST OPTION IS DISABLED
        m_jdbcHostCBx.setEnabled(false);
	m_connectionPoolCBx.setSelected(true);

        // SET UP THE TOGGLEABLE COMPONENTS
	UIUtils.addToolTip(m_connectionPoolSelectB, m_fmt.getSelectConnectionPoolTT());

	JPanel connectionPoolP=
            UIUtils.createKeyValuePanelWithChoosers(m_connectionPoolButtons);

	m_connectionPoolP=
            new TogglePanel(m_connectionPoolCBx, connectionPoolP);

	// DETERMINE WHETHER THE CHOOSER SHUD BE ENABLED
	boolean enabled=
            (m_serverData != null
             && m_serverData.getMBeanHome() != null);
	m_connectionPoolSelectB.setEnabled(enabled);

	// ADD THE ACTION LISTENER
	m_connectionPoolSelectB.addActionListener(this);

	// SET UP THE TOGGLEABLE COMPONENT FOR DIRECT CONNECTION
        JPanel jdbcHostP=
            UIUtils.createKeyValuePanel(m_locationButtons);
	m_jdbcHostP=
            new TogglePanel(m_jdbcHostCBx, jdbcHostP);

	// HANDLE OUR EVENTS
	getNextButton().addActionListener(this);
	getBackButton().addActionListener(this);
	m_connectionPoolCBx.addActionListener(this);
	m_jdbcHostCBx.addActionListener(this);

	// LAY OUT THE PANELS
	m_connectionP.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(),
                                                 m_fmt.getConnectUsing()));

	// Rectangles are PercentageLayout bounds in percent of the parent: pool section at the top
	// 30%, host section from 32% for 70%.
	m_connectionP.add(m_connectionPoolP,
                          new Rectangle(0,0,  100, 30));
	m_connectionP.add(m_jdbcHostP,
                          new Rectangle(0, 32, 100, 70));
	m_mainP.add(m_connectionP,
                    new Rectangle(0, 0, 100, 95));

	initWizard(m_mainP, false);
    }

    /**
     * This method is used in testing to create a dummy instance
     * of the dialog for testing purposes
     */
    public static void main(String[] pArgs)
    {
	JFrame frame= new JFrame("Table chooser");

	Server server= new Server();
	server.setPassword("<password>");

	try
	{
	    ServerData data= ServerData.getInstance();
	    ConnectionPoolChooser dialog= new ConnectionPoolChooser(data, "testpool");
	    dialog.setVisible(true);
	}
	catch (Exception exception)
	{
	    exception.printStackTrace();
	}
    }

    /**
     * Copies the contents of the model into the UI.
     */
    private void modelToUI()
    {
	// The UI must be built before model values are applied, because initUIWithModel selects into
	// the combo box created here.
	initUIWithoutModel();
	initUIWithModel();
    }

    // CALLBACK FROM TRANSIENT PROCESS LISTENER
    /**
     * When an error occurs, this method is called.
     */
    public void onError(Throwable error)
    {
	logMessage("ERROR WHILE CONNECTING TO THE DB" + error);
	error.printStackTrace();
    }

    /**
     * When a connection is successfully made, this method is
     * called.
     */
    public void onSuccess()
    {
	// PRESENT CHOOSER
	TableChooser chooser= new TableChooser(m_database, m_serverData, m_connectionPoolName);
	chooser.pack();
	chooser.setVisible(true);
	// The table chooser is shown before this dialog is hidden, so one window is visible
	// throughout.
	setVisible(false);
    }

    /**
     * Called when the user changes the selected radio button.
     */
    private void onValueChanged()
    {
	// The two groups are always enabled opposite to each other, matching the single radio
	// selection enforced by the button group.
	boolean cpButtonsEnabled= m_connectionPoolCBx.isSelected();

	for (int i= 0; i < m_connectionPoolButtons.length; ++i)
	{
	    m_connectionPoolButtons[i].setEnabled(cpButtonsEnabled);
	}
	m_connectionPoolSelectB.setEnabled(cpButtonsEnabled
	                                   && m_serverData != null
	                                   && m_serverData.getMBeanHome() != null);

	for (int i= 0; i < m_locationButtons.length; ++i)
	{
	    m_locationButtons[i].setEnabled(!cpButtonsEnabled);
	}
    }

    /**
     * Prints a message to the console.
     */
    private static void logMessage(String message)
    {
	System.err.println("[ConnectionPoolChooser] " + message);
    }
}
