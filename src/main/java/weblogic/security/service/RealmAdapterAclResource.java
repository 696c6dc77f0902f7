package weblogic.security.service;

/** A permission of a named ACL of an earlier realm, checked through the realm adapter. */
public class RealmAdapterAclResource extends ResourceBase {

    private static final String[] KEYS = { "type", "acl" };

    public RealmAdapterAclResource(String type, String aclName) {
        super(KEYS, new String[] { type, aclName });
    }

    private RealmAdapterAclResource(String[] values) {
        super(KEYS, values);
    }

    public String getType() {
        return "acl";
    }

    protected ResourceBase newInstance(String[] values) {
        return new RealmAdapterAclResource(values);
    }
}
