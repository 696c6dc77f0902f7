package weblogic.security.providers.authentication;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import weblogic.security.Salt;
import weblogic.security.providers.internal.ProviderStore;

/**
 * The users and groups of the default authenticator, in its provider store: a user's password is
 * kept as a salted SHA-1 hash ("{SSHA}" base64 of hash and salt), a group as its members (users or
 * groups) separated by commas.
 */
public final class UserStore {

    private static final String USER = "user.";
    private static final String DESC = "description.";
    private static final String GROUP = "group.";

    private final ProviderStore store;

    public UserStore(ProviderStore store) {
        this.store = store;
    }

    private static String hash(String password, byte[] salt) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            md.update(password.getBytes("UTF-8"));
            md.update(salt);
            byte[] h = md.digest();
            byte[] all = new byte[h.length + salt.length];
            System.arraycopy(h, 0, all, 0, h.length);
            System.arraycopy(salt, 0, all, h.length, salt.length);
            return "{SSHA}" + Base64.getEncoder().encodeToString(all);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e.toString());
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e.toString());
        }
    }

    public boolean userExists(String user) {
        return store.get(USER + user) != null;
    }

    public List listUsers() {
        return store.keys(USER);
    }

    /** The description kept with a user or group, null when none is. */
    public String getDescription(String name) {
        return store.get(DESC + name);
    }

    public void createUser(String user, String password, String description) {
        if (userExists(user)) throw new IllegalArgumentException("User " + user + " already exists");
        setPassword(user, password);
        if (description != null) store.put(DESC + user, description);
    }

    /** Keeps the description of a user or group; a null one is dropped. */
    public void setDescription(String name, String description) {
        if (description == null) store.remove(DESC + name);
        else store.put(DESC + name, description);
    }

    /** Removes a user or group, its description and its memberships. */
    public void remove(String name) {
        store.remove(USER + name);
        store.remove(GROUP + name);
        store.remove(DESC + name);
        for (Iterator i = listGroups().iterator(); i.hasNext(); ) removeMemberFromGroup((String) i.next(), name);
    }

    public void setPassword(String user, String password) {
        if (password == null || password.length() < 8) {
            throw new IllegalArgumentException("A password needs at least 8 characters");
        }
        store.put(USER + user, hash(password, Salt.getRandomBytes(8)));
    }

    /** True when the user exists and the password is the user's. */
    public boolean checkPassword(String user, char[] password) {
        String stored = store.get(USER + user);
        if (stored == null || password == null || !stored.startsWith("{SSHA}")) return false;
        byte[] all = Base64.getDecoder().decode(stored.substring(6));
        byte[] salt = new byte[all.length - 20];
        System.arraycopy(all, 20, salt, 0, salt.length);
        return MessageDigest.isEqual(stored.getBytes(), hash(new String(password), salt).getBytes());
    }

    public boolean groupExists(String group) {
        return store.get(GROUP + group) != null;
    }

    public void createGroup(String group) {
        if (groupExists(group)) throw new IllegalArgumentException("Group " + group + " already exists");
        store.put(GROUP + group, "");
    }

    public List listGroups() {
        return store.keys(GROUP);
    }

    private List members(String group) {
        List l = new ArrayList();
        String m = store.get(GROUP + group);
        if (m == null) return l;
        String[] parts = m.split(",");
        for (int i = 0; i < parts.length; i++) {
            if (parts[i].length() > 0) l.add(parts[i]);
        }
        return l;
    }

    private void setMembers(String group, List members) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < members.size(); i++) {
            if (i > 0) sb.append(',');
            sb.append(members.get(i));
        }
        store.put(GROUP + group, sb.toString());
    }

    public void addMemberToGroup(String group, String member) {
        if (!groupExists(group)) throw new IllegalArgumentException("No group " + group);
        List m = members(group);
        if (!m.contains(member)) {
            m.add(member);
            setMembers(group, m);
        }
    }

    public void removeMemberFromGroup(String group, String member) {
        List m = members(group);
        if (m.remove(member)) setMembers(group, m);
    }

    /** True when the member is in the group, directly or (when recursive) through member groups. */
    public boolean isMember(String group, String member, boolean recursive) {
        return isMember(group, member, recursive, new ArrayList());
    }

    private boolean isMember(String group, String member, boolean recursive, List seen) {
        if (seen.contains(group)) return false;
        seen.add(group);
        List m = members(group);
        if (m.contains(member)) return true;
        if (!recursive) return false;
        for (Iterator i = m.iterator(); i.hasNext(); ) {
            String g = (String) i.next();
            if (groupExists(g) && isMember(g, member, true, seen)) return true;
        }
        return false;
    }

    /** The groups that the user is in, directly or through other groups. */
    public List groupsOf(String user) {
        List l = new ArrayList();
        for (Iterator i = listGroups().iterator(); i.hasNext(); ) {
            String g = (String) i.next();
            if (isMember(g, user, true)) l.add(g);
        }
        return l;
    }
}
