/*
 * Collects an output directory, an optional class prefix and a verbose flag. Generate clears the
 * output area and starts a ProcessTextArea that runs the runner. The runner turns the current
 * field values into command-line arguments, parses them with Options.readOptions and runs Main
 * with the module's class loader. modelToUI builds the layout first; when a module is given, the
 * fields are then filled from it and the Generate button's enabled state is set.
 */
package weblogic.tools.revejbgen;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import weblogic.marathon.I18N;
import weblogic.marathon.model.ModuleCMBean;
import weblogic.marathon.utils.UIUtils;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.DialogPanel;
import weblogic.tools.ui.NonEmptyTextFieldValidator;
import weblogic.tools.ui.ProcessTextArea;
import weblogic.tools.ui.UIFactory;
import weblogic.tools.ui.ValidatingTextField;

public class RevEJBGenPanel extends JPanel implements DialogPanel
{
  private MarathonTextFormatter m_fmt = I18N.getTextFormatter();

  private ModuleCMBean m_model = null;
  private NonEmptyTextFieldValidator m_filter = null;

  private JLabel m_outputDirectoryL = UIFactory.getMandatoryLabel(m_fmt.getOutputDirectory());
  private ValidatingTextField m_outputDirectoryTF = null;
  private JButton m_outputDirectoryChooser = UIFactory.getButton(m_fmt.getBrowse());

  private JLabel m_classPrefixL = UIFactory.getLabel(m_fmt.getClassPrefix());
  private JTextField m_classPrefixTF = UIFactory.getTextField();

  private JLabel m_verboseL = UIFactory.getLabel(m_fmt.getVerbose());
  private JCheckBox m_verboseCBx = UIFactory.getCheckBox();

  private JButton m_generateB = UIFactory.getButton(m_fmt.getGenerate());

  private JLabel m_outputL = UIFactory.getLabel(m_fmt.getOutput());
  private JScrollPane m_outputSP = new JScrollPane();
  private ProcessTextArea m_outputTA = null;


  public RevEJBGenPanel(ModuleCMBean model)
  {
    init(model);
  }

  public Object getValue()
  {
    return null;
  }

