/*
 * Builds a four-tab editor for a WeblogicApplicationMBean: an XML parser factory panel, an XML
 * entity mapping grid, a security realm panel and an application parameter grid. The constructor
 * creates all four tabs once with no bean attached, and setEditingBean later binds them to the
 * application bean's XML, security and parameter parts. Static tables from the initializer give
 * each bean property its localized label, and the static Class fields cache descriptor classes
 * resolved by name on first use.
 */
package weblogic.marathon.app.nodes;

import weblogic.management.descriptors.application.weblogic.ApplicationParamMBean;
import weblogic.management.descriptors.application.weblogic.ApplicationParamMBeanImpl;
import weblogic.management.descriptors.application.weblogic.EntityMappingMBean;
import weblogic.management.descriptors.application.weblogic.EntityMappingMBeanImpl;
import weblogic.management.descriptors.application.weblogic.ParserFactoryMBean;
import weblogic.management.descriptors.application.weblogic.SecurityMBean;
import weblogic.management.descriptors.application.weblogic.WeblogicApplicationMBean;
import weblogic.management.descriptors.application.weblogic.XMLMBean;
import weblogic.marathon.I18N;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.BeanGrid;
import weblogic.tools.ui.ModelTabPanel;
import weblogic.tools.ui.PropertyPanel;
import weblogic.tools.ui.PropertySet;
import weblogic.tools.ui.StringProperty;

class WLAppPanel extends ModelTabPanel {
   private static final MarathonTextFormatter fmt;
   /**
    * Application descriptor last passed to setEditingBean; null until that call.
    */
   private WeblogicApplicationMBean bean;
   private PropertySet parserSet;
   private PropertySet secSet;
   private PropertyPanel parserPanel;
   private PropertyPanel secPanel;
   private BeanGrid mapGrid;
   private BeanGrid appParams;
   static final Object[][] PARSER_PANEL_DATA;
   static final String[][] PARAM_GRID_DATA;
   static final Object[][] PARAM_PANEL_DATA;
   static final Object[][] ENT_MAPPING_DATA;
   static final String[][] ENT_GRID_DATA;
   static final Object[][] SECURITY_PANEL_DATA;
   /**
    * Filled lazily by the x != null ? x : (x = loadClass(...)) expressions in the constructor, so
    * each descriptor class is looked up by name once and reused by later instances.
    */
   static Class parserFactoryMBeanClass;
   static Class securityMBeanClass;
   static Class entityMappingMBeanClass;
   static Class applicationParamMBeanClass;

   public WLAppPanel() {
      // The parser set is kept apart from its panel because the three lookups below need it first;
      // each result is cast to StringProperty, so a lookup returning null or another property type
      // fails here with an exception while the panel is being built.
      this.parserSet = new PropertySet(parserFactoryMBeanClass != null ? parserFactoryMBeanClass : (parserFactoryMBeanClass = loadClass("weblogic.management.descriptors.application.weblogic.ParserFactoryMBean")), PARSER_PANEL_DATA);
      ((StringProperty)this.parserSet.findPropByName("saxparserfactory")).setEmptyIsNull(true);
      ((StringProperty)this.parserSet.findPropByName("documentBuilderFactory")).setEmptyIsNull(true);
      ((StringProperty)this.parserSet.findPropByName("transformerFactory")).setEmptyIsNull(true);
      this.parserPanel = new PropertyPanel(this.parserSet);
      this.secSet = new PropertySet(securityMBeanClass != null ? securityMBeanClass : (securityMBeanClass = loadClass("weblogic.management.descriptors.application.weblogic.SecurityMBean")), SECURITY_PANEL_DATA);
      this.secPanel = new PropertyPanel(this.secSet);
      // The panel starts with no bean, and this anonymous override makes it the source of new
      // EntityMappingMBeanImpl beans.
      PropertyPanel mapPanel = new PropertyPanel(null, entityMappingMBeanClass != null ? entityMappingMBeanClass : (entityMappingMBeanClass = loadClass("weblogic.management.descriptors.application.weblogic.EntityMappingMBean")), ENT_MAPPING_DATA) {
         public Object createNewBean() {
            return new EntityMappingMBeanImpl();
         }
      };
      // Starts with an empty array; real rows arrive in setEditingBean. Its columns come from
      // ENT_GRID_DATA, which has three of the six properties in ENT_MAPPING_DATA.
      this.mapGrid = new BeanGrid(new EntityMappingMBean[0], ENT_GRID_DATA, mapPanel);
      this.mapGrid.setEditable(false);
      PropertyPanel paramPanel = new PropertyPanel(null, applicationParamMBeanClass != null ? applicationParamMBeanClass : (applicationParamMBeanClass = loadClass("weblogic.management.descriptors.application.weblogic.ApplicationParamMBean")), PARAM_PANEL_DATA) {
         public Object createNewBean() {
            return new ApplicationParamMBeanImpl();
         }
      };
      this.appParams = new BeanGrid(new ApplicationParamMBean[0], PARAM_GRID_DATA, paramPanel);
      this.appParams.setEditable(false);
      // Tab order follows these add calls: parser factory, entity mappings, security realm,
      // application parameters.
      this.add(fmt.getXMLParserFactory(), this.parserPanel);
      this.add(fmt.getXMLEntityMappings(), this.mapGrid);
      this.add(fmt.getSecurityRealm(), this.secPanel);
      this.add(fmt.getApplicationParams(), this.appParams);
   }

