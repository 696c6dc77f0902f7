/*
 * Writes the deployment descriptors of the module nearest the module panel's selection into a
 * directory the user picks. actionPerformed asks for the directory, remembers it in PropStore
 * under exportPath, and calls saveXML. EJB jars go through saveEJBXML, which serialises
 * ejb-jar.xml, weblogic-ejb-jar.xml and each CMP 1.1 and 2.0 RDBMS descriptor via writeBytes.
 * Other modules write each entry of their XML map as text. The class is its own FileFilter, so the
 * dialog lists only directories.
 */
package weblogic.marathon.actions;

import java.awt.event.ActionEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.toplevel.EJBDescriptorMBeanImpl;
import weblogic.marathon.I18N;
import weblogic.marathon.MainAppFrame;
import weblogic.marathon.model.EJBJarCMBean;
import weblogic.marathon.model.ModuleCMBean;
import weblogic.tools.PropStore;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.UIFactory;
import weblogic.tools.ui.file.MountModuleDialog;

public class ExportAction extends AbstractAction implements FileFilter {

  public static final String    EXPORT = "export";
  private MarathonTextFormatter m_fmt = I18N.getTextFormatter();
  private MainAppFrame          frame;

  public ExportAction(MainAppFrame frame) {
    putValue(NAME, m_fmt.getExportDDEllipsis());
    putValue(SMALL_ICON, 
      UIFactory.getIcon("/weblogic/marathon/resources/images/new.gif"));
    this.frame = frame;
  }

  /**
   * Directory-only filter passed to MountModuleDialog, so only a directory can be chosen as the
   * export target.
   */
  public boolean accept(File f) {
    return f.isDirectory();
  }
  
  /**
	 * @see java.awt.event.ActionListener#actionPerformed(ActionEvent)
	 */
  public void actionPerformed(ActionEvent e) {
    ModuleCMBean m = frame.getModulePanel().getClosestModule();
    // With no module near the selection, the action does nothing.
    if (m == null) return;
    String startingPath = PropStore.get( "exportPath");
    // The first export falls back to the user's home directory, or to the current directory if
    // user.home is unset.
    if (startingPath == null) {
      startingPath = System.getProperty( "user.home", "." );
    }
    ArrayList filters = new ArrayList();
    filters.add( this );
    MountModuleDialog mountModuleDialog = 
      new MountModuleDialog(frame, startingPath, null, filters);
    mountModuleDialog.setTitle(m_fmt.getExportDDToDir());
    mountModuleDialog.setConfirmButtonLabel( "OK" );
    File df = mountModuleDialog.getSelectedFile();
    // A null selection means nothing was picked, so no path is stored and nothing is written.
    if (df == null) return;
    PropStore.set("exportPath", df.getAbsolutePath());
    try {
      saveXML(m, df);
    } catch(IOException e2) {
      frame.reportError(m_fmt.getCannotSaveDD(), e2);
    }
  }
  
  /**
   * Keeps the text after the last '/', so 'META-INF/weblogic-cmp-rdbms-jar.xml' becomes
   * 'weblogic-cmp-rdbms-jar.xml'; a name without '/' is returned unchanged.
   */
  private static String basename( String name ) {
	  int slashIndex = name.lastIndexOf( '/' );
	  if ( slashIndex != -1 ) {
	    name = name.substring( slashIndex + 1 );
	  }
	  return name;
	}
	
