/*
 * Renders the console dialog for a JMS distributed topic member. The service method runs a fixed
 * nest of tags: action, bean declaration, page, outer dialog, "config" dialog and three-column
 * form. Inside the form it writes controls for the member's Name and Weight, and a topic chooser
 * only while the action is creating a member. MemberAttribute backs that chooser: its getValids
 * keeps the domain's JMS topics that no member uses yet and that sit where the distributed topic's
 * first target is. Each tag handler gets its page context and parent, runs its start, body and end
 * calls, then is released, and a SKIP_PAGE from any end call releases the rest of the chain and
 * stops the page.
 */
package weblogic.management.console.webapp._domain;

import java.io.IOException;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.WebLogicMBean;
import weblogic.management.configuration.ClusterMBean;
import weblogic.management.configuration.JMSDistributedTopicMBean;
import weblogic.management.configuration.JMSDistributedTopicMemberMBean;
import weblogic.management.configuration.JMSServerMBean;
import weblogic.management.configuration.JMSTopicMBean;
import weblogic.management.configuration.MigratableTargetMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.TargetMBean;
import weblogic.management.console.actions.mbean.MBeanDialogAction;
import weblogic.management.console.info.ReflectingAttribute;
import weblogic.management.console.info.Valid;
import weblogic.management.console.tags.deprecated.ActionTag;
import weblogic.management.console.tags.deprecated.DeclareBeanTag;
import weblogic.management.console.tags.deprecated.PageTag;
import weblogic.management.console.tags.form.DialogTag;
import weblogic.management.console.tags.form.ReflectingControlTag;
import weblogic.management.console.tags.form.ThreeColumnFormTag;
import weblogic.management.console.utils.Helpable;
import weblogic.management.console.utils.MBeans;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.PageContextImpl;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.servlet.jsp.StandardTagLib;
import weblogic.utils.StringUtils;

/**
 * Implements StaleIndicator so the servlet container can ask, through _isStale, whether the page
 * source has changed since this class was built.
 */
public final class __jmsdistributedtopicmember extends JspBase implements StaleIndicator {



    public boolean _isStale() {
        // The servlet context is cast to StaleChecker, so a context of any other type makes this
        // throw ClassCastException instead of returning false.
        final StaleChecker _jspx_stalechecker = (StaleChecker)getServletConfig().getServletContext();
        // compares date on jsp with date on included pages and files
        if (
            _jspx_stalechecker.isResourceStale("/domain/JMSDistributedTopicMember.jsp", 1077838321109l, "7.0.5.0", "America/Los_Angeles") ) {
            return true;
        }
        return false;
    }


