package com.adventnet.snmp.ui;

import com.adventnet.utils.DumpConfig;
import com.adventnet.utils.ParseConfig;
import com.adventnet.utils.ParseHolder;

import java.awt.Rectangle;
import java.io.File;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

//////////////////////////////////////////////////////////////////////////////
// This class is to save/restore the properties to/from a config file       //
//////////////////////////////////////////////////////////////////////////////
class BrowserProperty
{
	private boolean firstTime = true;
	/**
	 * A relative name, so it is resolved against the current working directory.
	 */
	private final String BROWSER_CONFIG_FILE = "browser.config";

	/**
	 * Names the config section that is both read and written.
	 */
	String keyWords[] = {"browser"};
	/**
	 * These defaults stay in effect when the file or a given entry is absent.
	 */
	private Rectangle mibPos 	= new Rectangle(100, 200, 600, 150);
	private Rectangle tablePos 	= new Rectangle(50, 100, 700, 400);	
	private Rectangle mbsettingsPos = new Rectangle(50, 100, 700, 400);	
	private Rectangle describePos 	= new Rectangle(150, 125, 500, 350);
	private Rectangle debugPos 	= new Rectangle(50, 100, 500, 500);	
	private Rectangle trapPos	= new Rectangle(50, 100, 700, 400);	
	private Rectangle adlgPos	= new Rectangle(50, 100, 775, 600);	
	private Rectangle helpPos	= new Rectangle(100, 50, 600, 500);	

	/**
	* This method changes the position of the mib loading dialog
	*/
	void setMibDialPos(Rectangle r)
	{
		mibPos = r;
	}

	/**
	* This method returns the position of the mib loading dialog
	*/
	Rectangle getMibDialPos()
	{
		return mibPos;
	}

	/**
	* This method changes the position of the table window
	* @param r The rectangle specifying the window's new position
	*/
	void setTableWinPos(Rectangle r)
	{
		tablePos = r;
	}

	/**
	* This method returns the position of the table window
	*/
	Rectangle getTableWinPos() 
	{ 
		return tablePos; 
	}

	/**
	* This method changes the position of the mb settings window
	*/
	void setMbSettingsWinPos(Rectangle r)
	{
		mbsettingsPos = r;
	}

	/**
	* This method returns the position of the mb settings window
	*/
	Rectangle getMbSettingsWinPos() 
	{ 
		return mbsettingsPos; 
	}

	/**
	* This method changes the position of the debug window
	*/
	void setDebugWinPos(Rectangle r)
	{
		debugPos = r;
	}

	/**
	* This method returns the position of the debug window
	*/
	Rectangle getDebugWinPos() 
	{ 
		return debugPos; 
	}

	/**
	* This method changes the position of the description/help window
	*/
	void setDescribeWinPos(Rectangle r)
	{
		describePos = r;
	}

	/**
	* This method returns the position of the description/help window
	*/
	Rectangle getDescribeWinPos() 
	{ 
		return describePos; 
	}

	/**
	* This method changes the position of the dialog for adding a new user
	*/
	void setAddUserDialPos(Rectangle r) 
	{ 
		adlgPos = r; 
	}

	/**
	* This method returns the position of the dialog for adding a new user
	*/
	Rectangle getAddUserDialPos() 
	{ 
		return adlgPos; 
	}

	/**
	* This method changes the position of the trap window
	*/
	void setTrapWinPos(Rectangle r) 
	{ 
		trapPos = r;	
	}

	/**
	* This method returns the position of the trap window
	*/
	Rectangle getTrapWinPos() 
	{ 
		return trapPos; 
	}

	/**
	* This method changes the position of the help window
	*/
	void setHelpWinPos(Rectangle r) 
	{ 
		helpPos = r;	
	}

	/**
	* This method returns the position of the help window
	*/
	Rectangle getHelpWinPos() 
	{ 
		return helpPos; 
	}

	/**
	* Loads the saved window positions from the config file, if present
	*/
	public BrowserProperty() 
	{

		try
		{
			File file = new File(BROWSER_CONFIG_FILE);
			// With no file, every position keeps its default.
			if (!file.exists()) return;
			ParseConfig parse = new ParseConfig(file.getAbsolutePath(), keyWords);
			if(parse.isInited())
			{
				Vector propertyVector = parse.getKeyWordVector(keyWords[0]);
				// Only the first "browser" block is read. Any exception while parsing is
				// swallowed, so the fields keep whatever values they held by then.
				Hashtable propertyTable = (Hashtable)propertyVector.firstElement();
				if(propertyTable != null) 
					setupBrowserProperties(propertyTable);
			}
		}
		catch (Exception exception){}
	}

