/*
 * Holds the result of a license check: a code, an authorisation string, remaining days and a
 * state. Helpers count days down and reset the code or the authorisation.
 */
package app.license;

/**
 * 授权信息
 */
public class LicenseInfo {
    private int code = 0;
    /** 授权方式 */
    private String auth;
    /** 剩余天数 */
    private int days;

    private int state;

    private String serialCode, dayOrUnit, response;

    public LicenseInfo(String auth) {
        this.auth = auth;
    }

    /**
     * Days arrive as text. "30" gives 30, while a null or non-numeric value gives 0 because
     * parseInt throws NumberFormatException.
     */
    public LicenseInfo(int code, String auth, String days){
        this.code = code;
        this.auth = auth;
        try {
            this.days = Integer.parseInt(days);
        }catch (NumberFormatException ex){
            this.days = 0;
        }

    }

    /**
     * Stops at zero, and a negative value is left as it is.
     */
    public void consumeDay() {
        if(days > 0) {
            days -= 1;
        }
    }

    public String getAuth() {
        return auth;
    }

    public int getState() {
        return state;
    }

    public int getCode() {
        return code;
    }
    public int getDays() {
        return days;
    }

    public void resetCode() {
        this.code = 0;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void resetAuth() {
        this.auth = "00";
    }

    @Override
    public String toString() {
        return "[code:" + code + ",auth:" + auth + ",days:" + days +
                ",serialCode: " + serialCode + ",dayOrUnit: " +  dayOrUnit + ",response: " + response + "]";
    }
}
