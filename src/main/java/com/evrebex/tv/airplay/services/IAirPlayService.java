/*
 * Joins all five service contracts into one type and adds setupRemote, which takes a session's
 * remote-control identifiers.
 */
package com.evrebex.tv.airplay.services;

public interface IAirPlayService extends IAirPlayMirrorService, IAirPlayAirtunesService, IAirPlayPhotoService, IAirPlayVideoService, IAirPlayAudioService {
    void setupRemote(String sessionId, String dmapTagOfActiveRemote, String dacpId);
}
