/*
 * Pairs one alarm category with a map from category attributes to output fields, as a serializable
 * holder with getters, setters and a toString.
 */
package br.ufrn.lii.commonsdomain.alarm.realtime;

import br.ufrn.lii.commonsdomain.alarm.Field;
import br.ufrn.lii.commonsdomain.util.Serial;

import java.io.Serializable;
import java.util.Map;

public class CategoryGroup implements Serializable {
    
    public static final long serialVersionUID = Serial.CATEGORY_GROUP.getSerialID();
    private AlarmCategory alarmCategory;
    private Map<CategoryAttribute, Field> outputFields;

	/**
	 * Leaves both fields null, and only code inside this class can call it.
	 */
	private CategoryGroup() {
	}

	/**
	 * Stores the caller's map itself rather than a copy, so later changes to that map are seen
	 * here.
	 */
	public CategoryGroup(AlarmCategory alarmCategory,
			Map<CategoryAttribute, Field> outputFields) {
		super();
		this.alarmCategory = alarmCategory;
		this.outputFields = outputFields;
	}

	public AlarmCategory getAlarmCategory() {
		return alarmCategory;
	}

	public void setAlarmCategory(AlarmCategory alarmCategory) {
		this.alarmCategory = alarmCategory;
	}

	public Map<CategoryAttribute, Field> getOutputFields() {
		return outputFields;
	}

	public void setOutputFields(Map<CategoryAttribute, Field> outputFields) {
		this.outputFields = outputFields;
	}

	@Override
	public String toString() {
		StringBuilder str = new StringBuilder();
		str.append("AlarmCategory: ").append(this.getAlarmCategory()).append(" ");
		str.append("OutputFields: ").append(this.getOutputFields()).append(" ");
		return str.toString();
	}
}
