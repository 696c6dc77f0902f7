package weblogic.wtc.jatmi;

/**
 * One user of a user file: the principal name and its uid/gid application key.
 */
class UserRec {
    private final String userName;
    private final int appKey;

    UserRec(String userName, int appKey) {
        this.userName = userName;
        this.appKey = appKey;
    }

    String getUserName() {
        return userName;
    }

    int getAppKey() {
        return appKey;
    }
}
