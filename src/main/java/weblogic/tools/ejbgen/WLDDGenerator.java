/*
 * Writes the weblogic-ejb-jar.xml deployment descriptor in two phases that share m_pw and three
 * collections. generateCode opens the writer, prints the XML header and a DOCTYPE chosen by the
 * configured server version, then writes each bean's weblogic-enterprise-bean block while
 * gathering idempotent methods, isolation levels and role mappings. afterGenerateCode must be
 * called afterwards: it prints the gathered role mappings, transaction-isolation blocks and
 * idempotent methods after all bean blocks, closes the root element and closes the writer. Called
 * before generateCode, m_pw is still null.
 */
package weblogic.tools.ejbgen;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class WLDDGenerator extends BaseGenerator {

    // Contains the IsolationLevel object.
    private Collection m_isolationLevels      = new LinkedList();
    /**
     * Each role mapping is stored as its own key, so mappings that are equal across beans are
     * written only once.
     */
    private HashMap    m_roleMappings         = new HashMap();
    /**
     * Idempotent methods of every bean in bean order, written together in a single
     * idempotent-methods element.
     */
    private List       m_idempotentMethods    = new ArrayList();
    /**
     * Writer opened by generateCode and closed by afterGenerateCode; null until generateCode runs.
     */
    private PrintWriter m_pw                   = null;

    public WLDDGenerator()
    {
        super();
    }


  public void afterGenerateCode() {
    // HashMap iteration order decides the order of role mappings in the file, so it is not fixed
    // from run to run.
    if (m_roleMappings.values().size() > 0) {
      for (Iterator it = m_roleMappings.values().iterator(); it.hasNext();) {
        RoleMapping next = (RoleMapping)it.next();
        m_pw.print(next.toWLDDXML());
      }
    }

    if (m_isolationLevels.size() > 0 && m_isolationLevels.size() > 0) {
      Iterator it = m_isolationLevels.iterator();

      while (it.hasNext()) {

        IsolationLevel lvl = (IsolationLevel) it.next();

        // Each gathered entry, whether a bean pattern or a per-method setting, is cast to
        // IsolationLevel and gets its own transaction-isolation element.
        m_pw.print("  <transaction-isolation>\n");
        m_pw.print(lvl.toWLDDXML());
        m_pw.print("  </transaction-isolation>\n");
      }
    }

    // The wrapper element is written only when at least one method was gathered, so no empty
    // idempotent-methods element appears.
    if (m_idempotentMethods.size() > 0) {
      m_pw.print("  <idempotent-methods>\n");
      for (Iterator it = m_idempotentMethods.iterator(); it.hasNext();) {
        BeanMethod next = (BeanMethod) it.next();
        String toXML = next.toXML("    ");
        m_pw.print(toXML);
      }
      m_pw.print("  </idempotent-methods>\n");
    }
    // closing out the descriptor.
    m_pw.print("</weblogic-ejb-jar>\n\n");
    m_pw.close();
  }

    public void generateCode(Bean[] beans)
        throws IOException
    {
        m_pw = Utils.getPrintWriter(Options.getDescriptorDir(), "weblogic-ejb-jar.xml");
        m_pw.print("<?xml version=\"1.0\"?>\n");

        // Versions are checked newest first; the first true check picks the DOCTYPE, and if none
        // holds the assertion fires.
        if (Options.isWLS81()) {
            m_pw.print("<!DOCTYPE weblogic-ejb-jar PUBLIC \"-//BEA Systems, Inc.//DTD WebLogic 8.1.0 EJB//EN\" \"http://www.bea.com/servers/wls810/dtd/weblogic-ejb-jar.dtd\" >\n");
        } else if (Options.isWLS71()) {
            m_pw.print("<!DOCTYPE weblogic-ejb-jar PUBLIC \"-//BEA Systems, Inc.//DTD WebLogic 7.1.0 EJB//EN\" \"http://www.bea.com/servers/wls700/dtd/weblogic-ejb-jar.dtd\" >\n");
        } else if (Options.isWLS7()) {
            m_pw.print("<!DOCTYPE weblogic-ejb-jar PUBLIC \"-//BEA Systems, Inc.//DTD WebLogic 7.0.0 EJB//EN\" \"http://www.bea.com/servers/wls700/dtd/weblogic-ejb-jar.dtd\" >\n");
        } else if (Options.isWLS6()) {
            m_pw.print("<!DOCTYPE weblogic-ejb-jar PUBLIC \"-//BEA Systems, Inc.//DTD WebLogic 6.0.0 EJB//EN\" \"http://www.bea.com/servers/wls600/dtd/weblogic-ejb-jar.dtd\" >\n");
        } else {
            Debug.assertion(false, "Should have found a default version");
        }

        m_pw.print(Utils.generateXMLBanner());
        m_pw.print("<weblogic-ejb-jar>\n");

    for (int i = 0; i < beans.length; i++) {
      Bean b = beans[i];

      BeanMethod methods[] = b.getIdempotentMethods();
      if (methods.length > 0) {
        for (int j = 0; j < methods.length; j++) {
          m_idempotentMethods.add(methods[j]);
        }
      }

      // Bean-level isolation patterns are added before the per-method entries gathered below,
      // which fixes their order in the output.
      Collection patterns = b.getIsolationLevelPatterns();
      if (patterns != null) {
        for (Iterator it = patterns.iterator(); it.hasNext();) {
          Object next = it.next();
          m_isolationLevels.add(next);
        }
      }

      // Remote, local, remote home and local home methods, plus local and remote finders for
      // entity beans, are gathered so one nested loop can scan all of them.
      LinkedList l = new LinkedList();
      l.add(b.getRemoteMethods());
      l.add(b.getLocalMethods());
      l.add(b.getRemoteHomeMethods());
      l.add(b.getLocalHomeMethods());

      if (b instanceof EntityBean) {
        EntityBean eb = (EntityBean) b;
        l.add(eb.getLocalFinderMethods());
        l.add(eb.getRemoteFinderMethods());
      }

      BeanMethod methodArrays[][] = (BeanMethod[][]) l.toArray(new BeanMethod[0][]);

      for (int k = 0; k < methodArrays.length; k++) {
        BeanMethod methodArr[] = methodArrays[k];
        for (int l1 = 0; l1 < methodArr.length; l1++) {
          BeanMethod beanMethod = methodArr[l1];
          String isolationLevel = beanMethod.getIsolationLevel();
          // A method with a null or empty isolation level adds no entry.
          if ((isolationLevel == null) || ("".equals(isolationLevel)))
            continue;
          IsolationLevel iso =
            new IsolationLevel(b, beanMethod.getIntf(), beanMethod.getName(), beanMethod.getParameters(),
                               isolationLevel);
          m_isolationLevels.add(iso);
        }
      }

      // The bean block is written at once, while isolation levels, role mappings and idempotent
      // methods wait for afterGenerateCode so they follow every bean block.
      m_pw.print("  <weblogic-enterprise-bean>\n");
      String wldd = b.generateWLDD();
      m_pw.print(wldd);
      m_pw.print("  </weblogic-enterprise-bean>\n");

      if (b.getRoleMappings() != null) {
        for (Object next : b.getRoleMappings()) {
          m_roleMappings.put(next, next);
        }
      }

    }
  }
}
