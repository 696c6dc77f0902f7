/*
 * Edits a web resource collection: a required name, a description, a list of URL patterns and a
 * set of HTTP methods, laid out in two columns. setEditingBean binds the bean to the methods and
 * URL subpanels and then fills every field. modelToUI and uiToModel update the subpanels first and
 * the two text fields after them. With auto-commit on, losing focus in the name or description
 * writes the whole panel to the bean. getFeedback reports an empty name.
 */
package weblogic.marathon.web.panels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import weblogic.management.descriptors.webapp.WebResourceCollectionMBean;
import weblogic.marathon.I18N;
import weblogic.servlet.internal.dd.WebResourceDescriptor;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.BeanRowEditor;
import weblogic.tools.ui.IValidationFeedback;
import weblogic.tools.ui.ListPanel;
import weblogic.tools.ui.NonEmptyTextField;
import weblogic.tools.ui.PropertyPanel;
import weblogic.tools.ui.UIFactory;
import weblogic.tools.ui.ValidationFeedback;

class WebResourcePanel extends BeanRowEditor implements FocusListener
{
   static MarathonTextFormatter fmt = I18N.getTextFormatter();

   WebResourceCollectionMBean bean;
   JTextField desc;
   NonEmptyTextField name;
   ListPanel urls;
   HttpMethodsPanel hmp;

   static Class webResourceDescriptorClass;

   /**
    * The left column holds the name and the URL pattern list; resetting gridy to 0 and advancing
    * gridx starts the right column with the description and the HTTP methods.
    */
   public WebResourcePanel()
   {
      setLayout(new GridBagLayout());
      GridBagConstraints c = new GridBagConstraints();
      c.insets = new Insets(5, 5, 5, 5);
      c.gridy=0; c.gridx=0;
      c.fill = GridBagConstraints.HORIZONTAL;
      c.weighty = 0.0; c.weightx = 0.0;
      c.anchor = GridBagConstraints.NORTHWEST;

      add(UIFactory.getMandatoryLabel(fmt.getWebResourceName()), c);
      c.gridy++;
      name = UIFactory.getNonEmptyTextField();
      name.addFocusListener(this);
      add(name, c);
      c.gridy++;
      c.fill = GridBagConstraints.BOTH;
      c.weighty = 1.0;
      // The list edits the "urlPatterns" property of the descriptor class, which is loaded by name
      // once and cached in the static field.
      urls = new ListPanel(
	   webResourceDescriptorClass != null ? webResourceDescriptorClass :
           (webResourceDescriptorClass = loadClass("weblogic.servlet.internal.dd.WebResourceDescriptor")),
           "urlPatterns", false);
      urls.setBorder(new TitledBorder(fmt.getURLPatterns()));
      add(urls, c);
      c.gridy = 0;
      c.gridx++;
      c.fill = GridBagConstraints.HORIZONTAL;
      c.weighty = 0.0; c.weightx = 1.0;
      add(UIFactory.getLabel(fmt.getDescription()), c);
      c.gridy++;
      desc = UIFactory.getTextField("");
      desc.addFocusListener(this);
      add(desc, c);
      c.gridy++;
      // The methods panel keeps its preferred size (fill NONE) while its row still takes the spare
      // vertical space.
      c.fill = GridBagConstraints.NONE;
      c.weighty = 1.0;
      hmp = new HttpMethodsPanel();
      hmp.setBorder(new TitledBorder(fmt.getHTTPMethods()));
      add(hmp, c);
   }
   static Class loadClass(String s)
   {
      try
      {
         return Class.forName(s);
      }
      catch (ClassNotFoundException e)
      {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
   public Object createNewBean()
   {
      return new WebResourceDescriptor();
   }

   public void focusGained(FocusEvent fe)
   {
   }

   /**
    * Commits the whole panel, subpanels included, not just the field that lost focus.
    */
   public void focusLost(FocusEvent fe)
   {
      if (isAutoCommit())
      {
         uiToModel();
      }
   }

   /**
    * A null, empty or whitespace-only name produces a message that names the field, using the
    * label with its annotation removed, tied to the name field. Otherwise the result is null.
    */
   public IValidationFeedback getFeedback()
   {
      String s = name.getText();
      if (s == null || s.trim().length() == 0)
      {
         String f = PropertyPanel.deAnnotate(fmt.getWebResourceName());
         s = fmt.getRequiredFieldEmpty(f);
         return new ValidationFeedback(s, name);

      }
      return null;
   }
   public JComponent getFirstFocusComponent()
   {
      return name;
   }

   /**
    * Null values from the bean are shown as empty text.
    */
   public void modelToUI()
   {
      if (bean == null)
      {
         return;
      }
      hmp.modelToUI();
      urls.modelToUI();

      String sv = bean.getDescription();
      if (sv == null)
      {
         sv = "";
      }
      desc.setText(sv);

      sv = bean.getResourceName();
      if (sv == null)
      {
          sv = "";
      }
      name.setText(sv);
   }

   private static void logMessage(String msg)
   {
      System.err.println("[WebResourcePanel]: " + msg);
   }

   /**
    * The flag is passed to the name field and both subpanels so they all commit the same way.
    */
   public void setAutoCommit(boolean b)
   {
      super.setAutoCommit(b);
      name.setAutoCommit(b);
      urls.setAutoCommit(b);
      hmp.setAutoCommit(b);
   }

   /**
    * Any object that is not a WebResourceCollectionMBean throws ClassCastException. The subpanels
    * are bound before modelToUI, which reads from them.
    */
   public void setEditingBean(Object newBean)
   {
      bean = (WebResourceCollectionMBean) newBean;
      hmp.setBean(bean);
      urls.setEditingBean(bean);
      modelToUI();
   }
   /**
    * The description is trimmed, and blank text is stored as null. The name is trimmed but always
    * stored, even when it is empty; for example, " r1 " becomes "r1" and "   " becomes "".
    */
   public void uiToModel()
   {
      if (bean == null)
      {
         return;
      }

      hmp.uiToModel();
      urls.uiToModel();


      String sv = desc.getText();
      if (sv == null)
      {
         sv = "";
      }
      sv = sv.trim();
      if (sv.length() == 0)
      {
         sv = null;
      }
      bean.setDescription(sv);

      sv = name.getText();
      if (sv == null)
      {
         sv = "";
      }
      sv = sv.trim();  // REQUIRED
      bean.setResourceName(sv);
   }
}
