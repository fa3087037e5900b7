package com.renvivex.libmyousdk.model;

/**
 * The gateway's answer about a resource update (json model); only named as a response type.
 */
public class ResourceUpdateInfo {
}
