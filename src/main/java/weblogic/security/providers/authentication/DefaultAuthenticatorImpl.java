package weblogic.security.providers.authentication;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.management.JMException;
import javax.management.modelmbean.RequiredModelMBean;

import weblogic.security.providers.internal.ProviderStore;

/**
 * What the default authenticator's MBean does besides keeping its attributes: it lists the users
 * and groups of its store through cursors (a name that listUsers, listGroups or listMemberGroups
 * gives, read with haveCurrent, getCurrentName and advance, released with close), reads their
 * descriptions, creates and removes them, sets their descriptions and passwords and changes the
 * members of its groups.
 */
public class DefaultAuthenticatorImpl {

    private final RequiredModelMBean mbean;
    /** The names each open cursor has still to give, by cursor. */
    private final Map cursors = new HashMap();
    private int opened;

    public DefaultAuthenticatorImpl(RequiredModelMBean mbean) {
        this.mbean = mbean;
    }

    private UserStore store() throws JMException {
        return new UserStore(ProviderStore.forMBean(mbean));
    }

    /** A cursor over the names that match the wildcard (* any characters), at most max (0: all). */
    private synchronized String open(List names, String wildcard, int max) {
        Pattern p = Pattern.compile(wildcard == null ? ".*"
                                    : ("\\Q" + wildcard + "\\E").replace("*", "\\E.*\\Q"));
        LinkedList found = new LinkedList();
        for (Iterator i = names.iterator(); i.hasNext() && (max <= 0 || found.size() < max); ) {
            String name = (String) i.next();
            if (p.matcher(name).matches()) found.add(name);
        }
        String cursor = "cursor" + (++opened);
        cursors.put(cursor, found);
        return cursor;
    }

    private synchronized LinkedList names(String cursor) {
        LinkedList l = (LinkedList) cursors.get(cursor);
        if (l == null) throw new IllegalArgumentException("No open cursor " + cursor);
        return l;
    }

    public String listUsers(String nameWildcard, int maximumToReturn) throws JMException {
        return open(store().listUsers(), nameWildcard, maximumToReturn);
    }

    public String listGroups(String groupNameWildcard, int maximumToReturn) throws JMException {
        return open(store().listGroups(), groupNameWildcard, maximumToReturn);
    }

    /** A cursor over the groups that the user or group is a direct member of. */
    public String listMemberGroups(String memberUserOrGroupName) throws JMException {
        UserStore store = store();
        List groups = new LinkedList();
        for (Iterator i = store.listGroups().iterator(); i.hasNext(); ) {
            String group = (String) i.next();
            if (store.isMember(group, memberUserOrGroupName, false)) groups.add(group);
        }
        return open(groups, null, 0);
    }

    public void addMemberToGroup(String groupName, String memberUserOrGroupName) throws JMException {
        store().addMemberToGroup(groupName, memberUserOrGroupName);
    }

    public void removeMemberFromGroup(String groupName, String memberUserOrGroupName) throws JMException {
        store().removeMemberFromGroup(groupName, memberUserOrGroupName);
    }

    public boolean haveCurrent(String cursor) {
        return !names(cursor).isEmpty();
    }

    public String getCurrentName(String cursor) {
        return (String) names(cursor).getFirst();
    }

    public void advance(String cursor) {
        names(cursor).removeFirst();
    }

    public synchronized void close(String cursor) {
        cursors.remove(cursor);
    }

    public String getUserDescription(String userName) throws JMException {
        return store().getDescription(userName);
    }

    public String getGroupDescription(String groupName) throws JMException {
        return store().getDescription(groupName);
    }

    public boolean userExists(String userName) throws JMException {
        return store().userExists(userName);
    }

    public void createUser(String userName, String password, String description) throws JMException {
        store().createUser(userName, password, description);
    }

    public void removeUser(String userName) throws JMException {
        store().remove(userName);
    }

    public void setUserDescription(String userName, String description) throws JMException {
        store().setDescription(userName, description);
    }

    public void resetUserPassword(String userName, String newPassword) throws JMException {
        store().setPassword(userName, newPassword);
    }

    public boolean groupExists(String groupName) throws JMException {
        return store().groupExists(groupName);
    }

    public void createGroup(String groupName, String description) throws JMException {
        store().createGroup(groupName);
        store().setDescription(groupName, description);
    }

    public void setGroupDescription(String groupName, String description) throws JMException {
        store().setDescription(groupName, description);
    }

    public void removeGroup(String groupName) throws JMException {
        store().remove(groupName);
    }
}
