package com.renvivex.libmyousdk.model;

/**
 * What an update check answers: whether there is an update, the policy it came under and where to
 * download it.
 */
public interface IUpdateInfo {
    boolean isHasUpdate();

    String getPolicyId();

    String getDownloadUrl();
}
