/*
 * Mutable, serializable record of one event, with every field exposed through a plain getter and
 * setter that do no validation. Fields hold Java defaults (null, 0, false) until set. The Date and
 * ArrayList fields keep the exact references they are given and return them as is. Serializing an
 * item also writes every GenericData in the attribute list.
 */
package br.ufrn.lii.commonsdomain.trash;

import br.ufrn.lii.commonsdomain.GenericData;
import br.ufrn.lii.commonsdomain.util.Serial;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class EventItem implements Serializable {

	/**
	 * Takes its stream id, 734, from Serial.EVENT_ITEM.
	 */
	public static final long serialVersionUID = Serial.EVENT_ITEM.getSerialID();
	
	/**
	 * The numeric state and its text form in newStateStr are set separately, and nothing keeps
	 * them consistent.
	 */
	private short newState;
	private String newStateStr;
	private String tag;
	private Date time;
	private String message;
	private int eventType;
	private String eventCategory;
	private int severity;
	private String conditionName;
	private String subconditionName;
	/**
	 * As with the state, quality and qualityStr are independent fields that callers must keep in
	 * step themselves.
	 */
	private int quality;
	private String qualityStr;
	private boolean ackRequired;
	private Date activeTime;
	/**
	 * Declared as ArrayList rather than List, so callers must supply an ArrayList; it stays null
	 * until setEventAttributes is called.
	 */
	private ArrayList<GenericData> eventAttributes;
	private String actorID;

	public boolean isAckRequired() {
		return ackRequired;
	}

	public void setAckRequired(boolean ackRequired) {
		this.ackRequired = ackRequired;
	}

	public Date getActiveTime() {
		return activeTime;
	}

	/**
	 * Stores the caller's Date object, so later changes to it by the caller show in this item.
	 */
	public void setActiveTime(Date activeTime) {
		this.activeTime = activeTime;
	}

	public String getActorID() {
		return actorID;
	}

	public void setActorID(String actorID) {
		this.actorID = actorID;
	}

	public String getConditionName() {
		return conditionName;
	}

	public void setConditionName(String conditionName) {
		this.conditionName = conditionName;
	}

	/**
	 * Returns the stored list itself, so adding or removing elements through it changes this item.
	 */
	public ArrayList<GenericData> getEventAttributes() {
		return eventAttributes;
	}

	public void setEventAttributes(ArrayList<GenericData> eventAttributes) {
		this.eventAttributes = eventAttributes;
	}

	public String getEventCategory() {
		return eventCategory;
	}

	public void setEventCategory(String eventCategory) {
		this.eventCategory = eventCategory;
	}

	public int getEventType() {
		return eventType;
	}

	public void setEventType(int eventType) {
		this.eventType = eventType;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public short getNewState() {
		return newState;
	}

	public void setNewState(short newState) {
		this.newState = newState;
	}

	public int getQuality() {
		return quality;
	}

	public void setQuality(int quality) {
		this.quality = quality;
	}

	public String getQualityStr() {
		return qualityStr;
	}

	public void setQualityStr(String qualityStr) {
		this.qualityStr = qualityStr;
	}

	public int getSeverity() {
		return severity;
	}

	public void setSeverity(int severity) {
		this.severity = severity;
	}

	public String getSubconditionName() {
		return subconditionName;
	}

	public void setSubconditionName(String subconditionName) {
		this.subconditionName = subconditionName;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public Date getTime() {
		return time;
	}

	public void setTime(Date time) {
		this.time = time;
	}

	public String getNewStateStr() {
		return newStateStr;
	}

	public void setNewStateStr(String newStateStr) {
		this.newStateStr = newStateStr;
	}
	
}
