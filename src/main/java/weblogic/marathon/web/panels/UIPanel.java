/*
 * Edits a UI descriptor bean's display name, small and large icon file names and description. A
 * PropertySet builds and binds the three named properties, while the panel itself handles the
 * description text area, the browse buttons and the icon previews. setBean hands the bean to the
 * property set and calls modelToUI, which fills the fields and loads the previews; uiToModel
 * writes the fields back. Icon paths are resolved through the module's class loader and scaled to
 * 16 or 32 pixels, and the 16-pixel icon is also pushed to the tree node when one has been set.
 * Previews only appear once setModule has supplied a module, and browsing reads that module's file
 * system.
 */
package weblogic.marathon.web.panels;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import javax.swing.text.JTextComponent;

import weblogic.management.descriptors.webapp.UIMBean;
import weblogic.marathon.I18N;
import weblogic.marathon.MainAppNode;
import weblogic.marathon.fs.FS;
import weblogic.marathon.fs.FSView;
import weblogic.marathon.model.ModuleCMBean;
import weblogic.servlet.internal.dd.UIDescriptor;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.BeanRowEditor;
import weblogic.tools.ui.Property;
import weblogic.tools.ui.PropertySet;
import weblogic.tools.ui.UIFactory;
import weblogic.tools.ui.file.MountModuleDialog;
import weblogic.tools.ui.file.tree.FileTreeCellRenderer;

/**
 * This panel let's you specify the UI facilitating items:
 *
 *        displayName, smallIconFileName, largeIconFileName
 *
 */

