/*
 * Shows a reverse-generation panel for a module in a dialog. Only the ModuleCMBean constructor
 * builds the panel and runs init. Every other constructor passes its arguments to BaseDialog and
 * leaves m_panel and m_module null.
 */
package weblogic.tools.revejbgen;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

import weblogic.marathon.I18N;
import weblogic.marathon.model.ModuleCMBean;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.BaseDialog;
import weblogic.tools.ui.DialogPanel;

public class RevEJBGenDialog extends BaseDialog
{
  private MarathonTextFormatter m_fmt = I18N.getTextFormatter();

  RevEJBGenPanel m_panel = null;
  ModuleCMBean m_module = null;


  public RevEJBGenDialog()
  {
    super();
  }

  public RevEJBGenDialog(Frame owner, String title)
  {
    super(owner, title);
  }

  public RevEJBGenDialog(Frame owner, String title, boolean modal)
  {
    super(owner, title, modal);
  }

  public RevEJBGenDialog(Frame owner, boolean modal)
  {
    super(owner, modal);
  }

  public RevEJBGenDialog(JFrame owner)
  {
    super(owner);
  }

  public RevEJBGenDialog(JFrame owner, DialogPanel panel)
  {
    super(owner, panel);
  }

  /**
   * The panel must exist before init runs, because init hands m_panel to setDialogPanel and later
   * calls pack.
   */
  public RevEJBGenDialog(ModuleCMBean module)
  {
    m_module = module;
    m_panel = new RevEJBGenPanel(m_module);
    init();
  }

  public RevEJBGenDialog(DialogPanel panel)
  {
    super(panel);
  }

  /**
   * Cancel is hidden and OK only hides the dialog, so OK is the single way to close it. The dialog
   * is not disposed, so it can be shown again. pack runs last so the size reflects the panel and
   * title.
   */
  private void init()
  {
    setDialogPanel(m_panel);

    getCancelButton().setVisible(false);

    getOKButton().addActionListener(new ActionListener()
        {
      public void actionPerformed(ActionEvent ae)
      {
        setVisible(false);
      }
    });
    setTitle( m_fmt.getReverseEJBGenTitle() );
    pack();
  }

  public static void main(String[] args)
  {
  }
}
