/*
 * Holds an event type that carries the requested screen on/off state.
 */
package com.renvivex.sdk.event;

public class InterceptorEvent {
    /**
     * 亮屏/黑屏状态
     */
    public static class SetScreenStatus {
        public boolean isOn;
        
        public SetScreenStatus(boolean isOn){
            this.isOn = isOn;
        }
    }
}
