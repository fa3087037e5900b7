package com.renvivex.obvara.protocol;

/**
 * Reply to a request: resultType 1 accepts, a negative value refuses with failReason.
 */
public class BaseResponse extends Message {
    private int resultType;
    private String failReason;

    public int getResultType() {
        return resultType;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public String getFailReason() {
        return failReason;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    @Override
    public String toString() {
        return super.toString() + " BaseResponse{" + "resultType=" + resultType
                + ", failReason=" + failReason + "}";
    }
}
