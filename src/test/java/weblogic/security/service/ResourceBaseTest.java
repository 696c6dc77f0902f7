/*
 * Checks the text names that EJBResource and ServerResource give themselves and the parent chains
 * built from them. The name lists only the values that are set, and each parent drops the last set
 * value.
 */
package weblogic.security.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import weblogic.security.spi.Resource;

/** The names that policies and roles of resources are stored under, and the parents they inherit from. */
public class ResourceBaseTest {

    @Test
    public void nameSkipsUnsetValuesAndParentsDropTheLastSetValue() {
        // Six values are set here, and the signature is printed in brackets with its types
        // separated by commas.
        EJBResource r = new EJBResource("app", "ejbs.jar", "Cart", "buy", "Remote", new String[] { "int", "java.lang.String" });
        assertEquals("type=<ejb>, application=app, module=ejbs.jar, ejb=Cart, method=buy, methodInterface=Remote,"
                     + " signature=[int,java.lang.String]", r.toString());
        Resource p = r.getParentResource();
        assertEquals("type=<ejb>, application=app, module=ejbs.jar, ejb=Cart, method=buy, methodInterface=Remote",
                     p.toString());
        // The chain holds parents with 5, 4, 3, 2, 1 and 0 values, six in all. A depth of 6
        // therefore shows the resource with no values set is still a parent, and only its own
        // parent is null.
        int depth = 1;
        while ((p = p.getParentResource()) != null) depth++;
        assertEquals(6, depth);

        // The null first argument is not printed, leaving "server=myserver, action=boot".
        ServerResource s = new ServerResource(null, "myserver", "boot");
        assertEquals("type=<svr>, server=myserver, action=boot", s.toString());
        assertEquals("type=<svr>, server=myserver", s.getParentResource().toString());
        // With no values set there is nothing left to drop, so the parent is null.
        assertNull(new ServerResource(null, null, null).getParentResource());
    }
}