    /**
     * Writes the page by walking the tag nest depth first. _currentTag always points at the
     * innermost open handler, so that on an exception the catch block can release that handler and
     * every ancestor through _releaseTags.
     */
    public void _jspService(final HttpServletRequest request, final HttpServletResponse response)
         throws IOException, ServletException
    {
    getServletConfig().getServletContext();
    Tag _currentTag = null;
    ActionTag __actiontag1 = null;
    DeclareBeanTag __deletebeantag1 = null;
    DialogTag __dialogtag1 = null;
    ThreeColumnFormTag __formtag1 = null;
    DialogTag __configdialogtag1 = null;
    ReflectingControlTag __controltag1 = null;
    ReflectingControlTag __controltag3 = null;
    ReflectingControlTag __controltag2 = null;
    PageTag __pagetag1 = null;
    // The page context sends uncaught exceptions to /common/error.jsp, takes part in the session,
    // and uses an 8192-byte buffer with auto-flush on.
    final PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, "/common/error.jsp", true , 8192, true);
    JspWriter out = pageContext.getOut();
    // The first writer is kept so that the catch block can pop any body buffers still pushed and
    // get back to it.
    final JspWriter _jspx_savedJspWriter = out;
    // Makes sure a session exists before any tag runs, since the page context was asked to take
    // part in one.
    request.getSession(true);
    try
    {
    out.print("\r\n\r\n\r\n");
    out.print("\r\n");
    out.print("\r\n");
    out.print("\r\n");
    out.print("\r\n");
    out.print("\r\n");
    out.print("\r\n\r\n");
    // Each handler variable starts out null, so each tag gets one new handler per request, and
    // that handler is reused on every pass of its parent's body loop.
    if (__actiontag1 == null) {
        __actiontag1 = new ActionTag();
    }
    __actiontag1.setPageContext(pageContext);
    __actiontag1.setParent(null);
    _currentTag = __actiontag1;
    __actiontag1.setId(StringUtils.valueOf("action"));
    __actiontag1.setClass(StringUtils.valueOf("weblogic.management.console.actions.mbean.MBeanDialogAction"));
    int _actionStart = __actiontag1.doStartTag();
    // ActionTag is not a BodyTag, so a buffered-body result from doStartTag cannot be honoured and
    // is turned into a JspTagException.
    if (_actionStart == BodyTag.EVAL_BODY_BUFFERED) {
        throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.ActionTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
    }
    // The action tag publishes its object under the name "action". It is read again at the top of
    // each body pass in case the tag replaced it between passes.
    MBeanDialogAction action = (MBeanDialogAction)pageContext.findAttribute("action");
    if (_actionStart != Tag.SKIP_BODY) {
      do {
        action = (MBeanDialogAction)pageContext.findAttribute("action");
        out.print("\r\n ");
        if (__deletebeantag1 == null) {
            __deletebeantag1 = new DeclareBeanTag();
        }
        __deletebeantag1.setPageContext(pageContext);
        __deletebeantag1.setParent(__actiontag1);
        _currentTag = __deletebeantag1;
        // The bean declared as "member" is the MBean that the action edits. Later code reads it
        // back from the page context instead of using this value directly.
        __deletebeantag1.setBean(action.getMBean());
        __deletebeantag1.setId(StringUtils.valueOf("member"));
        __deletebeantag1.setClass(StringUtils.valueOf("weblogic.management.configuration.JMSDistributedTopicMemberMBean"));
        int _beanStart = __deletebeantag1.doStartTag();
        if (_beanStart == BodyTag.EVAL_BODY_BUFFERED) {
            throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.DeclareBeanTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
        }
        // The cast fails with ClassCastException if the scoped "member" attribute is not a
        // JMSDistributedTopicMemberMBean; the catch block then sends that to the error page.
        JMSDistributedTopicMemberMBean member = (JMSDistributedTopicMemberMBean)pageContext.findAttribute("member");
        if (_beanStart != Tag.SKIP_BODY) {
          do {
            member = (JMSDistributedTopicMemberMBean)pageContext.findAttribute("member");
            out.print("\r\n  ");
            if (__pagetag1 == null) {
                __pagetag1 = new PageTag();
            }
            __pagetag1.setPageContext(pageContext);
            __pagetag1.setParent(__deletebeantag1);
            _currentTag = __pagetag1;
            int _pageStart = __pagetag1.doStartTag();
            if (_pageStart == BodyTag.EVAL_BODY_BUFFERED) {
                throw new JspTagException("Since tag class weblogic.management.console.tags.deprecated.PageTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
            }
            if (_pageStart != Tag.SKIP_BODY) {
              do {
                out.print("\r\n    ");
                if (__dialogtag1 == null) {
                    __dialogtag1 = new DialogTag();
                }
                __dialogtag1.setPageContext(pageContext);
                __dialogtag1.setParent(__pagetag1);
                _currentTag = __dialogtag1;
                // Unlike the other handlers, DialogTag may ask for a buffered body. In that case
                // the writer is swapped for a BodyContent, so the nested output goes to the dialog
                // and not straight to the response.
                int _dialogStart = __dialogtag1.doStartTag();
                if (_dialogStart != Tag.SKIP_BODY) {
                  if (_dialogStart == BodyTag.EVAL_BODY_BUFFERED) {
                      out = pageContext.pushBody();
                      __dialogtag1.setBodyContent((BodyContent)out);
                      __dialogtag1.doInitBody();
                  }
                  // The try/finally pops the pushed body even if the nested tags throw, so out
                  // always matches the writer stack on the page context.
                  try {
                    do {
                      out.print("\r\n    ");
                      if (__configdialogtag1 == null) {
                          __configdialogtag1 = new DialogTag();
                      }
                      __configdialogtag1.setPageContext(pageContext);
                      __configdialogtag1.setParent(__dialogtag1);
                      _currentTag = __configdialogtag1;
                      // The inner dialog is named "config". It nests inside the outer dialog and,
                      // like it, may buffer its own body.
                      __configdialogtag1.setName(StringUtils.valueOf("config"));
                      int _configStart = __configdialogtag1.doStartTag();
                      if (_configStart != Tag.SKIP_BODY) {
                        if (_configStart == BodyTag.EVAL_BODY_BUFFERED) {
                            out = pageContext.pushBody();
                            __configdialogtag1.setBodyContent((BodyContent)out);
                            __configdialogtag1.doInitBody();
                        }
                        try {
                          do {
                            out.print("\r\n      ");
                            if (__formtag1 == null) {
                                __formtag1 = new ThreeColumnFormTag();
                            }
                            __formtag1.setPageContext(pageContext);
                            __formtag1.setParent(__configdialogtag1);
                            _currentTag = __formtag1;
                            int _formStart = __formtag1.doStartTag();
                            if (_formStart == BodyTag.EVAL_BODY_BUFFERED) {
                                throw new JspTagException("Since tag class weblogic.management.console.tags.form.ThreeColumnFormTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                            }
                            if (_formStart != Tag.SKIP_BODY) {
                              do {
                                out.print("\r\n        ");
                                if (__controltag1 == null) {
                                    __controltag1 = new ReflectingControlTag();
                                }
                                __controltag1.setPageContext(pageContext);
                                __controltag1.setParent(__formtag1);
                                _currentTag = __controltag1;
                                // The Name control is optional (required "false"). Its tag has no
                                // body, so the start result goes through
                                // StandardTagLib.fakeEmptyBodyTag before doEndTag.
                                __controltag1.setAttribute(StringUtils.valueOf("Name"));
                                __controltag1.setRequired(StringUtils.valueOf("false"));
                                StandardTagLib.fakeEmptyBodyTag(pageContext, __controltag1, __controltag1.doStartTag(), true);
                                // A SKIP_PAGE from doEndTag ends the whole response: this handler
                                // and all its ancestors are released and the method returns
                                // without writing anything more.
                                if (__controltag1.doEndTag() == Tag.SKIP_PAGE) {
                                    _currentTag = null;
                                    _releaseTags(__controltag1);
                                    return;
                                }
                                // After a normal end, the current tag moves back to the parent, so
                                // an exception thrown later releases the right chain.
                                _currentTag = __controltag1.getParent();
                                __controltag1.release();
                                out.print("\r\n        ");
                                // The JMSTopic chooser appears only while a member is being
                                // created, so an existing member's topic is not offered for change
                                // here.
                                if (action.isCreate()) {
                                    out.print("\r\n          ");
                                    if (__controltag3 == null) {
                                        __controltag3 = new ReflectingControlTag();
                                    }
                                    __controltag3.setPageContext(pageContext);
                                    __controltag3.setParent(__formtag1);
                                    _currentTag = __controltag3;
                                    // The action's parent MBean must be the distributed topic that
                                    // owns the member. Any other type throws ClassCastException,
                                    // which the outer catch hands to the error page.
                                    __controltag3.setAttributeInstance(new MemberAttribute(this, (JMSDistributedTopicMBean)action.getParentMBean()));
                                    StandardTagLib.fakeEmptyBodyTag(pageContext, __controltag3, __controltag3.doStartTag(), true);
                                    if (__controltag3.doEndTag() == Tag.SKIP_PAGE) {
                                        _currentTag = null;
                                        _releaseTags(__controltag3);
                                        return;
                                    }
                                    _currentTag = __controltag3.getParent();
                                    __controltag3.release();
                                    out.print("\r\n        ");
                                }
                                out.print("\r\n        ");
                                if (__controltag2 == null) {
                                    __controltag2 = new ReflectingControlTag();
                                }
                                __controltag2.setPageContext(pageContext);
                                __controltag2.setParent(__formtag1);
                                _currentTag = __controltag2;
                                // The Weight control sets no required flag, so the tag's own
                                // default applies.
                                __controltag2.setAttribute(StringUtils.valueOf("Weight"));
                                StandardTagLib.fakeEmptyBodyTag(pageContext, __controltag2, __controltag2.doStartTag(), true);
                                if (__controltag2.doEndTag() == Tag.SKIP_PAGE) {
                                    _currentTag = null;
                                    _releaseTags(__controltag2);
                                    return;
                                }
                                _currentTag = __controltag2.getParent();
                                __controltag2.release();
                                out.print("\r\n      ");
                              } while (__formtag1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                            }
                            if (__formtag1.doEndTag() == Tag.SKIP_PAGE) {
                                _currentTag = null;
                                _releaseTags(__formtag1);
                                return;
                            }
                            _currentTag = __formtag1.getParent();
                            __formtag1.release();
                            out.print("\r\n    ");
                          } while (__configdialogtag1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                        } finally {
                          // The pop is matched to the push above: it happens only when doStartTag
                          // asked for a buffered body.
                          if (_configStart == BodyTag.EVAL_BODY_BUFFERED) {
                              out = pageContext.popBody();
                          }
                        }
                      }
                      if (__configdialogtag1.doEndTag() == Tag.SKIP_PAGE) {
                          _currentTag = null;
                          _releaseTags(__configdialogtag1);
                          return;
                      }
                      _currentTag = __configdialogtag1.getParent();
                      __configdialogtag1.release();
                      out.print("\r\n\r\n\r\n    ");
                    } while (__dialogtag1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                  } finally {
                    if (_dialogStart == BodyTag.EVAL_BODY_BUFFERED) {
                        out = pageContext.popBody();
                    }
                  }
                }
                if (__dialogtag1.doEndTag() == Tag.SKIP_PAGE) {
                    _currentTag = null;
                    _releaseTags(__dialogtag1);
                    return;
                }
                _currentTag = __dialogtag1.getParent();
                __dialogtag1.release();
                out.print("\r\n  ");
              } while (__pagetag1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
            }
            if (__pagetag1.doEndTag() == Tag.SKIP_PAGE) {
                _currentTag = null;
                _releaseTags(__pagetag1);
                return;
            }
            _currentTag = __pagetag1.getParent();
            __pagetag1.release();
            out.print("\r\n ");
          } while (__deletebeantag1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        }
        if (__deletebeantag1.doEndTag() == Tag.SKIP_PAGE) {
            _currentTag = null;
            _releaseTags(__deletebeantag1);
            return;
        }
        _currentTag = __deletebeantag1.getParent();
        __deletebeantag1.release();
        // The variable is read again after the bean tag ends, since the tag may change or drop the
        // scoped attribute in doEndTag.
        member = (JMSDistributedTopicMemberMBean)pageContext.findAttribute("member");
        out.print("\r\n");
      } while (__actiontag1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
    }
    if (__actiontag1.doEndTag() == Tag.SKIP_PAGE) {
        _currentTag = null;
        _releaseTags(__actiontag1);
        return;
    }
    _currentTag = __actiontag1.getParent();
    __actiontag1.release();
    // As with member, the action is looked up again once its tag has finished.
    action = (MBeanDialogAction)pageContext.findAttribute("action");
    out.print("\r\n\r\n");
    out.print("\r\n\r\n\r\n");
    }
    catch (Throwable _jspx_ee)
    {
      // Pops every body buffer still pushed when the exception hit, so the error page writes
      // through the original writer and not into a dialog's BodyContent.
      while (out != null && out != _jspx_savedJspWriter) {
        out = pageContext.popBody();
      }
      // make sure tag stack is empty.
      _releaseTags(_currentTag);
      ((PageContextImpl)pageContext).handlePageException(_jspx_ee);
    }
}



  /**
   * Static form of the staleness check that takes the StaleChecker as a parameter, so a caller can
   * run it without an instance of this page.
   */
  public static boolean _staticIsStale(final StaleChecker _jspx_stalechecker) {
        // compares date on jsp with date on included pages and files
        if (
            _jspx_stalechecker.isResourceStale("/domain/JMSDistributedTopicMember.jsp", 1077838321109l, "7.0.5.0", "America/Los_Angeles") ) {
            return true;
        }

        return false;
  }

/**
 * Walks up from the given handler, releasing each one and then its parent. A failure in one
 * release is swallowed so that the ancestors are still released, and a null start does nothing.
 */
private static void _releaseTags(Tag _currentTag) {
        while (_currentTag != null)
        {
        Tag _parentTag = _currentTag.getParent();
        try { _currentTag.release(); } catch (Exception e) {}
        _currentTag = _parentTag;
        }
    }

/**
 * Class objects for the two MBean interfaces, loaded on first use through loadClass and reused
 * after that.
 */
static Class jmsDistributedTopicMemberMBeanClass;
static Class jmsTopicMBeanClass;

/**
 * Attribute descriptor for the member's JMSTopic property. It supplies its own help page and list
 * of valid values, and keeps the distributed topic whose targets narrow that list.
 */
static class MemberAttribute extends ReflectingAttribute implements Helpable {

	private final __jmsdistributedtopicmember outerPage;
	JMSDistributedTopicMBean distributedTopic;

	public MemberAttribute(__jmsdistributedtopicmember page, JMSDistributedTopicMBean top) {
		// The base attribute is keyed by the member MBean's interface name and the property name
		// "JMSTopic".
		super((((jmsDistributedTopicMemberMBeanClass != null) ? jmsDistributedTopicMemberMBeanClass : (jmsDistributedTopicMemberMBeanClass = loadClass("weblogic.management.configuration.JMSDistributedTopicMemberMBean"))).getName()), "JMSTopic");
		outerPage = page;
		distributedTopic = top;
	}

	/**
	 * Builds a relative help path from the bean class. Example:
	 * "weblogic.management.configuration.JMSDistributedTopicMemberMBean" loses its 20-character
	 * "weblogic.management." prefix and has its dots turned into underscores, giving
	 * "popup/configuration_JMSDistributedTopicMemberMBean_" plus the name from getName() and
	 * ".html". A class outside that package keeps its whole name, with dots turned into
	 * underscores.
	 */
	public String getHelpPath() {
		StringBuffer s = new StringBuffer("popup/");
		String cls = getBeanClass();
		if (cls.startsWith("weblogic.management."))
			s.append(cls.substring(20).replace('.', '_'));
		else
			s.append(cls.replace('.', '_'));

		s.append("_");
		s.append(getName());
		s.append(".html");

		return s.toString();
	}

	/**
	 * Always settable, so the chooser stays editable no matter what the base class would decide.
	 */
	public boolean isSettable() {
		return true;
	}

	/**
	 * Returning true tells the control to draw a pick list filled from getValids rather than a
	 * free text field.
	 */
	public boolean isValids() {
		return true;
	}

	/**
	 * Only the distributed topic's first target sets the scope. A cluster target gives
	 * clusterName; a server in a cluster gives that cluster's name; a server not in a cluster
	 * gives managedServer. With no distributed topic, or no targets, both stay null and only
	 * topics already in use are removed.
	 */
	public Valid[] getValids(Object mb) throws Exception {
		String clusterName = null;
		ServerMBean managedServer = null;

		if ((distributedTopic != null) &&
			(distributedTopic.getTargets() != null) &&
			(distributedTopic.getTargets().length != 0)) {
			TargetMBean[] targets = distributedTopic.getTargets();
			if (targets[0] instanceof ClusterMBean)
				clusterName = ((ClusterMBean)targets[0]).getName();
			else if (targets[0] instanceof ServerMBean){
				if (((ServerMBean)targets[0]).getCluster() != null)
					clusterName = ((ServerMBean)targets[0]).getCluster().getName();
				else	// We have a managed server
					managedServer = (ServerMBean)targets[0];
			}
		}

		// Lists every distributed topic member in mb's domain and records the names of the topics
		// they point at, counting a topic only when it has a parent.
		Collection customMembers = MBeans.getMBeansScopedBy(MBeans.getDomainFor((WebLogicMBean)mb), (jmsDistributedTopicMemberMBeanClass != null) ? jmsDistributedTopicMemberMBeanClass : (jmsDistributedTopicMemberMBeanClass = loadClass("weblogic.management.configuration.JMSDistributedTopicMemberMBean")));
		HashSet fullSubDeployNames = new HashSet();
		for (Iterator it = customMembers.iterator(); it.hasNext();){
			JMSDistributedTopicMemberMBean member = (JMSDistributedTopicMemberMBean)it.next();
			WebLogicMBean tempTopic = member.getJMSTopic();
			if ((tempTopic != null) && (tempTopic.getParent() != null))
				fullSubDeployNames.add(tempTopic.getName());
		}

		// Topics are removed from this collection in place through its iterator, so the collection
		// from getMBeansScopedBy must support Iterator.remove.
		Collection most = MBeans.getMBeansScopedBy(MBeans.getDomainFor((WebLogicMBean)mb), (jmsTopicMBeanClass != null) ? jmsTopicMBeanClass : (jmsTopicMBeanClass = loadClass("weblogic.management.configuration.JMSTopicMBean")));
		for (Iterator it = most.iterator(); it.hasNext();) {
			JMSTopicMBean parent = (JMSTopicMBean)it.next();
			// Topics are matched only by name, so a topic is dropped whenever any member's topic
			// has the same name, even one on another JMS server.
			if (fullSubDeployNames.contains(parent.getName())) {
				it.remove();
				continue;
			}
			// Each topic's parent is taken to be its JMSServerMBean, and only that server's first
			// target is looked at. A topic on a server with no targets is kept in every scope.
			TargetMBean[] target = ((JMSServerMBean)parent.getParent()).getTargets();
			if ((target == null) || (target.length == 0))
				continue;

			// Standalone-server scope: a migratable target is resolved to its user-preferred
			// server. The topic stays only if that server's name matches managedServer's; a target
			// of any other type gives null and is removed. Example: with the distributed topic on
			// S1, a topic whose server targets a migratable target preferring S2 is dropped, and
			// one whose server targets S1 stays.
			if (managedServer != null) {
				ServerMBean targetServer = null;
				if (target[0] instanceof MigratableTargetMBean)
					targetServer = ((MigratableTargetMBean)target[0]).getUserPreferredServer();
				else if (target[0] instanceof ServerMBean)
					targetServer = (ServerMBean)target[0];
				if (((targetServer != null) && (!targetServer.getName().equals(managedServer.getName()))) || (targetServer == null))
					it.remove();
			} else if (clusterName != null) {
				WebLogicMBean targetCluster = null;
				if (target[0] instanceof MigratableTargetMBean)
					targetCluster = ((MigratableTargetMBean)target[0]).getCluster();
				else if (target[0] instanceof ServerMBean)
					targetCluster = ((ServerMBean)target[0]).getCluster();
				if (((targetCluster != null) && (!targetCluster.getName().equals(clusterName))) || (targetCluster == null))
					it.remove();
			} // else we will not remove anything
		}

		// Turns the remaining topics into the Valid entries shown in the chooser.
		return Valid.Factory.getMBeanValids(most);
	}
}

	/**
	 *  Load a class
	 *
	 *  @param className the name of the class to load
	 */

	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// The checked ClassNotFoundException is rethrown as an Error carrying the same
			// message, so the field initialisers above need no checked-exception handling.
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
	} // end loadClass
}