	/**
	* This method is called to save the current properties to a config file
	*/
	void saveConfig(boolean backupFle) 
	{
		Hashtable propertyTable = new Hashtable();
		Vector propertyVector = null;
		ParseHolder holder;
	
		// These keys must match those read in setupBrowserProperties. Note that adlgPos is stored
		// under "V3SettingsPos".
		holder = new ParseHolder("MibDialPos", rectToString(mibPos));
		propertyTable.put(holder.propertyName, holder);	
		holder = new ParseHolder("TablePos", rectToString(tablePos));
		propertyTable.put(holder.propertyName, holder);	
		holder = new ParseHolder("MbSettingsWinPos", rectToString(mbsettingsPos));
		propertyTable.put(holder.propertyName, holder);	
		holder = new ParseHolder("DescribeWinPos", rectToString(describePos));
		propertyTable.put(holder.propertyName, holder);	
		holder = new ParseHolder("DebugWinPos", rectToString(debugPos));
		propertyTable.put(holder.propertyName, holder);	
		holder = new ParseHolder("HelpWinPos", rectToString(helpPos));
		propertyTable.put(holder.propertyName, holder);	
		holder = new ParseHolder("TrapWinPos", rectToString(trapPos));
		propertyTable.put(holder.propertyName, holder);	
		holder = new ParseHolder("V3SettingsPos", rectToString(adlgPos));
		propertyTable.put(holder.propertyName, holder);	
		propertyVector = null;

		// backupFle is passed straight through to DumpConfig.
		new DumpConfig(propertyTable, propertyVector, null, 
									BROWSER_CONFIG_FILE, keyWords, backupFle);
	}


	/**
	* This method reads the saved properties from the saved config file
	*/
	private void setupBrowserProperties(Hashtable propertyTable)
	{
		ParseHolder holder;

		// A missing key keeps the default. A value that does not parse sets the field to null,
		// because stringToRect returns null.
		holder = (ParseHolder)propertyTable.get("MibDialPos");
		if(holder != null) mibPos = stringToRect(holder.propertyValue);
		holder = (ParseHolder)propertyTable.get("TablePos");
		if(holder != null) tablePos = stringToRect(holder.propertyValue);
		holder = (ParseHolder)propertyTable.get("MbSettingsWinPos");
		if(holder != null) mbsettingsPos = stringToRect(holder.propertyValue);
		holder = (ParseHolder)propertyTable.get("DescribeWinPos");
		if(holder != null) describePos = stringToRect(holder.propertyValue);
		holder = (ParseHolder)propertyTable.get("DebugWinPos");
		if(holder != null) debugPos = stringToRect(holder.propertyValue);
		holder = (ParseHolder)propertyTable.get("HelpWinPos");
		if(holder != null) helpPos = stringToRect(holder.propertyValue);
		holder = (ParseHolder)propertyTable.get("TrapWinPos");
		if(holder != null) trapPos = stringToRect(holder.propertyValue);
		holder = (ParseHolder)propertyTable.get("V3SettingsPos");
		if(holder != null) adlgPos = stringToRect(holder.propertyValue);
	}

	/**
	* The method to convert rectangle to String
	*/
	private String rectToString(Rectangle r)
	{
		// Format is "x,y,width,height". For example, Rectangle(100,200,600,150) becomes
		// "100,200,600,150".
		String x = (new Integer(r.x)).toString();
		String y = (new Integer(r.y)).toString();
		String width = (new Integer(r.width)).toString();
		String height = (new Integer(r.height)).toString();
		x = x + "," + y + "," + width + "," + height;
		return x;
	}

	/**
	* The method to convert String to Rectangle
	*/
	private Rectangle stringToRect(String str)
	{
		StringTokenizer st = new StringTokenizer(str, ",");
		int x = 0, y = 0, width = 1, height = 1;
		int numTokens = st.countTokens();
		Rectangle returnRect = null;
		// Exactly four comma-separated fields are required; any other count gives null.
		if (numTokens < 4 || numTokens > 4) 
			return null;
		try 
		{
			for(int c = 0; c < numTokens; c++)
			{
				switch(c)
				{
					case 0:     x = atoi(st.nextToken());
								break;
					case 1:     y = atoi(st.nextToken());
								break;
					case 2:     width = atoi(st.nextToken());
								break;
					case 3:     height = atoi(st.nextToken());
								break;
					// Never reached, since exactly four tokens are looped over.
					default:    return null;
				}
			}
			// Only built when all four fields parse; a NumberFormatException leaves the result
			// null.
			returnRect = new Rectangle(x, y, width, height);
		} 
		catch (NumberFormatException e)
		{
		}
		return returnRect;
	}

	/**
	* Parses a signed decimal integer, allowing surrounding spaces
	*/
	private int atoi(String s) throws NumberFormatException
	{
	  int i = 0;
	  int sign = 1;
	  int accum = 0;
	  while (i < s.length() && Character.isSpaceChar(s.charAt(i)))
	    ++i;
	  if (i == s.length())
	    throw new NumberFormatException(" No Digits ");
	  if (s.charAt(i) == '-' || s.charAt(i) == '+')
	  {
	    if (s.charAt(i) == '-')
	      sign = -1;
	    ++i;
	  }
	  while (i < s.length() && Character.isDigit(s.charAt(i)))
	  {
	    // Builds the value digit by digit: "12" gives 1*10 + 2 = 12.
	    accum = accum * 10 + ((int)s.charAt(i)) - ((int)'0');
	    ++i;
	  }
	  while (i < s.length() && Character.isSpaceChar(s.charAt(i)))
	    ++i;
	  // Success only when nothing but trailing spaces follows the digits.
	  if (i == s.length())
	    return accum * sign;
	  throw new NumberFormatException(" No Digits ");
	}
}
