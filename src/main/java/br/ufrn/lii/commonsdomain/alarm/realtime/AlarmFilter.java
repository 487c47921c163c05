/*
 * Holds the criteria an alarm subscriber filters on: which event kinds apply, a severity range
 * given by a low and a high bound, and a list of alarm categories. It is a serializable value
 * object with public getters and setters and a toString that prints all four criteria.
 */
package br.ufrn.lii.commonsdomain.alarm.realtime;

import br.ufrn.lii.commonsdomain.util.Serial;

import java.io.Serializable;
import java.util.List;

public class AlarmFilter implements Serializable {
    
    public static final long serialVersionUID = Serial.ALARM_FILTER.getSerialID();
	private EventType eventType;
    private int lowSeverity;
    private int highSeverity;
    private List<AlarmCategory> alarmCategory;

	/**
	 * Keeps the given objects as they are, with no null or range checks. The list passed as
	 * eventCategory is the very list stored in alarmCategory, so later changes to it show through
	 * this filter.
	 */
	public AlarmFilter(EventType eventType, int lowSeverity, int highSeverity,
			List<AlarmCategory> eventCategory) {
		super();
		this.eventType = eventType;
		this.lowSeverity = lowSeverity;
		this.highSeverity = highSeverity;
		this.alarmCategory = eventCategory;
	}

	public EventType getEventType() {
		return eventType;
	}

	public void setEventType(EventType eventType) {
		this.eventType = eventType;
	}

	public int getLowSeverity() {
		return lowSeverity;
	}

	public void setLowSeverity(int lowSeverity) {
		this.lowSeverity = lowSeverity;
	}

	public int getHighSeverity() {
		return highSeverity;
	}

	public void setHighSeverity(int highSeverity) {
		this.highSeverity = highSeverity;
	}

	public List<AlarmCategory> getAlarmCategory() {
		return alarmCategory;
	}

	public void setAlarmCategory(List<AlarmCategory> eventCategory) {
		this.alarmCategory = eventCategory;
	}

	@Override
	public String toString() {
		StringBuilder str = new StringBuilder();
		str.append("LowSeverity: ").append(this.getLowSeverity()).append(" ");
		str.append("HighSeverity: ").append(this.getHighSeverity()).append(" ");
		str.append("EventType: ").append(this.getEventType()).append(" ");
		str.append("AlarmsCategories: ").append(this.alarmCategory);
		return str.toString();
	}
}
