package com.adventnet.snmp.ui;

import com.adventnet.snmp.beans.SnmpServer;
import com.adventnet.snmp.snmp2.SnmpEngineTable;
import com.adventnet.snmp.snmp2.USMUserTable;

import java.applet.Applet;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.VetoableChangeListener;
import java.beans.VetoableChangeSupport;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * This class is for setting the configuration properties.
 */

public class PropertySettings extends JPanel implements ActionListener {

  /** An object to perform the VetoableChangeListener functionality */
  private java.beans.VetoableChangeSupport prop;

  Applet applet;
  SnmpEngineTable engineTable;
  USMUserTable usmTable;
	/**
	 * <code>url</code> is the URL of the image
	 */
  URL url;
	/**
	 * <code>passButton</code> is the button containing the image
	 * when clicked shows up the property settings dlg
	 */
  JButton passButton;

	/**
	 * <code>adlg</code> is for SettingsDialog box
	 */
  SettingsDialog adlg;    

  /** Constructor */
  public PropertySettings() {
    // The same support object is handed to every SettingsDialog created here, so listeners
    // registered through this bean are the ones that receive its vetoable changes.
    prop = new VetoableChangeSupport(this);
		url = PropertySettings.this.getClass().getResource("password1.jpg");
		passButton = new JButton(new ImageIcon(url));
    setup();
  }

  /** Constructor */
  public PropertySettings(Applet applet) {
    this.applet = applet;
    prop = new VetoableChangeSupport(this);
    url = getClass().getResource("password1.jpg");
		passButton = new JButton(new ImageIcon(url));
    setup();
  }

  /**
   * Records the SNMPv3 engine and user tables passed on to the settings dialog; both stay null
   * until a recognised listener is added.
   */
  void setV3Table(SnmpEngineTable engTab, USMUserTable userTab) {
    engineTable = engTab;
    usmTable = userTab;
  }

  /** Does the initialization*/
  void setup(){
		passButton.addActionListener(this);
		passButton.setMinimumSize(new Dimension(25, 25));
    passButton.setActionCommand("PropertySettings Bean");
		this.add("Center", passButton);
  }
	/**
	 * This method provides an interface to register any object as a VetoableChangeListener.
	 * @param listener A VetoableChangeListener to be registered
	 */
  public void addVetoableChangeListener(VetoableChangeListener listener) {
    prop.addVetoableChangeListener(listener);
    // Only these four listener types supply v3 tables; any other listener is registered but leaves
    // the current tables unchanged, and a later match replaces them.
    if (listener instanceof MibBrowser){
      setV3Table(((MibBrowser)listener).getSnmpEngineTable(),
                 ((MibBrowser)listener).getUSMTable());
    }
    else if (listener instanceof SnmpTablePanel){
      setV3Table(((SnmpTablePanel)listener).getSnmpEngineTable(),
                 ((SnmpTablePanel)listener).getUSMTable());
    }
    else if (listener instanceof TableBean){
      setV3Table(((TableBean)listener).getSnmpEngineTable(),
                 ((TableBean)listener).getUSMTable());
    }
    else if (listener instanceof SnmpServer){
      setV3Table(((SnmpServer)listener).getSnmpEngineTable(),
                 ((SnmpServer)listener).getUSMTable());
    }
  }
	/**
	 * This method provides an interface to remove any object that is a VetoableChangeListener.
	 * @param listener A VetoableChangeListener to be removed
	 */
  public void removeVetoableChangeListener(VetoableChangeListener listener) {
    prop.removeVetoableChangeListener(listener);
  }

  public void actionPerformed(ActionEvent ae) {
    if (ae.getActionCommand().equals("PropertySettings Bean")){
      // The dialog is built once on the first click; later clicks reuse it and only refresh it
      // with the current tables.
      if (adlg == null){
        adlg = new SettingsDialog(prop, "Settings Dialog",true, engineTable, usmTable);
      }
      else{
        adlg.updateDlg(engineTable, usmTable);
      }
			adlg.show();
    }
  }
}
