/*
 * Exercises the default authenticator, role mapper and authorizer directly, without a running
 * server. mbean makes proxy configuration MBeans, login runs a JAAS LoginContext over the
 * authenticator's own login module, and domain seeds users and groups once for the class through
 * UserStore. Data is found by provider name, not by proxy instance: each test makes fresh proxies
 * and an authenticator that is initialized afterwards, and it still sees the users and groups
 * seeded earlier.
 */
package weblogic.security.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Map;

import javax.security.auth.Subject;
import javax.security.auth.login.AppConfigurationEntry;
import javax.security.auth.login.Configuration;
import javax.security.auth.login.FailedLoginException;
import javax.security.auth.login.LoginContext;

import org.junit.BeforeClass;
import org.junit.Test;

import weblogic.management.security.ProviderMBean;
import weblogic.management.security.RealmMBean;
import weblogic.security.SimpleCallbackHandler;
import weblogic.security.principal.WLSGroupImpl;
import weblogic.security.principal.WLSUserImpl;
import weblogic.security.providers.authentication.DefaultAuthenticationProviderImpl;
import weblogic.security.providers.authentication.DefaultAuthenticatorMBean;
import weblogic.security.providers.authentication.UserStore;
import weblogic.security.providers.authorization.DefaultAuthorizationProviderImpl;
import weblogic.security.providers.authorization.DefaultAuthorizerMBean;
import weblogic.security.providers.authorization.DefaultRoleMapperImpl;
import weblogic.security.providers.authorization.DefaultRoleMapperMBean;
import weblogic.security.providers.internal.ProviderStore;
import weblogic.security.service.ServerResource;
import weblogic.security.service.URLResource;
import weblogic.security.spi.Direction;
import weblogic.security.spi.Result;

/** The rules of the realm's own providers: passwords, groups, roles per resource, policies. */
public class DefaultProvidersTest {

