package weblogic.health;

import java.io.Serializable;

/**
 * A health state (0 ok, 1 warning, 2 critical, 3 failed) with the reasons for it.
 */
public class HealthState implements Serializable {
    public static final int HEALTH_OK = 0;
    public static final int HEALTH_WARN = 1;
    public static final int HEALTH_CRITICAL = 2;
    public static final int HEALTH_FAILED = 3;

    private final int state;
    private final String[] reasonCode;

    public HealthState(int state) {
        this(state, new String[0]);
    }

    public HealthState(int state, String reason) {
        this(state, new String[] { reason });
    }

    public HealthState(int state, String[] reasonCode) {
        this.state = state;
        this.reasonCode = reasonCode == null ? new String[0] : reasonCode;
    }

    public int getState() {
        return state;
    }

    public String[] getReasonCode() {
        return reasonCode;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer("HealthState ").append(state);
        for (int i = 0; i < reasonCode.length; i++) sb.append(i == 0 ? ": " : ", ").append(reasonCode[i]);
        return sb.toString();
    }
}
