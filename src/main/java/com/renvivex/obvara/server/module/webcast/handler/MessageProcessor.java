/*
 * Processes one command, given its id and the full raw JSON content.
 */
package com.renvivex.obvara.server.module.webcast.handler;

interface MessageProcessor {

    void handleMessage(int cmdId, String content);

}
