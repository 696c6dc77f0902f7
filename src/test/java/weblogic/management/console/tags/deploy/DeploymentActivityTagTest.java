package weblogic.management.console.tags.deploy;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.servlet.jsp.tagext.Tag;

import org.junit.Test;

import weblogic.management.console.catalog.Catalog;
import weblogic.servlet.jsp.PageContextImpl;

/** The deployment activity table on a page whose request already holds its catalog. */
public class DeploymentActivityTagTest {

  /** With neither an application nor a component set, the tag prints nothing and the page goes on. */
  @Test
  public void noApplicationOrComponentPrintsNothing() throws Exception {
    final Object catalog = Proxy.newProxyInstance(Catalog.class.getClassLoader(), new Class[] { Catalog.class },
      new InvocationHandler() {
        public Object invoke(Object p, Method m, Object[] a) {
          return null;
        }
      });
    DeploymentActivityTag tag = new DeploymentActivityTag();
    tag.setPageContext(new PageContextImpl() {
      public Object getAttribute(String name, int scope) {
        return catalog;
      }
    });
    assertEquals(Tag.EVAL_PAGE, tag.doStartTag());
  }
}
