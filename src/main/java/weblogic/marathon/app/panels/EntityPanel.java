/*
 * Edits one entity cache descriptor as a row editor, with a property panel for the cache name and
 * caching strategy above a SizePanel for the maximum cache size. Model transfer and auto-commit go
 * to both child panels, feedback comes from the first panel that reports any, and focus goes to
 * the property panel. Both createNewBean and setEditingBean attach a MaxCacheSizeMBeanImpl when
 * the cache has none, so the size panel always gets a cache with a size part.
 */
package weblogic.marathon.app.panels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.border.TitledBorder;

import weblogic.management.descriptors.application.weblogic.EntityCacheMBean;
import weblogic.management.descriptors.application.weblogic.EntityCacheMBeanImpl;
import weblogic.management.descriptors.application.weblogic.MaxCacheSizeMBeanImpl;
import weblogic.marathon.I18N;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.BeanRowEditor;
import weblogic.tools.ui.IValidationFeedback;
import weblogic.tools.ui.PropertyPanel;

public class EntityPanel extends BeanRowEditor {
   private static final MarathonTextFormatter fmt;
   EntityCacheMBean bean;
   PropertyPanel entPanel;
   SizePanel szPanel;
   static final String[] STRATEGY_VALUES;
   static final Object[][] SIZE_PANEL_DATA;
   static final Object[][] ENT_PANEL_DATA;
   static Class entityCacheMBeanClass;

   public EntityPanel() {
      this.setLayout(new GridBagLayout());
      GridBagConstraints gbc = new GridBagConstraints();
      gbc.insets = new Insets(3, 3, 3, 3);
      // gridwidth 0 is GridBagConstraints.REMAINDER, anchor 11 is NORTH and fill 2 is HORIZONTAL,
      // so each child spans the whole row, stretches sideways and sits at the top of its cell.
      gbc.gridwidth = 0;
      gbc.anchor = 11;
      gbc.fill = 2;
      gbc.gridy = 0;
      gbc.gridx = 0;
      gbc.gridheight = 2;
      gbc.weightx = 1.0;
      gbc.weighty = 0.0;
      this.entPanel = new PropertyPanel(null, entityCacheMBeanClass != null ? entityCacheMBeanClass : (entityCacheMBeanClass = loadClass("weblogic.management.descriptors.application.weblogic.EntityCacheMBean")), ENT_PANEL_DATA);
      this.entPanel.setBorder(new TitledBorder(fmt.getEntityBeanCache()));
      this.add(this.entPanel, gbc);
      // The entity panel occupies rows 0 and 1, so the size panel starts at row 2 with height 1;
      // its weighty of 1.0 gives it all extra vertical space.
      gbc.gridy += 2;
      gbc.gridheight = 1;
      this.szPanel = new SizePanel();
      this.szPanel.setBorder(new TitledBorder(fmt.getMaxCacheSize()));
      gbc.weighty = 1.0;
      this.add(this.szPanel, gbc);
      // Called last because the override forwards to entPanel and szPanel; run earlier, it would
      // find them null and throw NullPointerException.
      this.setAutoCommit(true);
   }

   // Resolves a descriptor class by name for the cached class field.
   static Class loadClass(String name) {
      try {
         return Class.forName(name);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   public Object createNewBean() {
      EntityCacheMBean ec = new EntityCacheMBeanImpl();
      // A new row gets a size part straight away, so it is ready for the size panel without
      // waiting for setEditingBean.
      if (ec.getMaxCacheSize() == null) {
         ec.setMaxCacheSize(new MaxCacheSizeMBeanImpl());
      }

      return ec;
   }

   public IValidationFeedback getFeedback() {
      // Returns the first non-null result in the order property panel, size panel, base editor;
      // for example, a property panel with nothing to report and a size panel reporting a problem
      // yields the size panel's feedback.
      IValidationFeedback fb = this.entPanel.getFeedback();
      if (fb != null) {
         return fb;
      } else {
         fb = this.szPanel.getFeedback();
         return fb != null ? fb : super.getFeedback();
      }
   }

   public JComponent getFirstFocusComponent() {
      return this.entPanel.getFirstFocusComponent();
   }

   public void modelToUI() {
      this.entPanel.modelToUI();
      this.szPanel.modelToUI();
   }

   public void setAutoCommit(boolean b) {
      super.setAutoCommit(b);
      this.entPanel.setAutoCommit(b);
      this.szPanel.setAutoCommit(b);
   }

   public void setEditingBean(Object model) {
      this.bean = (EntityCacheMBean)model;
      // The size part is set on the model itself, so merely opening a cache that lacks one adds a
      // MaxCacheSizeMBeanImpl to it.
      if (this.bean.getMaxCacheSize() == null) {
         this.bean.setMaxCacheSize(new MaxCacheSizeMBeanImpl());
      }

      this.entPanel.setEditingBean(this.bean);
      this.szPanel.setBean(this.bean);
   }

   public void uiToModel() {
      this.entPanel.uiToModel();
      this.szPanel.uiToModel();
   }

   static {
      fmt = I18N.getTextFormatter();
      // The two choices offered for cachingStrategy; the array is the fourth element of that row
      // in ENT_PANEL_DATA.
      STRATEGY_VALUES = new String[]{"MultiVersion", "Exclusive"};
      SIZE_PANEL_DATA = new Object[][]{{"bytes", fmt.getCacheSizeBytes(), "bytes"}, {"megabytes", fmt.getCacheSizeMB(), "megabytes"}};
      ENT_PANEL_DATA = new Object[][]{{"entityCacheName", fmt.getEntityBeanCache(), "entityCacheName", Boolean.TRUE}, {"cachingStrategy", fmt.getCachingStrategy(), "cachingStrategy", STRATEGY_VALUES}};
   }
}