  private void saveEJBXML(EJBJarCMBean ejb, File dfpath) throws IOException {
		EJBDescriptorMBeanImpl desc = 
      (EJBDescriptorMBeanImpl)ejb.getEJBDescriptor();
    ByteArrayOutputStream bout = new ByteArrayOutputStream();
    desc.persistEJBJarDescriptor( bout, false);
    // A false result from writeBytes means a read-only target was already reported, and the
    // remaining descriptors are skipped.
    if ( ! writeBytes( bout.toByteArray(), new File(dfpath, "ejb-jar.xml"))) {
      return;
    }
		// The buffer is reset after each write so the next descriptor does not carry the previous
		// bytes.
		bout.reset();
    desc.persistWLEJBJarDescriptor( bout, false );
    if ( ! writeBytes( bout.toByteArray(), 
      new File(dfpath, "weblogic-ejb-jar.xml"))) {
      return;
    }
		bout.reset();
    java.util.Map rdbmsMaps = desc.get11RDBMSDescriptorMap();
    java.util.Iterator mapIt = rdbmsMaps.keySet().iterator();
    // In the RDBMS maps the keys are descriptor beans and the values are their archive paths,
    // reduced to a base name for the output file.
    while ( mapIt.hasNext() ) {
      weblogic.management.descriptors.cmp11.WeblogicRDBMSJarMBean rdbmsBean =
        (weblogic.management.descriptors.cmp11.WeblogicRDBMSJarMBean)mapIt.next();
      String rdbmsName = (String)rdbmsMaps.get( rdbmsBean );
      rdbmsName = basename(rdbmsName);
      desc.persist11RDBMSJarDescriptor( bout, rdbmsBean, true );
      if ( ! writeBytes( bout.toByteArray(), new File(dfpath, rdbmsName))) {
        return;
      }
			bout.reset();
    }
    rdbmsMaps = desc.get20RDBMSDescriptorMap();
    mapIt = rdbmsMaps.keySet().iterator();
    while ( mapIt.hasNext() ) {
      weblogic.management.descriptors.cmp20.WeblogicRDBMSJarMBean rdbmsBean = 
        (weblogic.management.descriptors.cmp20.WeblogicRDBMSJarMBean)mapIt.next();
      String rdbmsName = (String)rdbmsMaps.get( rdbmsBean );
      rdbmsName = basename(rdbmsName);
      desc.persist20RDBMSJarDescriptor( bout, rdbmsBean, true );
      if ( ! writeBytes( bout.toByteArray(), new File(dfpath, rdbmsName))) {
        return;
      }
			bout.reset();
    }
  }
  
  /**
   * EJB jars write no console messages; other modules log a start line and one line per file
   * written.
   */
  private void saveXML(ModuleCMBean m, File dfpath) throws IOException {
    if (m instanceof EJBJarCMBean) {
      saveEJBXML((EJBJarCMBean)m, dfpath);
    } else {
      java.util.Map xmlMap = m.getXMLMap();
      java.util.Iterator xit = xmlMap.keySet().iterator();
      StringBuffer buf = 
        new StringBuffer(String.valueOf(m_fmt.getSavingDDs(m.getPath(), dfpath.getAbsolutePath())));
      buf.append('\n');
      frame.appendConsoleMessage(buf.toString());
      while(xit.hasNext()) {
        String xmlName = (String)xit.next();
        XMLElementMBean mb = (XMLElementMBean)xmlMap.get(xmlName);
        // Same stripping as basename: only the last path segment names the output file.
        int slashIndex = xmlName.lastIndexOf('/');
        if(slashIndex >= 0)
          xmlName = xmlName.substring(slashIndex + 1);
        File f = new File(dfpath, xmlName);
        // FileWriter uses the platform default encoding and replaces any existing file. A
        // read-only file makes it throw an IOException, which actionPerformed reports.
        FileWriter fw = new FileWriter(f);
        try {
          fw.write(mb.toXML(0));
          fw.flush();
        } finally {
          fw.close();
        }
        buf = new StringBuffer(String.valueOf(m_fmt.getWrote(xmlName)));
        buf.append('\n');
        frame.appendConsoleMessage(buf.toString());
      }
    }
  }

  private boolean writeBytes(byte[] bytes, File f) throws IOException {
    // An existing read-only file is reported in a dialog and skipped instead of throwing; a
    // missing file is created.
    if ((f.exists()) && (!f.canWrite())) {
      String message = "file is read-only: " + f.getName();
      String title = m_fmt.getCannotSaveDD();
      JOptionPane.showMessageDialog(frame, message, title, 
        JOptionPane.ERROR_MESSAGE);
      return false;
    }
    
    FileOutputStream out = new FileOutputStream(f);
    try {
      out.write(bytes);
    } finally {
      out.close();
    }
    return true;
  }
}
