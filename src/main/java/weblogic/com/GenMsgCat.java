/*
 * Writes a UTF-8 XML message catalog, COM.xml in the working directory, with one logmessage entry
 * for each static String field declared in the COM bridge's ErrorMessages class, which is loaded
 * by name. main writes the catalog header with the subsystem name and the 210000–219999 id range,
 * then reads the declared fields by reflection. It passes each String value to writeField along
 * with the field's name and the field's index in the declared-field array. writeField emits the
 * entry with the field name as message id and the same fixed detail, cause and action text for
 * every message.
 */
package weblogic.com;

import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Field;

/**
 * Generates the COM.xml message catalog from the string fields of
 * com.lantelio.jintegra.ErrorMessages, the messages of the COM bridge runtime.
 */
public class GenMsgCat
{
   /**
    * Each level adds three spaces, so levels two and three indent by six and nine spaces.
    */
   private static final String indentLevel1 = "   ";
   private static final String indentLevel2 = indentLevel1+indentLevel1;
   private static final String indentLevel3 = indentLevel2+indentLevel1;

   public static void main(String args[])
      throws Exception
   {
      Class cls = Class.forName("com.lantelio.jintegra.ErrorMessages");

      PrintWriter out = new PrintWriter(new OutputStreamWriter(new FileOutputStream("COM.xml"), "UTF-8"));

      out.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
      out.println("<!DOCTYPE message_catalog PUBLIC \"weblogic-message-catalog-dtd\" \"http://www.bea.com/servers/wls600/msgcat.dtd\">");
      out.println("<message_catalog");
      out.println(indentLevel1+"i18n_package=\"weblogic.com\"");
      out.println(indentLevel1+"l10n_package=\"weblogic.i18n\"");
      out.println(indentLevel1+"subsystem=\"COM\"");
      out.println(indentLevel1+"version=\"1.0\"");
      out.println(indentLevel1+"baseid=\"210000\"");
      out.println(indentLevel1+"endid=\"219999\"");
      out.println(indentLevel1+">");

      // getDeclaredFields also returns private and non-String fields; setAccessible lets private
      // ones be read, and get(null) reads a static field's value.
      Field[] fields = cls.getDeclaredFields();
      for (int i=0; i<fields.length; i++)
      {
         fields[i].setAccessible(true);
         String name = fields[i].getName();
         Object value = fields[i].get(null);
         if (value instanceof String)
         {
            // The id passed is the index in the full field array rather than a count of String
            // fields, so String fields at indices 0 and 2 give methods logCOM0 and logCOM2.
            writeField(out, i, name, (String)value);
         }
      }
      out.println("</message_catalog>");
      out.flush();
   }

   private static void writeField(PrintWriter out, int id, String name, String value)
      throws IOException
   {
      // A message containing angle brackets or ampersands is wrapped in CDATA so the catalog stays
      // well-formed XML.
      if (value.indexOf("<") != -1 || value.indexOf(">") != -1 || value.indexOf("&") != -1)
         value = "<![CDATA["+value+"]]>";

      out.println(indentLevel1+"<logmessage");
      out.println(indentLevel2+"messageid=\""+name+"\"");
      out.println(indentLevel2+"severity=\"info\"");
      out.println(indentLevel2+"method=\"logCOM"+id+"(String msg)\"");

      out.println(indentLevel2+">");

      out.println(indentLevel2+"<messagebody>");
      out.println(indentLevel3+value);
      out.println(indentLevel2+"</messagebody>");

      out.println(indentLevel2+"<messagedetail>");
      // Detail, cause and action carry the same fixed text in every generated entry.
      out.println(indentLevel3+"Need detail.");
      out.println(indentLevel2+"</messagedetail>");

      out.println(indentLevel2+"<cause>");
      out.println(indentLevel3+"Need cause.");
      out.println(indentLevel2+"</cause>");

      out.println(indentLevel2+"<action>");
      out.println(indentLevel3+"Need action.");
      out.println(indentLevel2+"</action>");

      out.println(indentLevel1+"</logmessage>");
   }

}
