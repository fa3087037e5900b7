/*
 * Builds CtcpPackage packets with fixed header values (version 1, no padding, format 1, payload
 * type 2, length 39) and caller-supplied index, size and counters. copyPackage carries over the
 * index, size, render and sender values from an existing packet and takes new receiver values.
 */
package com.renvivex.obvara.server.module.base.util;

import com.renvivex.obvara.protocol.ctcp.CtcpPackage;

public abstract class CtcpPackets {
    public static CtcpPackage createPackage(int index, int packageSize, int renderTp, long senderOC, int receiverTP, int receiverPC, long receiverOC) {
        CtcpPackage mAckPackage = new CtcpPackage();
        mAckPackage.setVersion(1);
        mAckPackage.setPadding(false);
        mAckPackage.setFmt(1);
        mAckPackage.setPayloadType(2);
        // The length stays at 39 whatever field values are passed.
        mAckPackage.setLength(39);
        mAckPackage.setIndex(index);
        mAckPackage.setPackageSize(packageSize);
        mAckPackage.setRenderTp(renderTp);
        mAckPackage.setSenderOC(senderOC);
        mAckPackage.setReceiverTP(receiverTP);
        mAckPackage.setReceiverPC(receiverPC);
        mAckPackage.setReceiverOC(receiverOC);
        return mAckPackage;
    }

    public static CtcpPackage copyPackage(CtcpPackage ctcpPackage, int receiverTP, int receiverPC, long receiverOC) {
        return createPackage(ctcpPackage.getIndex(), ctcpPackage.getPackageSize(), ctcpPackage.getRenderTp(), ctcpPackage.getSenderOC(), receiverTP, receiverPC, receiverOC);
    }

    public CtcpPackets() {
    }
}