   // Resolves a descriptor class by name for the cached class fields.
   static Class loadClass(String name) {
      try {
         return Class.forName(name);
      } catch (ClassNotFoundException e) {
         // Rethrowing as NoClassDefFoundError, an unchecked Error, lets the constructor call this
         // inside expressions with no throws clause; a missing descriptor class aborts
         // construction.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * The tab panel never makes beans itself: its content arrives through setEditingBean, and the
    * two anonymous detail panels supply their own new beans, so any call here throws.
    */
   public Object createNewBean() {
      throw new Error("should not happen here");
   }

   /**
    * A non-WeblogicApplicationMBean argument throws ClassCastException at the cast, and a null
    * bean or null XML part throws NullPointerException before any tab is rebound.
    */
   public void setEditingBean(Object bean) {
      this.bean = (WeblogicApplicationMBean)bean;
      XMLMBean xml = this.bean.getXML();
      ParserFactoryMBean facts = xml.getParserFactory();
      SecurityMBean sec = this.bean.getSecurity();
      this.secPanel.setEditingBean(sec);
      this.parserPanel.setEditingBean(facts);
      EntityMappingMBean[] ems = xml.getEntityMappings();
      // Each grid gets its parent bean and property name before its array: here the XML bean and
      // entityMappings, below the application bean and parameters.
      this.mapGrid.setParentInfo(xml, "entityMappings");
      this.mapGrid.setBeans(ems);
      ApplicationParamMBean[] params = this.bean.getParameters();
      this.appParams.setParentInfo(this.bean, "parameters");
      this.appParams.setBeans(params);
   }

   static {
      // Assigned first because every table below calls fmt for its labels; moving it later would
      // fail class initialisation with a NullPointerException.
      fmt = I18N.getTextFormatter();
      // Each row holds a property name, its localized label and a third key; panel rows may add a
      // fourth element such as Boolean.TRUE, while grid rows stay three strings.
      PARSER_PANEL_DATA = new Object[][]{{"documentBuilderFactory", fmt.getDocumentBuilderFactory(), "documentBuilderFactory"}, {"transformerFactory", fmt.getTransformerFactory(), "transformerFactory"}, {"SAXParserFactory", fmt.getSAXParserFactory(), "SAXParserFactory"}};
      PARAM_GRID_DATA = new String[][]{{"paramName", fmt.getParamName(), "paramName"}, {"paramValue", fmt.getWebParamValue(), "paramValue"}, {"description", fmt.getDescription(), "description"}};
      PARAM_PANEL_DATA = new Object[][]{{"paramName", fmt.getParamName(), "paramName", Boolean.TRUE}, {"paramValue", fmt.getWebParamValue(), "paramValue", Boolean.TRUE}, {"description", fmt.getDescription(), "description", Boolean.TRUE}};
      ENT_MAPPING_DATA = new Object[][]{{"systemId", fmt.getSystemID(), "systemId", Boolean.TRUE}, {"entityMappingName", fmt.getEntityMappingName(), "entityMappingName", Boolean.TRUE}, {"publicId", fmt.getPublicID(), "publicId", Boolean.TRUE}, {"entityURI", fmt.getEntityURI(), "entityURI"}, {"whenToCache", fmt.getWhenToCache(), "whenToCache"}, {"cacheTimeoutInterval", fmt.getCacheTimeoutInterval(), "cacheTimeoutInterval"}};
      ENT_GRID_DATA = new String[][]{{"systemId", fmt.getSystemID(), "systemId"}, {"entityMappingName", fmt.getEntityMappingName(), "entityMappingName"}, {"publicId", fmt.getPublicID(), "publicId"}};
      SECURITY_PANEL_DATA = new Object[][]{{"realmName", fmt.getRealmName(), "realmName"}};
   }
}
