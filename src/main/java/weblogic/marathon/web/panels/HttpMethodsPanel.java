/*
 * Shows one check box per HTTP method and keeps their checked state in step with a web resource
 * collection's method list. setBean loads the bean's methods into the boxes. With auto-commit on,
 * each click writes the full set of checked methods back through uiToModel.
 */
package weblogic.marathon.web.panels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JCheckBox;

import weblogic.management.descriptors.webapp.WebResourceCollectionMBean;
import weblogic.marathon.I18N;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.ModelPanel;

class HttpMethodsPanel extends ModelPanel
  implements ActionListener
{
  static MarathonTextFormatter fmt = I18N.getTextFormatter();
  WebResourceCollectionMBean bean;
  JCheckBox[] cbs = null;
  static final String[] METHODS = { "GET", "POST", "HEAD", "PUT", "DELETE", "TRACE", "OPTIONS" };
  private boolean autoCommit = true;

  public HttpMethodsPanel()
  {
    setLayout(new GridBagLayout());
    GridBagConstraints constraints = new GridBagConstraints();
    constraints.gridx = 0;
    constraints.gridy = 0;
    // 18 is NORTHWEST, which keeps each box at the top-left of its cell.
    constraints.anchor = 18;
    this.cbs = new JCheckBox[METHODS.length];
    for (int i = 0; i < METHODS.length; i++) {
      JCheckBox box = new JCheckBox(METHODS[i]);
      box.addActionListener(this);
      this.cbs[i] = box;
      // Only the fourth row of the first column takes vertical weight, so spare height collects
      // there instead of spreading the boxes apart.
      if (constraints.gridy == 3) constraints.weighty = 1.0D;
      add(box, constraints);
      constraints.weighty = 0.0D;
      constraints.gridy += 1;
      // Start a second column after the fourth method
      if (i == 3) {
        // GET through PUT fill column 0 in rows 0 to 3, and DELETE, TRACE and OPTIONS fill column
        // 1 in rows 0 to 2.
        constraints.gridx += 1;
        constraints.gridy = 0;
      }
    }
  }

  public void actionPerformed(ActionEvent event)
  {
    if (this.autoCommit)
      uiToModel();
  }

  public void modelToUI()
  {
    // Returns without touching the boxes when no bean is bound.
    if (this.bean == null) return;
    String[] httpMethods = this.bean.getHttpMethods();
    if (httpMethods == null) httpMethods = new String[0];
    for (int i = 0; i < this.cbs.length; i++) {
      this.cbs[i].setSelected(false);
      String text = this.cbs[i].getText();
      // Matching ignores case, so a stored "get" checks the GET box. Every box is cleared first,
      // so methods absent from the bean end up unchecked.
      for (int j = 0; j < httpMethods.length; j++) {
        if (!text.equalsIgnoreCase(httpMethods[j]))
          continue;
        this.cbs[i].setSelected(true);
        break;
      }
    }
  }

  static void p(String message) {
    System.err.println("[HttpMethodsPanel]: " + message);
  }

  public void setAutoCommit(boolean autoCommit) {
    this.autoCommit = autoCommit;
  }

  public void setBean(Object o) {
    this.bean = ((WebResourceCollectionMBean)o);
    modelToUI();
  }

  public void setBean(WebResourceCollectionMBean bean) {
    this.bean = bean;
    modelToUI();
  }

  /**
   * Writes only the labels of checked boxes, in METHODS order and upper case, so a stored "post"
   * reads back as "POST". With nothing checked, the bean receives an empty array.
   */
  public void uiToModel() {
    ArrayList selected = new ArrayList();
    for (int i = 0; i < this.cbs.length; i++)
      if (this.cbs[i].isSelected())
        selected.add(this.cbs[i].getText());
    String[] methods = new String[selected.size()];
    selected.toArray(methods);
    this.bean.setHttpMethods(methods);
  }
}
