package weblogic.tools.ejbgen;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Writes ejb-jar.xml in two passes. generateCode opens the writer, writes the header and the
 * beans, and collects the rest. afterGenerateCode then writes the remaining blocks and closes the
 * file, so it must run afterwards.
 */
public class DDGenerator extends BaseGenerator
  {
    private PrintWriter m_pw;
    private Relations m_relations = new Relations();

    // For transactions and method-permissions, we use a 2 step process.  We 
    // build a hashmap to make sure that every transaction and method-permission
    // that we generate is unique.  As an example, if two beans have the *same*
    // finder, and the same value for their transattribute then they'll both
    // make a transaction for that same finder.  The hashmap makes sure we don't
    // actually generate multiple transactions for the same method.
    private HashMap m_transactions = new HashMap();
    /**
     * Keyed by the permission itself, so duplicates collapse only when they are equal under
     * equals/hashCode.
     */
    private HashMap m_methodPermissions = new HashMap();
    /**
     * Role mappings are not deduplicated and are kept in bean order.
     */
    private Collection m_roleMappings = new LinkedList();

    private String m_ejbClientJar = null;

    public void afterGenerateCode()
      {
        // Add <relationship> blocks to the deployment decriptor
        Collection descriptions = m_relations.createDescriptions();
        // The relationships element is left out entirely when no relation roles were collected.
        if (descriptions.size() > 0)
          {
            String indent1 = "        ";
            String indent2 = "          ";
            String indent3 = "            ";
            m_pw.print("  <relationships>\n");
            Iterator iterator = descriptions.iterator();
            while (iterator.hasNext())
              {
                RelationDescription description = (RelationDescription)iterator.next();
                m_pw.print(description.toDDXML());
              }
            m_pw.print("  </relationships>\n");
          }

        // Add the <assembly-descriptor> block to the deployment decriptor
        if (m_roleMappings.size() > 0 || m_transactions.size() > 0 || m_methodPermissions.size() > 0)
          {
            m_pw.print("  <assembly-descriptor>\n");

            Iterator iterator = m_roleMappings.iterator();
            while (iterator.hasNext())
              {
                RoleMapping mapping = (RoleMapping)iterator.next();
                m_pw.print(mapping.toDDXML());
              }

            iterator = m_methodPermissions.values().iterator();
            while (iterator.hasNext())
              {
                MethodPermission methodPermission = (MethodPermission)iterator.next();
                m_pw.print(methodPermission.toDDXML());
              }

            iterator = m_transactions.values().iterator();
            while (iterator.hasNext())
              {
                Transaction transaction  = (Transaction)iterator.next();
                m_pw.print(transaction.toDDXML());
              }

            m_pw.print("  </assembly-descriptor>\n");
          }

        
        // ejb-client-jar must come after assembly-descriptor, as the last child of ejb-jar.
        if (m_ejbClientJar != null) 
          m_pw.print(Utils.xml("  ", "ejb-client-jar", m_ejbClientJar));

        m_pw.print("</ejb-jar>\n");

        // Closing here ends the file, so nothing can be written after this call.
        m_pw.close();
      }

    /**
     * Get the name of the file this generator writes.
     *
     * @return name of the generated file.
     */
    public String getFileName()
      {
        return "ejb-jar.xml";
      }

    public void generateCode(Bean[] beans)
      throws IOException
      {
        m_pw = Utils.getPrintWriter(Options.getDescriptorDir(), "ejb-jar.xml");

       /*
        * In PFD1 mode the DTD identifiers are written in double quotes,
        * otherwise in single quotes.
        */
        m_pw.print("<?xml version=\"1.0\"?>\n");
        if (Options.isPFD1()) {
          m_pw.print("<!DOCTYPE ejb-jar PUBLIC \"-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 2.0//EN\" \"http://java.sun.com/dtd/ejb-jar_2_0.dtd\">\n\n");
        } else {
          m_pw.print("<!DOCTYPE ejb-jar PUBLIC '-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 2.0//EN' 'http://java.sun.com/dtd/ejb-jar_2_0.dtd'>\n\n");
        }
        m_pw.print(Utils.generateXMLBanner());

        m_pw.print("<ejb-jar>\n");
        m_pw.print("  <enterprise-beans>\n");
        // Add the <entity> and <session> blocks to the deployment decriptor.
        // Also accumulate the value of various tags that apply to the whole
        // deployment descriptor.
        for (int i = 0; i < beans.length; i++)
          {
            Bean bean = beans[i];
            String beanName = bean.getName();
            String ejbName = bean.getEJBName();

            m_pw.print(bean.generateDD());

            if (bean.getEJBClientJar() != null)
              {
                // When several beans name a client jar, each later one warns and replaces the
                // earlier value, so the last one wins.
                if (m_ejbClientJar != null)
                  Utils.warning(bean.getEJBName(), "Found several @" + Tags.EJB_CLIENT_JAR.getName() + ".  Will use only one of them");

                m_ejbClientJar = bean.getEJBClientJar();
              }

            if (bean.getRoleMappings() != null)
              {
                Iterator i2 = bean.getRoleMappings().iterator();
                while (i2.hasNext())
                  {
                    m_roleMappings.add(i2.next());
                  }
              }

            // Only entity beans contribute relation roles.
            if (bean instanceof EntityBean)
              {
                Iterator relations = ((EntityBean)bean).getRelations().iterator();
                while (relations.hasNext())
                  {
                    RelationRole role = (RelationRole)relations.next();

                    m_relations.add(role);
                  }
              }

            // Add any methodPermission patterns that may be present
            Collection methodPermissionPatterns = bean.getMethodPermissionPatterns();
            Iterator mpp = methodPermissionPatterns.iterator();
            while (mpp.hasNext())
              {
                MethodPermission methodPermission = (MethodPermission)mpp.next();
                m_methodPermissions.put(methodPermission, methodPermission);
              }

            // Process the methods
            LinkedList methodsLists = new LinkedList();
            methodsLists.add(bean.getRemoteMethods());
            methodsLists.add(bean.getLocalMethods());
            methodsLists.add(bean.getRemoteHomeMethods());
            methodsLists.add(bean.getLocalHomeMethods());
            if (bean instanceof EntityBean)
              {
                methodsLists.add(((EntityBean)bean).getLocalFinderMethods());
                methodsLists.add(((EntityBean)bean).getRemoteFinderMethods());
              }

            // There are 4 groups for session beans and 6 for entity beans: remote, local, remote
            // home, local home, then the local and remote finders.
            BeanMethod[][] methods = (BeanMethod[][])methodsLists.toArray(new BeanMethod[0][]);

            for (int j = 0; j < methods.length; j++)
              {
                BeanMethod[] methodGroup = methods[j];
                for (int k = 0; k < methodGroup.length; k++)
                  {
                    BeanMethod method = methodGroup[k];

                    // Add the <method-permission>
                    MethodPermission methodPermission = method.getMethodPermission();
                    if (methodPermission != null)
                       m_methodPermissions.put(methodPermission, methodPermission);

                    // Add the <transaction-attribute>
                    if (method.getTransactionAttribute() != null && !"".equals(method.getTransactionAttribute())) 
                      {
                        // The interface and parameters are part of the entry, so overloads and the
                        // same name on different interfaces stay separate.
                        Transaction transaction = new Transaction(bean.getEJBName(), method.getIntf(), method.getName(), method.getParameters(), method.getTransactionAttribute());
                        m_transactions.put(transaction, transaction);
                      }
                  }
                  
                if (bean.getDefaultTransaction() != null)
                  {
                    // The "*" method with no interface or parameters applies the bean's default to
                    // all of its methods.
                    Transaction transaction = new Transaction(bean.getEJBName(), null, "*", new Parameter[]{}, bean.getDefaultTransaction());
                    m_transactions.put(transaction, transaction);
                  }
              }
          }

        m_pw.print("  </enterprise-beans>\n");
      }

    private static void ppp(String m)
      {
        System.out.println("[DDGenerator] " + m);
      }
  }
