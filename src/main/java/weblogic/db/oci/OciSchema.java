/*
 * Holds a result schema as an ordered column list plus a case-insensitive name index. Positions
 * are 1-based in both directions: addColumn records the new size as the position, and column(int)
 * subtracts one to reach the Vector. column(String) resolves through index to that position.
 * toString renders one padded row per column under a fixed header.
 */
package weblogic.db.oci;

import java.util.Hashtable;
import java.util.Vector;

import weblogic.utils.StringUtils;

public final class OciSchema 
{
  /**
   * Stored 0-based; names maps each upper-cased column name to its 1-based position.
   */
  private Vector		columns = new Vector();
  private Hashtable	names = new Hashtable();

  /**
   * Appends to columns and maps the upper-cased name to the column's 1-based position.
   */
  public OciSchema addColumn(OciColumn column) throws Exception
  {
    columns.addElement(column);
    // A duplicate name replaces the earlier mapping while both columns stay in the list. For
    // example, adding "id" and then "ID" makes index("Id") return 2.
    names.put(column.name().toUpperCase(), new Integer(columns.size()));
    return this;
  }

  public OciColumn column(int position) throws Exception
  {
    try
      {
	// Any out-of-range position, such as 0 reaching elementAt(-1), is rethrown as a plain
	// Exception naming the position.
	return (OciColumn) columns.elementAt(position - 1);
      }
    catch (Exception e)
      {
	throw new Exception("Invalid column position: " + position);
      }
  }

  public OciColumn column(String name) throws Exception
  {
    return column(index(name));
  }

  public int index(String name) throws Exception
  {
    try
      {
	// An unknown name makes get return null, so intValue throws; that exception, like one from a
	// null name, is rethrown as "Invalid column name".
	return ((Integer) names.get(name.toUpperCase())).intValue();
      }
    catch (Exception e)
      {
		throw new Exception("Invalid column name: " + name);
      }
  }

  public int numberOfColumns()
  {
    return columns.size();
  }

  public String toString() 
  {
    OciColumn	 column = null;
    String   text = "";
    int	 number = this.numberOfColumns();

    text += StringUtils.padStringWidth("Name", 20);
    text += StringUtils.padStringWidth("DB Type", 15);
    text += StringUtils.padStringWidth("Length", 7);
    text += StringUtils.padStringWidth("Precision", 10);
    text += StringUtils.padStringWidth("Scale", 6);
    text += StringUtils.padStringWidth("Null Allowed", 13);
    text += StringUtils.padStringWidth("Overloading", 12);
    text += StringUtils.padStringWidth("Has Default", 12);
    text += StringUtils.padStringWidth("Level", 6);
    text += "\n";

    for (int i = 1; i <= number; i++)
      {
	// A column whose accessors throw is skipped silently and the loop goes on with the next
	// position.
	try
	  {
	    column = this.column(i);
	    text += StringUtils.padStringWidth(column.name(), 20);
	    text += StringUtils.padStringWidth(column.actualExternalType(), 18);
	    text += StringUtils.padStringWidth(column.length(), 7);
	    text += StringUtils.padStringWidth(column.precision(), 10);
	    text += StringUtils.padStringWidth(column.scale(), 6);
	    text += StringUtils.padStringWidth(((column.nullAllowed())?"yes":"no"),13);
	    text += StringUtils.padStringWidth(column.overloading(), 12);
	    text += StringUtils.padStringWidth(((column.hasDefault())?"yes":"no"),12);
	    text += StringUtils.padStringWidth(column.level(), 6);
	    text += "\n";
	  }
	catch(Exception e) {}
      }
    return text;
  }
}
