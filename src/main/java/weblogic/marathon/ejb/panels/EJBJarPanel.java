/*
 * Shows the jar-level settings of an EJB jar model above a security panel built from the model's
 * security data. The settings are the jar path, the client jar and, for jars holding CMP entity
 * beans, the create-tables option. The constructor passes the model to the base panel and then
 * runs modelToUI. modelToUI first builds the layout and only afterwards, when a model exists,
 * fills the inputs and binds two of them to model attributes through addChangeListener.
 */
package weblogic.marathon.ejb.panels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import weblogic.marathon.I18N;
import weblogic.marathon.ejb.model.EntityCMBean;
import weblogic.marathon.model.EJBJarCMBean;
import weblogic.marathon.utils.UIUtils;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.UIFactory;

public class EJBJarPanel extends BasePanel {
    private MarathonTextFormatter m_fmt = I18N.getTextFormatter();
    private EJBJarCMBean m_model = null;
    private JPanel m_mainP = new JPanel();
    private JPanel m_jarSettingsP = null;
    private JLabel m_jarNameL = 
        UIFactory.getLabel(m_fmt.getPath());
    private JTextField m_jarNameTF = UIFactory.getTextField();
    private JCheckBox m_createDefaultDBMSTablesCB =
        UIFactory.getCheckBox(m_fmt.getCreateTables());
    private JCheckBox m_enablePerformanceSettingsCBx =
        UIFactory.getCheckBox(m_fmt.getEnablePerformanceSettings());
    private JLabel m_ejbClientJarL =
        UIFactory.getLabel(m_fmt.getEJBClientJar());
    private JTextField m_ejbClientJarTF = 
        UIFactory.getTextField("");
    private SecurityPanel m_securityP = null;


    String[] m_xmlElements = { "<ejb-client-jar>", 
    							"<create-default-dbms-tables>" };


    public EJBJarPanel( EJBJarCMBean model ) {
        super(model);
        m_model = model;
        modelToUI();
    }

    public void cleanup() {
        super.cleanup();
    }

    public String[] getXMLElements() {
        return m_xmlElements;
    }

    private void initUIWithModel() {
        UIUtils.setComboBoxToItem(m_jarNameTF, m_model.getJarFileName());

        UIUtils.setComboBoxToItem(m_ejbClientJarTF, m_model.getEJBClientJar());
        m_createDefaultDBMSTablesCB.setSelected(m_model.getCreateDefaultDBMSTables());
        // Each binding names both the descriptor element tag, matching an entry of m_xmlElements,
        // and the model attribute name.
        addChangeListener(m_createDefaultDBMSTablesCB, m_model,
            "<create-default-dbms-tables>", "CreateDefaultDBMSTables");
        addChangeListener(m_ejbClientJarTF, m_model,
            "<ejb-client-jar>", "EJBClientJar");
    }

    private void initUIWithoutModel() {
        // The jar path is shown read-only and, unlike the client jar and create-tables inputs, is
        // never bound to the model.
        m_jarNameTF.setEditable(false);

        JComponent[] jarNameComponents = null;
        // The create-tables checkbox appears only when the jar holds at least one CMP entity bean.
        // In that case the array has six slots, with the checkbox paired with a null entry;
        // otherwise it has four, two label-and-field pairs.
        if ( jarContainsCMPBean() ) {
            jarNameComponents =
                new JComponent[] { m_jarNameL, m_jarNameTF,
                                   m_ejbClientJarL, m_ejbClientJarTF,
                                   m_createDefaultDBMSTablesCB,
                                   null};
        } else {
            jarNameComponents =
                new JComponent[] { m_jarNameL, m_jarNameTF,
                                   m_ejbClientJarL, m_ejbClientJarTF};
        }

        m_mainP.setLayout(new GridBagLayout());
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.fill = GridBagConstraints.BOTH;

        constraints.gridy = 0;
        constraints.gridx = 0;
        constraints.weightx = 1.0;

        m_jarSettingsP = UIUtils.createKeyValuePanel(jarNameComponents);
        m_jarSettingsP.setBorder(BorderFactory.createEtchedBorder());
        m_securityP = new SecurityPanel(m_model.getSecurity());

        UIUtils.addToGridBagPanel(m_mainP, m_jarSettingsP, constraints);
        // The settings panel sits in row 0 with no vertical weight. The security panel in row 1
        // gets weighty 1.0, so all extra height goes to the security row.
        constraints.gridy++;
        constraints.anchor = GridBagConstraints.NORTHWEST;
        constraints.weighty = 1.0;
        UIUtils.addToGridBagPanel(m_mainP, m_securityP, constraints);
        add(m_mainP);
    }

    private boolean jarContainsCMPBean() {
        // A null array and an empty array both count as no CMP beans.
        EntityCMBean[] cmpBeans = m_model.getCMPEntityBeans();

        if ( cmpBeans == null ) {
            return false;
        }
        if ( cmpBeans.length == 0 ) {
            return false;
        }
        return true;
    }

    private void modelToUI() {
        initUIWithoutModel();

        if (m_model != null) {
            initUIWithModel();
        }
    }


    private static void ppp(String s) {
        System.out.println("[EJBJarPanel] " + s);
    }

}
