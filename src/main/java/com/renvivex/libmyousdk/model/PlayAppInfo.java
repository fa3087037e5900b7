package com.renvivex.libmyousdk.model;

/**
 * The gateway's answer about a playing app (json model); only named as a response type.
 */
public class PlayAppInfo {
}
