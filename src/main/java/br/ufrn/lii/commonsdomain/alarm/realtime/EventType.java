/*
 * Records, as three independent flags, which kinds of event apply: simple, tracking and condition.
 * Any mix may be set, including all or none, and each flag can be changed later through its
 * setter.
 */
package br.ufrn.lii.commonsdomain.alarm.realtime;

import br.ufrn.lii.commonsdomain.util.Serial;

import java.io.Serializable;

public class EventType implements Serializable {
    
    public static final long serialVersionUID = Serial.EVENT_TYPE.getSerialID();
    private boolean simplesEvent;
    private boolean trackingEvent;
    private boolean conditionEvent;

	/**
	 * Arguments come in the order simple, tracking, condition.
	 */
	public EventType(boolean hasSimplesEvent, boolean hasTrackingEvent,
			boolean hasConditionEvent) {
		super();
		this.simplesEvent = hasSimplesEvent;
		this.trackingEvent = hasTrackingEvent;
		this.conditionEvent = hasConditionEvent;
	}

	public boolean isSimplesEvent() {
		return simplesEvent;
	}

	public void setSimplesEvent(boolean simplesEvent) {
		this.simplesEvent = simplesEvent;
	}

	public boolean isTrackingEvent() {
		return trackingEvent;
	}

	public void setTrackingEvent(boolean trackingEvent) {
		this.trackingEvent = trackingEvent;
	}

	public boolean isConditionEvent() {
		return conditionEvent;
	}

	public void setConditionEvent(boolean conditionEvent) {
		this.conditionEvent = conditionEvent;
	}

	@Override
	public String toString() {
		StringBuilder str = new StringBuilder();
		// Prints the flags in the order simple, condition, tracking, which differs from the
		// constructor's order, and ends with a trailing space.
		str.append("SimpleEvent: ").append(this.isSimplesEvent() ? "true" : "false").append(" ");
		str.append("ConditionEvent: ").append(this.isConditionEvent() ? "true" : "false").append(" ");
		str.append("TrackinEvent: ").append(this.isTrackingEvent() ? "true" : "false").append(" ");
		return str.toString();
	}
}
