package com.renvivex.obvara.protocol.ctcp;

/**
 * One CTCP feedback packet about a received video frame (index, size, render time and the sender
 * and receiver counters). On the wire (39 bytes): version (2 bits), padding (1 bit), fmt (5 bits),
 * payload type and length (one byte each), then index, packageSize and renderTp (int), senderOC
 * (long), receiverTP and receiverPC (int), receiverOC (long). fromIp is the source kept while no
 * listener is registered; it is not sent.
 */
public class CtcpPackage {
    private int version;
    private boolean padding;
    private int fmt;
    private int payloadType;
    private int length;
    private int index;
    private int packageSize;
    private int renderTp;
    private long senderOC;
    private int receiverTP;
    private int receiverPC;
    private long receiverOC;
    private String fromIp;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public boolean isPadding() {
        return padding;
    }

    public void setPadding(boolean padding) {
        this.padding = padding;
    }

    public int getFmt() {
        return fmt;
    }

    public void setFmt(int fmt) {
        this.fmt = fmt;
    }

    public int getPayloadType() {
        return payloadType;
    }

    public void setPayloadType(int payloadType) {
        this.payloadType = payloadType;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getPackageSize() {
        return packageSize;
    }

    public void setPackageSize(int packageSize) {
        this.packageSize = packageSize;
    }

    public int getRenderTp() {
        return renderTp;
    }

    public void setRenderTp(int renderTp) {
        this.renderTp = renderTp;
    }

    public long getSenderOC() {
        return senderOC;
    }

    public void setSenderOC(long senderOC) {
        this.senderOC = senderOC;
    }

    public int getReceiverTP() {
        return receiverTP;
    }

    public void setReceiverTP(int receiverTP) {
        this.receiverTP = receiverTP;
    }

    public int getReceiverPC() {
        return receiverPC;
    }

    public void setReceiverPC(int receiverPC) {
        this.receiverPC = receiverPC;
    }

    public long getReceiverOC() {
        return receiverOC;
    }

    public void setReceiverOC(long receiverOC) {
        this.receiverOC = receiverOC;
    }

    public String getFromIp() {
        return fromIp;
    }

    public void setFromIp(String fromIp) {
        this.fromIp = fromIp;
    }

    @Override
    public String toString() {
        return "CtcpPackage{" + "version=" + version + ", padding=" + padding + ", fmt=" + fmt
                + ", payloadType=" + payloadType + ", length=" + length + ", index=" + index
                + ", packageSize=" + packageSize + ", renderTp=" + renderTp
                + ", senderOC=" + senderOC + ", receiverTP=" + receiverTP
                + ", receiverPC=" + receiverPC + ", receiverOC=" + receiverOC + ", fromIp=" + fromIp + "}";
    }
}
