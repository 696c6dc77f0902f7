/*
 * Runs a standalone demo frame that shows CustomerBean test data in an editable BeanGrid, with a
 * PropertyPanel describing each customer property from CUST_DATA. main sets the look and feel and
 * opens a 500 by 500 frame. createMainPanel builds the property set, property panel and grid, and
 * returns the grid with a border.
 */
package weblogic.marathon.ejb.panels;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

import weblogic.tools.ui.AWTUtils;
import weblogic.tools.ui.AppFrame;
import weblogic.tools.ui.BeanGrid;
import weblogic.tools.ui.PropertyPanel;
import weblogic.tools.ui.PropertySet;

public class gridtest extends AppFrame
{
  /** This is the list of customer properties **/
  public static final Object[][] CUST_DATA = new Object[][]
    {
      // name, label, description, constraints, field ref
      { "first", "First", "Sets the customer's first name", null, "first"},
      { "last", "Last", "Sets the customer's last name", null, "last"},
      { "zip", "Zip Code", "Sets the customer's zip code", null, "zip"},
      { "address", "Address", "Sets the customer's address", null, "address"},
      { "sex", "Sex", "Sets the customer's sex",
	CustomerBean.VALID_SEXES, "sex"},
      { "age", "Age", "Sets the customer's age", null, "age"},
      { "gold", "Gold Customer", "Sets whether the customer has gold status",
	null, "gold"}
    };

  public gridtest (String app)
  {
    super (app);
  }

  /**
   * Caches the CustomerBean class after the first lookup by name, so later calls reuse it.
   */
  static Class customerBeanClass;
  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error that the
   * Exception catches in createMainPanel let pass unchanged.
   */
  static Class loadClass(String classname) {
	try {
	    return Class.forName(classname);
	} catch (ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
	}
  }

  protected JComponent createMainPanel()
  {
    logMessage ("createMainPanel()");

    try
      {
	// Create data set
	CustomerBean        custs[] = CustomerBean.getTestData();
	// Create properties
	PropertySet         pset =
	    new PropertySet((customerBeanClass != null) ? customerBeanClass
			    : (customerBeanClass = loadClass("weblogic.marathon.ejb.panels.CustomerBean")),
			    null, CUST_DATA);
	// Create property panel
	PropertyPanel       ppanel = new PropertyPanel (pset);
	// Create customer grid
	BeanGrid grid =
		new BeanGrid (custs,
		    CustomerBean.cols,
		    CustomerBean.Titles,
		    CustomerBean.cols,
		ppanel);
	    // Limits the "Sex" column to the same VALID_SEXES values that constrain the "sex" row of
	    // CUST_DATA.
	    grid.setConstrained ("Sex", CustomerBean.VALID_SEXES);

	// Create border
	javax.swing.border.Border mborder =
	  new CompoundBorder(
	    new EmptyBorder(5,5,5,5),
	      new LineBorder (Color.black));

	grid.setBorder (mborder);
	return grid;
      }
    catch (RuntimeException t)
      {
	// Runtime exceptions pass through unchanged; other exceptions are printed and then wrapped
	// with only their toString text as the message.
	throw t;
      }
    catch (Exception t)
      {
	t.printStackTrace();
	throw new RuntimeException(t.toString());
      }
  }

  protected boolean useInternalHelp ()
  {
    return (true);
  }

  protected String getAppName ()
  {
    return ("Customer Editor");
  }

  protected String getHelpPath ()
  {
    return ("/weblogic/tools/test/customer-help.html");
  }

  /**
   * Any exception during startup is printed, and main then returns without a frame.
   */
  public static void main (String args[])
  {
    try
      {
	AWTUtils.initLookAndFeel();
	Component f = new gridtest ("Customers");
	f.setSize (500,500);
	f.setVisible (true);
      }
    catch (Exception e)
      {
	e.printStackTrace();
      }
  }

  /**
   * Writes to standard error with a fixed "gridtest: " prefix.
   */
  static void logMessage (String namae)
  {
    System.err.println ("gridtest: " + namae);
  }
}
