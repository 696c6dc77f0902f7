package com.adventnet.snmp.ui;

import com.adventnet.snmp.beans.ResultEvent;
import com.adventnet.snmp.beans.ResultListener;

import java.awt.Color;
import java.io.Serializable;

public class BarGraphBean extends GraphWrapper implements ResultListener, Serializable {

	public BarGraphBean() {
		super();
		setup();
	}

	/**
	 * Set the default String for Max, and Title
	 */
	public void setup() {
		// Defaults: Y axis max 10, no grid lines, and white on black with red bars.
		setMaxY(10L);
		setXGrids(0);
		setYGrids(0);
		setTitle("Bar Graph");
		setBgcolor(Color.black);
		setBarColor(Color.red);
		setFgcolor(Color.white);
		setTimeAverage(false);
		// barGraphSetUp runs after every property above has been set.
		super.barGraphSetUp();
	}

	/******************************************************************************
	 *
	 * 		This Methods set the actual value to the Bar Graph
	 *
	 ******************************************************************************/

	public void setResult(long result) {
		// This and setNumericResult both pass the value to sg, so they behave the same.
		sg.setBarGraphResult(result);
	}

	/**
	 * Event results are ignored; only numeric results move the bar.
	 */
	public void setResult(ResultEvent ev) {
		// Nothing
	}

	/**
	 * String results are ignored because a bar needs a number.
	 */
	public void setStringResult(String res) {
		// Non Applicable
	}

	public void setNumericResult(long res) {
		// wrapper for Result
		sg.setBarGraphResult(res);
	}
}
