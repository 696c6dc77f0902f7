package weblogic.security.service;

/** The lockout state of a user that one server of a cluster sends the others. */
public class SecurityMessage implements java.io.Serializable {

    private final UserLockoutManager.Record record;

    public SecurityMessage(UserLockoutManager.Record record) {
        this.record = record;
    }

    /** The number the state carries: later states of a user have higher numbers. */
    public int nextSeqNo() {
        return record.seqNo;
    }

    public UserLockoutManager.Record record() {
        return record;
    }
}