public class UIPanel extends BeanRowEditor
       implements ActionListener, FocusListener
{

   static MarathonTextFormatter fmt = I18N.getTextFormatter();

   /**
    * labelInsets leaves 15 pixels above each label to separate groups, and compInsets places each
    * field directly under its label.
    */
   static final Insets labelInsets = new Insets(15, 5, 0, 5);
   static final Insets compInsets = new Insets(0, 5, 0, 5);

   PropertySet uiSet;
   JLabel smallLabel;
   JLabel largeLabel;
   JTextArea description;
   JTextField small;
   JTextField large;

   JButton browseSmall;
   JButton browseLarge;

   UIMBean bean;
   ModuleCMBean module;
   MainAppNode node;
   /**
    * Holds the parent directory of the last chosen file and is handed to the next browse dialog;
    * it starts empty and changes only when a file is actually picked.
    */
   String lastBrowse = "";

   /**
    * Each row gives a property name, localized label text, localized tooltip text, an empty slot
    * and the bean property name; the PropertySet builds a label and a field from each row.
    */
   final static Object[][] UI_PANEL_DATA =
   {
      {"displayName", fmt.getDisplayName(), fmt.getDisplayNameTT(), null, "displayName"},
      {"smallIconFileName", fmt.getSmallIconFileName(), fmt.getSmallIconFileNameTT(), null, "smallIconFileName"},
      {"largeIconFileName", fmt.getLargeIconFileName(), fmt.getLargeIconFileNameTT(), null, "largeIconFileName"},
   };

   /**
    * Caches the Class looked up by name, filled on first construction and reused by later
    * instances.
    */
   static Class uiMBeanClass;

   /**
    * Lays out one column of rows: display name, the icon group, and the description. The icon
    * labels and fields are taken out of the property set so makeIconPanel can place them next to
    * browse buttons. Focus listeners let previews and the description react when a field loses
    * focus.
    */
   public UIPanel()
   {
      uiSet = new PropertySet(
		uiMBeanClass != null ? uiMBeanClass : (uiMBeanClass = loadClass("weblogic.management.descriptors.webapp.UIMBean")),
	        UI_PANEL_DATA);

      Property p = uiSet.findPropByName("smallIconFileName");
      smallLabel = p.getLabel();
      small = (JTextField) p.getComponent();
      small.addFocusListener(this);

      p = uiSet.findPropByName("largeIconFileName");
      largeLabel = p.getLabel();
      large = (JTextField) p.getComponent();
      large.addFocusListener(this);

      // gridwidth REMAINDER makes every component end its row, so each gridy step starts a new
      // line.
      setLayout(new GridBagLayout());
      GridBagConstraints c = new GridBagConstraints();
      c.weighty = 0.0;
      c.anchor = GridBagConstraints.NORTHWEST;
      c.gridx = 0;
      c.gridy = 0;
      c.gridwidth = GridBagConstraints.REMAINDER;

      c.fill = GridBagConstraints.HORIZONTAL;
      c.weightx = 1.0;
      c.insets = labelInsets;

      p = uiSet.findPropByName("displayName");

      add(p.getLabel(), c);

      c.gridy++;
      c.insets = compInsets;
      c.fill = GridBagConstraints.HORIZONTAL;

      add(p.getComponent(), c);

      c.gridy++;
      c.fill = GridBagConstraints.HORIZONTAL;
      // Runs after small and large are assigned, because makeIconPanel adds those fields to its
      // own panel.
      add(makeIconPanel(), c);

      c.gridy++;

      add(UIFactory.getLabel(fmt.getDescription()), c);
      c.gridy++;
      c.fill = GridBagConstraints.HORIZONTAL;
      // Only the description gets vertical weight, so it absorbs any extra height of the panel.
      c.weighty = 1.0;
      description = UIFactory.getTextArea();
      description.setRows(5);
      description.setColumns(40);
      description.setLineWrap(true);
      description.addFocusListener(this);
      add(new JScrollPane(description), c);
   }

   /**
    * Picks the label, field and icon size from the button that fired. For example, browseLarge
    * selects large, largeLabel and 32. Events from other sources are ignored, and a cancelled
    * dialog leaves the field unchanged.
    */
   public void actionPerformed(ActionEvent ae)
   {
      Object src = ae.getSource();
      JLabel label=null;
      JTextComponent tf=null;
      int size=-1;

      if (src == browseSmall)
      {
         label = smallLabel;
         tf = small;
         size = 16;
      }
      else if (src == browseLarge)
      {
         label = largeLabel;
         tf = large;
         size = 32;
      }
      else
      {
         return;
      }

      String file = doBrowseIcon();

      if (file == null)
      {
         return;
      }

      file = file.trim();
      tf.setText(file);
      // With auto-commit, the new path is written to the bean before the preview refreshes;
      // otherwise the field alone holds it until uiToModel.
      if (isAutoCommit())
      {
         uiToModel();
      }
      updateIcon(file, label, size);
   }

   /**
    * Turns a missing class into NoClassDefFoundError, so a failed lookup aborts construction.
    */
   static Class loadClass(String classname)
   {
      try
      {
         return Class.forName(classname);
      }
      catch (ClassNotFoundException e)
      {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   public Object createNewBean()
   {
      return new UIDescriptor();
   }

   /**
    * Opens a file dialog over the module's file system, filtered to directories and .gif, .jpg or
    * .ico names. The name check is trimmed and case-insensitive. Returns the chosen path, or null
    * if nothing was chosen.
    */
   private String doBrowseIcon()
   {
      FS modulefs = module.getFS();
      FSView view = new FSView(modulefs);

      ArrayList filters = new ArrayList();

      filters.add(new FileFilter()
      {
         public boolean accept(File f)
         {
            String path=null;

            // Directories must pass the filter, or the user could not descend into folders to
            // reach the images.
            if (f.isDirectory())
            {
               return true;
            }
            else if ((f != null) && ((path = f.getName()) != null))
            {
               path = path.trim().toLowerCase();
               return path.endsWith(".gif") || path.endsWith(".jpg") ||
                      path.endsWith(".ico");
            }
            return false;
         }
      });

      // Keeps only the last path segment. For example, "a/b/app.war" has its last '/' at index 3,
      // which gives "app.war". A path whose only '/' is at index 0, or which ends in '/', is kept
      // whole.
      String file = modulefs.getPath().replace(File.separatorChar, '/');
      int idx = file.lastIndexOf('/');

      if ((idx > 0) && (idx < file.length() - 1))
      {
         file = file.substring(idx+1);
      }
      // Anything other than a JDialog is cast to JFrame so the dialog gets an owner of the
      // matching type.
      Window w = getEnclosingWindow();
      MountModuleDialog mmd;
      if (w instanceof JDialog)
      {
         JDialog jd = (JDialog) w;
         mmd = new MountModuleDialog(jd, lastBrowse, view, filters, file);
      }
      else
      {
         JFrame jf = (JFrame) w;
         mmd = new MountModuleDialog(jf, lastBrowse, view, filters, file);
      }
      mmd.setTitle(fmt.getSelectFile());
      mmd.setConfirmButtonLabel(fmt.getOK());
      mmd.setCellRenderer(new FileTreeCellRenderer());
      File f = mmd.getSelectedFile();
      if (f == null)
      {
         return null;
      }

      lastBrowse = f.getParent();

      return f.getPath();
   }

   public void focusGained(FocusEvent fe)
   {
   }

   /**
    * Does nothing unless auto-commit is on. The icon fields only refresh their previews here. The
    * description is trimmed and saved, and blank text is stored as null.
    */
   public void focusLost(FocusEvent fe)
   {
      if (!isAutoCommit())
      {
         return;
      }
      Object src = fe.getSource();
      if (src == large)
      {
         updateIcon(large.getText(), largeLabel, 32);
      }
      else if (src == small)
      {
         updateIcon(small.getText(), smallLabel, 16);
      }
      else if (src == description)
      {
         if (bean == null)
         {
            return;
         }
         String desString = description.getText();
         if (desString == null)
         {
            bean.setDescription(null);
            return;
         }
         desString = desString.trim();
         if (desString.length() > 0)
         {
            bean.setDescription(desString);
         }
         else
         {
            bean.setDescription(null);
         }
      }
   }

   /**
    * Walks up the parent chain to the nearest Window and throws RuntimeException if the panel is
    * not inside one.
    */
   private Window getEnclosingWindow()
   {
      for (Component p = this; p != null; p = p.getParent())
      {
         if (p instanceof Window)
         {
            return (Window) p;
         }
      }
      throw new RuntimeException("no enclosing window?");
   }

   public JComponent getFirstFocusComponent()
   {
      Property p = uiSet.findPropByName("displayName");
      return p.getComponent();
   }

   /**
    * Returns null for a null or blank name, or when no module is set. The name is looked up as
    * given, then with a leading "/": "img/s.gif" is tried, then "/img/s.gif". The image is scaled
    * to size by size. Any exception while building the image leaves the result null.
    */
   private ImageIcon loadIcon(String icon, int size)
   {
      if (icon == null)
      {
         return null;
      }
      icon = icon.trim();
      if ((icon.length() == 0) || (module == null))
      {
         return null;
      }
      String icon2 = null;
      ImageIcon scaledIcon = null;
      ClassLoader cl = module.getClassLoader();
      java.net.URL url = cl.getResource(icon);
      if (url == null)
      { // try to relative resolve..
         icon2 = "/" + icon;
         url = cl.getResource(icon2);
      }
      if (url != null)
      { /* found  */
         try
         {
            Toolkit toolkit = Toolkit.getDefaultToolkit();
            Image img = toolkit.getImage(url);
            if (img == null)
            {
               return null;
            }
            img   = img.getScaledInstance(size, size, Image.SCALE_DEFAULT);
            scaledIcon = new ImageIcon(img);
         }
         catch (Exception e)
         {
         }
      }
      return scaledIcon;
   }

   /**
    * Shows an empty panel in a 300 by 300 frame; no bean or module is set, so no values or icons
    * load.
    */
   public static void main(String argv[])
   {
      JFrame jf = new JFrame("test");
      UIPanel uip = new UIPanel();
      uip.setBorder(new LineBorder(Color.black));
      jf.getContentPane().setLayout(new GridBagLayout());
      GridBagConstraints c = new GridBagConstraints();
      c.fill = GridBagConstraints.BOTH;
      c.weighty = 1.0;
      c.weightx = 1.0;
      jf.getContentPane().add(uip, c);
      jf.setLocation(20, 20);
      jf.setSize(300, 300);
      jf.setVisible(true);
   }

   /**
    * Builds two groups, each with its label on one row and the field and browse button sharing the
    * next. The button gets weightx 0, so the field takes the extra width. The small and large
    * fields must already exist when this runs.
    */
   private JPanel makeIconPanel()
   {
      JPanel panel = new JPanel(new GridBagLayout());
      GridBagConstraints c;
      c = new GridBagConstraints();
      final Insets il = new Insets(15,0,0,5);
      final Insets is = new Insets(0,0,0,5);
      c.weighty = 0.0;
      c.weightx = 1.0;
      c.anchor = GridBagConstraints.NORTHWEST;
      c.gridx = 0;
      c.gridy = 0;
      c.insets = il;
      c.fill = GridBagConstraints.NONE;
      panel.add(smallLabel, c);
      c.gridy++;
      c.insets = is;
      c.fill = GridBagConstraints.HORIZONTAL;
      panel.add(small, c);
      c.fill = GridBagConstraints.NONE;
      c.gridx = GridBagConstraints.RELATIVE;
      c.weightx = 0.0;
      browseSmall = new JButton(fmt.getBrowse());
      browseSmall.addActionListener(this);
      panel.add(browseSmall, c);
      c.gridy++;
      c.insets = il;
      c.fill = GridBagConstraints.NONE;
      panel.add(largeLabel, c);
      c.gridy++;
      c.insets = is;
      c.fill = GridBagConstraints.HORIZONTAL;
      panel.add(large, c);
      c.fill = GridBagConstraints.NONE;
      c.gridx = GridBagConstraints.RELATIVE;
      c.weightx = 0.0;
      browseLarge = new JButton(fmt.getBrowse());
      browseLarge.addActionListener(this);
      panel.add(browseLarge, c);
      return panel;
   }

   /**
    * Blank icon names clear the labels; non-blank names refresh the labels and node.
    */
   public void modelToUI()
   {
      if (bean == null)
      {
         return;
      }
      uiSet.modelToUI();

      String desString = bean.getDescription();
      description.setText(desString);

      desString = bean.getLargeIconFileName();
      if ((desString != null) && ((desString = desString.trim()).length() > 0))
      {
         updateIcon(desString, largeLabel, 32);
      }
      else
      {
         updateIcon(null, largeLabel, 32);
      }
      desString = bean.getSmallIconFileName();
      if ((desString != null) && ((desString = desString.trim()).length() > 0))
      {
         updateIcon(desString, smallLabel, 16);
      }
      else
      {
         smallLabel.setIcon(null);
      }
   }

   static void logMessage(String msg)
   {
      System.err.println("[UIPanel]: " + msg);
   }

   /**
    * Passes the flag on to the property set so its fields commit on the same terms as the
    * description.
    */
   public void setAutoCommit(boolean b)
   {
      super.setAutoCommit(b);
      uiSet.setAutoCommit(b);
   }

   /**
    * The property set is rebound and the fields refilled from the new bean; with a null bean,
    * modelToUI leaves the fields untouched.
    */
   public void setBean(UIMBean newBean)
   {
      bean = newBean;
      uiSet.setBean(bean);
      modelToUI();
   }
   public void setEditingBean(Object newBean)
   {
      setBean((UIMBean) newBean);
   }
   /**
    * The value is stored before the check, so a null module is kept and then NullPointerException
    * is thrown.
    */
   public void setModule(ModuleCMBean newMod)
   {
      module = newMod;
      if (module == null)
      {
         throw new NullPointerException("null module");
      }
   }
   public void setNode(MainAppNode node)
   {
      this.node = node;
   }
   /**
    * The description is written untrimmed here, unlike focusLost, which trims it and turns blank
    * text into null.
    */
   public void uiToModel()
   {
      if (bean == null)
      {
         return;
      }
      uiSet.uiToModel();
      bean.setDescription(description.getText());
   }
   /**
    * A null or unresolvable file clears the label's icon. Only the 16-pixel icon is copied to the
    * node, which is then updated. invalidate marks the layout as stale after the label's icon
    * changes.
    */
   private void updateIcon(String file, JLabel label, int size)
   {
      ImageIcon ii = loadIcon(file, size);
      label.setIcon(ii);
      if ((node != null) && size == 16)
      {
         node.setIcon(ii);
         node.update();
      }
      label.repaint();
      invalidate();
   }
}
