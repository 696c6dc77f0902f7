/*
 * Edits a validator bean's class name in a property panel and shows its parameters in a grid, with
 * a separate parameter property panel handed to the grid. setBean binds both parts, giving the
 * bean an empty parameter array when it has none. modelToUI and uiToModel move only the class
 * name; the grid is given the bean and the "params" property name instead.
 */
package weblogic.marathon.web.panels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import weblogic.management.descriptors.webapp.ParameterMBean;
import weblogic.management.descriptors.webapp.ValidatorMBean;
import weblogic.marathon.I18N;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.BeanGrid;
import weblogic.tools.ui.ModelPanel;
import weblogic.tools.ui.PropertyPanel;
import weblogic.tools.ui.PropertySet;
import weblogic.tools.ui.StringProperty;

class ValidatorPanel extends ModelPanel
{
   static MarathonTextFormatter fmt = I18N.getTextFormatter();

   /**
    * These instance initializers run before the constructor body, and they use static data that is
    * already set by then.
    */
   PropertySet valSet = new PropertySet(
		validatorDescriptorClass != null ? validatorDescriptorClass : (validatorDescriptorClass = loadClass("weblogic.servlet.jsp.dd.ValidatorDescriptor")),
		VALIDATOR_PANEL_DATA);

   PropertySet paramSet = new PropertySet(
		parameterDescriptorClass != null ? parameterDescriptorClass : (parameterDescriptorClass = loadClass("weblogic.servlet.internal.dd.ParameterDescriptor")),
		PARAM_PANEL_DATA);

   PropertyPanel valPanel;
   PropertyPanel paramPanel;
   BeanGrid paramGrid;

   ValidatorMBean bean;
/* --------------------- Static Fields -------------------------------------*/

   final static Object[][] VALIDATOR_PANEL_DATA =
   {
      {
         "classname",
         fmt.getWebValidatorClassname(),
         fmt.getTaglibValidatorClassnameTT(), null,
         "classname"
      }
   };

   final static Object[][] PARAM_PANEL_DATA =
   {
      {
         "paramName", fmt.getParamName(),
         fmt.getParamNameTT(), null,
         "paramName", Boolean.TRUE
      },
      {
         "paramValue", fmt.getWebParamValue(),
         fmt.getWebParamValueTT(), null,
         "paramValue", Boolean.TRUE
      },
      {
         "description", fmt.getDescription(),
         fmt.getDescriptionTT(), null,
         "description"
      },
   };

   /**
    * Grid columns: property name, localized header and bean property.
    */
   private final static String[][] PARAM_GRID_DATA =
   {
      {"paramName", fmt.getParamName(), "paramName"},
      {"paramValue", fmt.getWebParamValue(), "paramValue"},
      {"description", fmt.getDescription(), "description"}
   };

   static Class validatorDescriptorClass;
   static Class parameterDescriptorClass;

/* --------------------- End Static Declarations ---------------------------*/

   public ValidatorPanel()
   {
      // an empty parameter value is kept instead of being turned into null
      StringProperty sp = (StringProperty)paramSet.findPropByName("paramValue");
      sp.setEmptyIsNull(false);

      valPanel = new PropertyPanel(valSet);
      paramPanel = new PropertyPanel(paramSet);
   
      // The grid starts with no rows; setBean supplies the bean's real array.
      ParameterMBean[] params = new ParameterMBean[0];
      paramGrid = new BeanGrid(params, PARAM_GRID_DATA, paramPanel);
      // The grid is marked non-editable and is given paramPanel, the property panel built for
      // parameter rows.
      paramGrid.setEditable(false);

      setLayout(new GridBagLayout());
      GridBagConstraints c = new GridBagConstraints();
      c.gridy = 0;
      c.gridx = 0;
      c.fill = GridBagConstraints.BOTH;
      // Both parts get full weight, so they split the extra space between them.
      c.weighty = 1.0;
      c.weightx = 1.0;
      add(valPanel, c);
      c.gridy++;
      add(paramGrid, c);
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

   public void modelToUI()
   {
      valPanel.modelToUI();
   }

   /**
    * A null bean is stored and nothing else changes, so the panels keep showing the previous
    * bean's values. A null parameter array is replaced by an empty one and written back to the
    * bean before the grid is bound.
    */
   public void setBean(ValidatorMBean b)
   {
      bean = b;
      if (bean == null)
      {
         return;
      }
      valPanel.setEditingBean(bean);
      ParameterMBean[] params = bean.getParams();
      if (params == null)
      {
         params = new ParameterMBean[0];
         bean.setParams(params);
      }
      paramGrid.setBeans(params);
      paramGrid.setParentInfo(bean, "params");
   }

   public void uiToModel()
   {
      valPanel.uiToModel();
   }
}
