package weblogic.security.service;

import java.lang.reflect.Constructor;
import java.net.URL;
import java.security.Permission;
import java.security.PermissionCollection;
import java.security.Permissions;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import weblogic.security.acl.internal.AuthenticatedSubject;

/**
 * The Java permissions that deployed modules grant their own code, taken from the grant
 * statements of their descriptors (policy file syntax, e.g.
 * grant { permission java.io.FilePermission "/tmp/-", "read"; };), keyed by the code's location.
 * WLSPolicy adds them to what the JVM's policy grants. Only the kernel identity may change them.
 */
public final class SupplementalPolicyObject {

    private static final Pattern PERMISSION =
        Pattern.compile("permission\\s+([\\w.$]+)(?:\\s+\"([^\"]*)\")?(?:\\s*,\\s*\"([^\"]*)\")?\\s*;");

    private static final Map policies = new HashMap();

    private SupplementalPolicyObject() {
    }

    public static void setPoliciesFromGrantStatement(AuthenticatedSubject kernelId, URL location,
                                                     String grant, String componentType) {
        setPoliciesFromGrantStatement(kernelId, new String[] { location.toString() }, grant, componentType);
    }

    public static void setPoliciesFromGrantStatement(AuthenticatedSubject kernelId, String[] locations,
                                                     String grant, String componentType) {
        SecurityServiceManager.checkKernelIdentity(kernelId);
        PermissionCollection perms = parse(grant);
        synchronized (policies) {
            for (int i = 0; locations != null && i < locations.length; i++) {
                policies.put(locations[i], perms);
            }
        }
    }

    public static void removePolicies(AuthenticatedSubject kernelId, URL location) {
        removePolicies(kernelId, new String[] { location.toString() });
    }

    public static void removePolicies(AuthenticatedSubject kernelId, String[] locations) {
        SecurityServiceManager.checkKernelIdentity(kernelId);
        synchronized (policies) {
            for (int i = 0; locations != null && i < locations.length; i++) {
                policies.remove(locations[i]);
            }
        }
    }

    /** The permissions granted to code from the location, or null when none were set. */
    static PermissionCollection getPermissions(String location) {
        synchronized (policies) {
            return (PermissionCollection) policies.get(location);
        }
    }

    /** The permissions of a grant statement; one that names an unknown permission class is skipped. */
    static PermissionCollection parse(String grant) {
        Permissions perms = new Permissions();
        if (grant == null) return perms;
        Matcher m = PERMISSION.matcher(grant);
        while (m.find()) {
            try {
                Class c = Class.forName(m.group(1));
                Permission p;
                if (m.group(3) != null) {
                    Constructor k = c.getConstructor(new Class[] { String.class, String.class });
                    p = (Permission) k.newInstance(new Object[] { m.group(2), m.group(3) });
                } else if (m.group(2) != null) {
                    Constructor k = c.getConstructor(new Class[] { String.class });
                    p = (Permission) k.newInstance(new Object[] { m.group(2) });
                } else {
                    p = (Permission) c.newInstance();
                }
                perms.add(p);
            } catch (Exception e) {
                // an unknown or unusable permission class grants nothing
            }
        }
        return perms;
    }
}
