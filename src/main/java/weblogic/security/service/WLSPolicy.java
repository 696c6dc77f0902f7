package weblogic.security.service;

import java.security.CodeSource;
import java.security.Permission;
import java.security.PermissionCollection;
import java.security.Permissions;
import java.security.Policy;
import java.security.ProtectionDomain;
import java.util.Enumeration;

/**
 * The Java security policy of a server run with a security manager: what the JVM's policy grants,
 * plus the permissions that deployed modules grant their code (SupplementalPolicyObject).
 */
public class WLSPolicy extends Policy {

    private Policy base;

    /** Installs this policy in front of the one in force. */
    public void init() {
        base = Policy.getPolicy();
        Policy.setPolicy(this);
    }

    public PermissionCollection getPermissions(CodeSource cs) {
        Permissions all = new Permissions();
        if (base != null) add(all, base.getPermissions(cs));
        if (cs != null && cs.getLocation() != null) {
            add(all, SupplementalPolicyObject.getPermissions(cs.getLocation().toString()));
        }
        return all;
    }

    public PermissionCollection getPermissions(ProtectionDomain domain) {
        Permissions all = new Permissions();
        if (base != null) add(all, base.getPermissions(domain));
        add(all, getPermissions(domain.getCodeSource()));
        return all;
    }

    public boolean implies(ProtectionDomain domain, Permission permission) {
        if (base != null && base.implies(domain, permission)) return true;
        CodeSource cs = domain.getCodeSource();
        if (cs == null || cs.getLocation() == null) return false;
        PermissionCollection extra = SupplementalPolicyObject.getPermissions(cs.getLocation().toString());
        return extra != null && extra.implies(permission);
    }

    public void refresh() {
        if (base != null) base.refresh();
    }

    private static void add(Permissions to, PermissionCollection from) {
        if (from == null) return;
        for (Enumeration e = from.elements(); e.hasMoreElements(); ) {
            to.add((Permission) e.nextElement());
        }
    }
}
