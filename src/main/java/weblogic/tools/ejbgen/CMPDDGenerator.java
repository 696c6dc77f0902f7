/*
 * Writes the weblogic-cmp-rdbms-jar.xml descriptor for entity beans. generateCode opens the file
 * at the first entity bean. It writes one weblogic-rdbms-bean element per non-BMP bean, records
 * relation roles from every entity bean, and notes the default-tables and database-type settings.
 * afterGenerateCode must run after it: it appends the relation elements, then those settings, then
 * the closing tag, and closes the file. If no entity bean was seen, the writer stays null and no
 * file is written.
 */
package weblogic.tools.ejbgen;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.Iterator;

public class CMPDDGenerator extends BaseGenerator
{
    /**
     * Relation roles from every entity bean, BMP ones included, are added here and turned into
     * descriptions only once all beans have been seen.
     */
    Relations m_relations = new Relations();
    /**
     * Becomes true once any CMP bean asks for default tables and is never reset to false.
     */
    private boolean m_createDefaultDbmsTables = false;
    /**
     * The database type of the last CMP bean that sets one wins.
     */
    private String  m_databaseType = null;
    private PrintWriter m_pw = null;

    public CMPDDGenerator()
    {
    }

    public void afterGenerateCode()
    {
    	if (m_pw != null)
    	{
            Collection rels = m_relations.createDescriptions();
            if (rels.size() > 0)
            {
                String INDENT        = "        ";
                String INDENT_HALF   = "          ";
                String INDENT_WHOLE  = "            ";

                for (Iterator iter = rels.iterator(); iter.hasNext(); )
                {
                    RelationDescription rd = (RelationDescription) iter.next();
                    m_pw.print(rd.toCMPDDXML());
                }
            }

            // process sibling parameters
            if (m_createDefaultDbmsTables)
            {
                // These elements follow all relation elements and come just before the closing
                // tag.
                m_pw.print(Utils.xml("  ", "create-default-dbms-tables", "True"));
            }
            if (m_databaseType != null)
            {
                m_pw.print(Utils.xml("  ", "database-type", m_databaseType));
            }

            m_pw.print("</weblogic-rdbms-jar>\n\n");
            m_pw.close();
    	}
    }

    public void generateCode(Bean[] ejbs)
        throws IOException
    {
        for (int i = 0; i < ejbs.length; i++)
        {
            if (!(ejbs[i] instanceof EntityBean))
                continue;

            // The file is created only once an entity bean appears, so a run with no entity beans
            // produces no descriptor.
            if ( m_pw == null )
            	m_pw = initializeFile();

            EntityBean eb = (EntityBean) ejbs[i];

            // BMP beans get no weblogic-rdbms-bean element but still add their relation roles
            // below.
            if (!eb.isBMP())
            {
                m_pw.print("  <weblogic-rdbms-bean>\n");
                m_pw.print(eb.generateCMPDD());
                m_pw.print("  </weblogic-rdbms-bean>\n");

                if (eb.getCreateDefaultDbmsTables())
                {
                    m_createDefaultDbmsTables = true;
                }
                if (eb.getDatabaseType() != null)
                {
                    m_databaseType = eb.getDatabaseType();
                }
            }

            for (Iterator it = eb.getRelations().iterator(); it.hasNext(); )
            {
                RelationRole rr = (RelationRole) it.next();
                m_relations.add(rr);
            }
        }
    }

    private static PrintWriter initializeFile()
        throws IOException
    {
        PrintWriter pw = Utils.getPrintWriter(Options.getDescriptorDir(),
                                              "weblogic-cmp-rdbms-jar.xml");
        pw.print("<?xml version=\"1.0\"?>\n\n");
        // The 8.1 check comes before 7.0; if neither applies, the 6.0 DOCTYPE is used.
        if (Options.isWLS81()) {
            pw.print( "<!DOCTYPE weblogic-rdbms-jar PUBLIC '-//BEA Systems, Inc.//DTD WebLogic 8.1.0 EJB RDBMS Persistence//EN' 'http://www.bea.com/servers/wls810/dtd/weblogic-rdbms20-persistence-810.dtd'>\n\n" );
        }
        else if (Options.isWLS7()) {
            pw.print( "<!DOCTYPE weblogic-rdbms-jar PUBLIC '-//BEA Systems, Inc.//DTD WebLogic 7.0.0 EJB RDBMS Persistence//EN' 'http://www.bea.com/servers/wls700/dtd/weblogic-rdbms20-persistence-700.dtd'>\n\n" );
        }
        else {
            pw.print( "<!DOCTYPE weblogic-rdbms-jar PUBLIC '-//BEA Systems, Inc.//DTD WebLogic 6.0.0 EJB RDBMS Persistence//EN' 'http://www.bea.com/servers/wls600/dtd/weblogic-rdbms20-persistence-600.dtd'>\n\n" );
        }
        pw.print(Utils.generateXMLBanner());
        pw.print("<weblogic-rdbms-jar>\n");
        return pw;
    }
}