    /**
     * Returns a proxy of the given MBean interface that answers getName, getDescription (both the
     * given name), getRealm and getControlFlag ("REQUIRED"). Any other getter throws
     * UnsupportedOperationException, so a provider that needs more configuration fails loudly.
     */
    private static ProviderMBean mbean(Class type, final String name) {
        // The realm proxy answers only getName, with "myrealm".
        final RealmMBean realm = (RealmMBean) Proxy.newProxyInstance(RealmMBean.class.getClassLoader(),
            new Class[] { RealmMBean.class }, new InvocationHandler() {
                public Object invoke(Object p, Method m, Object[] a) {
                    if (m.getName().equals("getName")) return "myrealm";
                    throw new UnsupportedOperationException(m.getName());
                }
            });
        return (ProviderMBean) Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type },
            new InvocationHandler() {
                public Object invoke(Object p, Method m, Object[] a) {
                    if (m.getName().equals("getName")) return name;
                    if (m.getName().equals("getRealm")) return realm;
                    if (m.getName().equals("getDescription")) return name;
                    if (m.getName().equals("getControlFlag")) return "REQUIRED";
                    throw new UnsupportedOperationException(m.getName());
                }
            });
    }

    private static Subject login(final DefaultAuthenticationProviderImpl atn, String user, String password)
        throws Exception {
        // This Configuration returns the authenticator's login module entry for any application
        // name. The name "myrealm" passed to the LoginContext therefore selects that module.
        Configuration conf = new Configuration() {
            public AppConfigurationEntry[] getAppConfigurationEntry(String name) {
                return new AppConfigurationEntry[] { atn.getLoginModuleConfiguration() };
            }
        };
        // SimpleCallbackHandler supplies the user name and password. lc.login throws on a bad
        // login, otherwise the given Subject comes back filled with principals.
        LoginContext lc = new LoginContext("myrealm", new Subject(), new SimpleCallbackHandler(user, password), conf);
        lc.login();
        return lc.getSubject();
    }

    @BeforeClass
    public static void domain() throws Exception {
        // Points weblogic.RootDirectory at a new empty temporary directory before any provider or
        // store is made.
        System.setProperty("weblogic.RootDirectory", Files.createTempDirectory("mydomain").toString());
        ProviderMBean atnBean = mbean(DefaultAuthenticatorMBean.class, "DefaultAuthenticator");
        // These users and groups persist for the whole class, and both tests log in against them.
        UserStore users = new UserStore(ProviderStore.forProvider(atnBean));
        users.createUser("system", "gatekeeper1", "administrator");
        users.createUser("joe", "joepassword", null);
        users.createGroup("Administrators");
        users.createGroup("Staff");
        // joe belongs to Staff and system to Administrators; those memberships decide the roles
        // and policies checked later.
        users.addMemberToGroup("Staff", "joe");
        users.addMemberToGroup("Administrators", "system");
    }

    @Test
    public void loginChecksPasswordAndAddsUserAndNestedGroups() throws Exception {
        DefaultAuthenticationProviderImpl atn = new DefaultAuthenticationProviderImpl();
        atn.initialize(mbean(DefaultAuthenticatorMBean.class, "DefaultAuthenticator"), null);
        // A second UserStore over the same provider store adds a group after the authenticator is
        // initialized. The login below still sees it, so group lookups happen at login time.
        UserStore users = new UserStore(ProviderStore.forProvider(mbean(DefaultAuthenticatorMBean.class, "DefaultAuthenticator")));
        users.createGroup("Everyone");
        // A group is made a member of another group here: Everyone contains Staff, so joe reaches
        // Everyone only through Staff.
        users.addMemberToGroup("Everyone", "Staff");

        Subject s = login(atn, "joe", "joepassword");
        assertTrue(s.getPrincipals().contains(new WLSUserImpl("joe")));
        assertTrue(s.getPrincipals().contains(new WLSGroupImpl("Staff")));
        assertTrue(s.getPrincipals().contains(new WLSGroupImpl("Everyone")));
        assertFalse(s.getPrincipals().contains(new WLSGroupImpl("Administrators")));
        try {
            login(atn, "joe", "wrongpassword");
            fail("wrong password accepted");
        } catch (FailedLoginException expected) {
        }
        try {
            login(atn, "nobody", "joepassword");
            fail("unknown user accepted");
        } catch (FailedLoginException expected) {
        }
        try {
            // A five-character password is refused with IllegalArgumentException, while the
            // eleven-character "joepassword" was accepted when the user was created.
            users.setPassword("joe", "short");
            fail("short password accepted");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void rolesApplyFromParentsAndPoliciesDecide() throws Exception {
        DefaultAuthenticationProviderImpl atn = new DefaultAuthenticationProviderImpl();
        atn.initialize(mbean(DefaultAuthenticatorMBean.class, "DefaultAuthenticator"), null);
        DefaultRoleMapperImpl roles = new DefaultRoleMapperImpl();
        roles.initialize(mbean(DefaultRoleMapperMBean.class, "DefaultRoleMapper"), null);
        DefaultAuthorizationProviderImpl atz = new DefaultAuthorizationProviderImpl();
        atz.initialize(mbean(DefaultAuthorizerMBean.class, "DefaultAuthorizer"), null);

        // system gets Admin on the boot resource without any role deployed in this class, so that
        // role comes from the role mapper's own setup.
        Subject admin = login(atn, "system", "gatekeeper1");
        Subject joe = login(atn, "joe", "joepassword");
        ServerResource boot = new ServerResource(null, "myserver", "boot");

        Map adminRoles = roles.getRoles(admin, boot, null);
        assertTrue(adminRoles.containsKey("Admin"));
        assertSame(Result.PERMIT, atz.isAccessAllowed(admin, adminRoles, boot, null, Direction.ONCE));
        Map joeRoles = roles.getRoles(joe, boot, null);
        assertFalse(joeRoles.containsKey("Admin"));
        assertSame(Result.DENY, atz.isAccessAllowed(joe, joeRoles, boot, null, Direction.ONCE));

        // a web application's role and its policy on a URL pattern, seen from a request below it
        URLResource app = new URLResource("shop", "/shop", null, null, null);
        URLResource page = new URLResource("shop", "/shop", "/cart/*", null, null);
        URLResource get = new URLResource("shop", "/shop", "/cart/*", "GET", null);
        // The role is deployed on app and the policy on page, but both are looked up from get. joe
        // gets buyer through Staff, and the policy that requires buyer lets him in.
        roles.deployRole(app, "buyer", new String[] { "Staff" });
        atz.deployPolicy(page, new String[] { "buyer" });
        joeRoles = roles.getRoles(joe, get, null);
        assertTrue(joeRoles.containsKey("buyer"));
        assertSame(Result.PERMIT, atz.isAccessAllowed(joe, joeRoles, get, null, Direction.ONCE));
        // system is not in Staff and so lacks buyer; being Admin does not satisfy a policy that
        // names only buyer.
        assertSame(Result.DENY, atz.isAccessAllowed(admin, roles.getRoles(admin, get, null), get, null, Direction.ONCE));
        // Neither /index.html nor its parents carry a policy, and with no policy found the
        // authorizer permits.
        assertSame("an unprotected resource is open", Result.PERMIT,
                   atz.isAccessAllowed(joe, joeRoles, new URLResource("shop", "/shop", "/index.html", null, null),
                                       null, Direction.ONCE));
        // Removing both the policy and the role leaves no deployed state behind, and the role
        // check then shows buyer gone.
        atz.undeployPolicy(page);
        roles.undeployRole(app, "buyer");
        assertEquals(false, roles.getRoles(joe, get, null).containsKey("buyer"));
    }
}
