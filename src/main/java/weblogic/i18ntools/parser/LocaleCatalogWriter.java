/*
 * Writes a LocaleMessageCatalog to a UTF-8 XML file. The output is an XML prelude and DOCTYPE,
 * then the opening catalog tag carrying each non-null attribute as an escaped XML attribute, then
 * the log messages and the plain messages, then the closing tag. writeCatalog drives the whole
 * output and uses writeMessagesToXML once for each message vector.
 */
package weblogic.i18ntools.parser;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Vector;

import weblogic.html.EntityEscape;
import weblogic.i18n.tools.BasicMessage;

public final class LocaleCatalogWriter
{
  private static final boolean debug = false;
  
  /**
   * Only the "filename" attribute is left out of the output; every other attribute name is treated
   * as declared in the DTD.
   */
  private static boolean isInDtd(String s)
  {
    if (s.equals("filename")) return false;
    return true;
  }
  
  public static void writeCatalog(String catalogName, LocaleMessageCatalog lmc)
    throws IOException
  {
    PrintWriter pw = null;

    // create a print writer for it:
    pw = new PrintWriter(new BufferedWriter(new OutputStreamWriter(new
      FileOutputStream(catalogName), "UTF-8")));

    // write out the prelude:
    pw.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
    pw.print("<!DOCTYPE locale_message_catalog PUBLIC ");
    pw.println("\"weblogic-locale-message-catalog-dtd\" " +
        "\"http://dtd.example/servers/wls600/l10n_msgcat.dtd\">");
    pw.println("<locale_message_catalog");
    
    String[] attribNames = lmc.getAttributeNames();
    String[] attribValues = lmc.getAttributes();

    // Names and values are paired by index, so a length mismatch exits the JVM rather than writing
    // misaligned attributes.
    if (attribNames.length != attribValues.length)
    {
      System.err.println("Fatal inconsistency in LocaleMessageCatalog attribute definitions");
      System.exit(1);
    }

    for (int i = 0; i < attribNames.length; ++i)
    {
      if (isInDtd(attribNames[i]) && attribValues[i] != null)
      {
        pw.println(("   ") + attribNames[i] + "=\"" + 
            EntityEscape.escapeString(attribValues[i]) + "\"");
      }
    }
    pw.println("   " + ">");   // close the opening catalog tag

    // Log messages are written before plain messages.
    writeMessagesToXML(lmc.getLogMessages(), pw);
    
    writeMessagesToXML(lmc.getMessages(), pw);

    // write out the postlude:
    pw.println("</locale_message_catalog>");
      
    // all done:
    pw.flush();
    pw.close();
    // PrintWriter swallows IOExceptions, so checking its error flag after close is the only way a
    // write failure reaches the caller.
    if (pw.checkError())
    {
      throw new IOException("Error writing catalog " + catalogName);
    }
  }
 
  private static void writeMessagesToXML(Vector v, PrintWriter pw)
  {
    // A null or empty vector writes nothing.
    if (v != null && v.size() > 0)
    {
      BasicMessage bmsg;
      Enumeration e = v.elements();
      while (e.hasMoreElements())
      {
        pw.println();   // separate messages with a newline
        bmsg = (BasicMessage) e.nextElement();
        
        pw.print(bmsg.toXML());
      }
    }
  }
}
