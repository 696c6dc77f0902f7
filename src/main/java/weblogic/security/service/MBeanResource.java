package weblogic.security.service;

/** An attribute or operation of a management MBean, by the kind of access asked for. */
public class MBeanResource extends ResourceBase {

    /** The kinds of access to an MBean; compared by reference. */
    public static final class ActionType {
        public static final ActionType FIND = new ActionType("find");
        public static final ActionType READ = new ActionType("read");
        public static final ActionType WRITE = new ActionType("write");
        public static final ActionType EXECUTE = new ActionType("execute");
        public static final ActionType REGISTER = new ActionType("register");
        public static final ActionType UNREGISTER = new ActionType("unregister");

        private final String name;

        private ActionType(String name) {
            this.name = name;
        }

        public String toString() {
            return name;
        }
    }

    private static final String[] KEYS = { "mbeanType", "action", "target" };

    public MBeanResource(String mbeanType, ActionType action, String target) {
        super(KEYS, new String[] { mbeanType, action == null ? null : action.toString(), target });
    }

    private MBeanResource(String[] values) {
        super(KEYS, values);
    }

    public String getType() {
        return "mbean";
    }

    protected ResourceBase newInstance(String[] values) {
        return new MBeanResource(values);
    }
}
