package weblogic.security.service;

/** An administrative task of a category (Configuration, UserLockout, ...). */
public class AdminResource extends ResourceBase {

    private static final String[] KEYS = { "category", "realm", "action" };

    public AdminResource(String category, String realm, String action) {
        super(KEYS, new String[] { category, realm, action });
    }

    private AdminResource(String[] values) {
        super(KEYS, values);
    }

    public String getType() {
        return "adm";
    }

    protected ResourceBase newInstance(String[] values) {
        return new AdminResource(values);
    }
}
