/*
 * Fallback processor for unmapped command types: logs the content and drops it.
 */
package com.renvivex.obvara.server.module.webcast.handler;

import log.Logger;

class DefaultMessageHandler implements MessageProcessor {

    @Override
    public void handleMessage(int cmdId, String content) {
        Logger.error("DefaultMessageHandler", "Can't handle message:" + content);
    }
}
