/*
 * Turns an event object into a fastjson string plus the object's runtime class. Together these are
 * enough to parse the JSON back into an instance of that class.
 */
package com.renvivex.sdk.internal.command.common;

import com.alibaba.fastjson.JSON;
import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdPostEvent implements SDKParsable {

	private String eventJson;
	private Class eventType;

	private CmdPostEvent() {
	}

	public CmdPostEvent(Object event) {
		this();
		this.eventJson = JSON.toJSONString(event);
		// Throws NullPointerException for a null event, because getClass() is called on it.
		this.eventType = event.getClass();
	}

	public String getEventJson() {
		return eventJson;
	}

	public Class<?> getEventType() {
		return eventType;
	}

	public void setEventJson(String eventJson) {
		this.eventJson = eventJson;
	}

	public void setEventType(Class<?> eventType) {
		this.eventType = eventType;
	}
}