  private void init(ModuleCMBean model)
  {
    m_model = model;

    // The runner reads the fields when it runs, not when it is built. Arguments come in the order
    // -d dir, -classPrefix prefix, -v, then the module path, which is always last. Empty fields
    // are skipped, so dir "/out", an empty prefix and verbose checked give "-d /out -v <module
    // path>". The module path is always appended, so a run needs a non-null m_model.
    Runnable runner = new Runnable()
    {
      public void run()
      {
        String dir = UIUtils.getComboBoxValue(m_outputDirectoryTF);
        String classPrefix = UIUtils.getComboBoxValue(m_classPrefixTF);
        boolean verbose = m_verboseCBx.isSelected();

        ArrayList list = new ArrayList();
        if (!UIUtils.isEmptyString(dir))
        {
          list.add("-d");
          list.add(dir);
        }

        if (!UIUtils.isEmptyString(classPrefix))
        {
          list.add("-classPrefix");
          list.add(classPrefix);
        }

        if (verbose)
        {
          list.add("-v");
        }
        list.add( m_model.getFS().getPath() );

        String[] args = (String[])list.toArray(new String[0]);

        StringBuffer buf = new StringBuffer();
        buf.append("Invoking Reverse EJBGen with:  ");
        for (int i=0; i<args.length; i++)
        {
          buf.append(args[i]).append(" ");
        }
        System.out.println(buf.toString());

        // Any exception from building or running Main is only printed as a stack trace. The run
        // then ends without reporting failure to the panel.
        String options = Options.readOptions(args);
        try
        {
          Main compiler = new Main(options, null, m_model.getClassLoader());
          compiler.run();
        }
        catch (IOException ie)
        {
          ie.printStackTrace();
        }
        catch (java.lang.Exception e)
        {
          e.printStackTrace();
        }
      }
    };

    // The area has 20 rows and 80 columns and runs the runner each time start is called.
    m_outputTA = new ProcessTextArea(20, 80, runner);
    m_outputSP.getViewport().add(m_outputTA);

    m_generateB.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent ae)
      {
        // Clearing first keeps each run's output separate from the previous run.
        m_outputTA.setText("");
        m_outputTA.start();
      }
    });

    m_outputDirectoryChooser.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent ae)
      {
        JFileChooser chooser = new JFileChooser();
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

        String item = UIUtils.getComboBoxValue(m_outputDirectoryTF);
        // The chooser opens at whatever directory is currently typed in the field.
        chooser.setCurrentDirectory(new File(item));

        int result = chooser.showOpenDialog(m_outputDirectoryChooser);

        if (result == JFileChooser.APPROVE_OPTION)
        {
          File sel = chooser.getSelectedFile();
          String dir = sel.getAbsolutePath();
          UIUtils.setComboBoxToItem(m_outputDirectoryTF, dir);
          // The chosen path is re-checked through onValueChanged, so Generate reflects whether it
          // is an existing directory.
          onValueChanged();
        }
      }
    });

    // The field is created after the listeners above that refer to it. Those listeners read the
    // field only when they fire, so they see this instance. Each "TextFieldIsValid" event then
    // switches Generate on or off.
    m_outputDirectoryTF = UIFactory.getValidatingTextField(40, true, null);
    m_outputDirectoryTF.addPropertyChangeListener(new PropertyChangeListener()
    {
      public void propertyChange(PropertyChangeEvent pce)
      {
        if (pce.getPropertyName().equals("TextFieldIsValid"))
        {
          boolean valid = ((Boolean)pce.getNewValue()).booleanValue();
          m_generateB.setEnabled(valid);
        }
      }
    });


    modelToUI();
  }

  private void initUIWithModel()
  {
    // The default output directory is the parent of the module file system's root. The class
    // prefix defaults to the value currently held by Options.
    String packageDir = m_model.getFS().getRoot().getParent();
    UIUtils.setComboBoxToItem(m_outputDirectoryTF, packageDir);
    UIUtils.setComboBoxToItem( m_classPrefixTF, Options.getClassPrefix() );
    
    onValueChanged();
  }

  private void initUIWithoutModel()
  {
    // Accepts only values naming an existing directory. onValueChanged uses it to decide whether
    // Generate is enabled.
    m_filter = new NonEmptyTextFieldValidator()
    {
      public boolean isValid(String value)
      {
        File dir = new File(value);
        return dir.isDirectory();
      }
    };

    // Components are given in groups of three (label, field, chooser), with null where a row has
    // no chooser.
    JPanel subPanel =
        UIUtils.createKeyValuePanelWithChoosers(
        new JComponent[] {
          m_outputDirectoryL,
          m_outputDirectoryTF,
          m_outputDirectoryChooser,
          m_classPrefixL,
          m_classPrefixTF, null,
          m_verboseL,
          m_verboseCBx, null
        }
        );

    // Rows are stacked downward: the form, the Generate button at natural size, the output label,
    // then the scroll pane. The scroll pane gets weighty 1, so it alone takes the extra height.
    setLayout(new GridBagLayout());
    GridBagConstraints gbc = UIFactory.getBasicGridBagConstraints();

    UIUtils.addToGridBagPanel(this, subPanel, gbc);
    gbc.gridy++;
    gbc.fill = GridBagConstraints.NONE;

    UIUtils.addToGridBagPanel(this, m_generateB, gbc);
    gbc.fill = GridBagConstraints.BOTH;

    gbc.gridy++;
    int pad = 10;
    gbc.insets = new Insets(0, pad, 0, pad);

    UIUtils.addToGridBagPanel(this, m_outputL, gbc);
    gbc.gridy++;

    gbc.weighty = 1;
    gbc.anchor = GridBagConstraints.NORTHWEST;

    UIUtils.addToGridBagPanel(this, m_outputSP, gbc);
  }

  /**
   * Runs the panel with no module, so modelToUI skips initUIWithModel and the fields start empty.
   */
  public static void main(String[] args)
  {
    JFrame frame = new JFrame("Finder");
    RevEJBGenPanel finderPanel = new RevEJBGenPanel(null);

    frame.getContentPane().add(finderPanel);
    frame.pack();

    frame.setVisible(true);
  }

  /**
   * initUIWithoutModel must run first because it creates m_filter. initUIWithModel then calls
   * onValueChanged, which checks the filled-in directory against that filter.
   */
  protected void modelToUI()
  {
    initUIWithoutModel();
    if  ( m_model != null ) {
        initUIWithModel();
    }
  }

  /**
   * With no filter, Generate is always enabled. With the filter, an existing directory such as
   * "/tmp" enables it and a missing path disables it.
   */
  private void onValueChanged()
  {
    boolean enabled;
    if (m_filter != null)
    {
      String dir = UIUtils.getComboBoxValue(m_outputDirectoryTF);
      enabled = m_filter.isValid(dir);
    }
    else
    {
      enabled = true;
    }
    m_generateB.setEnabled(enabled);
  }

  private static void logPanelMessage(String message)
  {
    System.out.println("[RevEJBGenPanel] " + message);
  }
}
