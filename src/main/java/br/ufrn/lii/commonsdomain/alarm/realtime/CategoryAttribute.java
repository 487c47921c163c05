/*
 * Describes one attribute that alarms and events of a category can carry, by id and description,
 * with value equality on both; main uses it as a HashMap key when mapping attributes to output
 * fields.
 */
package br.ufrn.lii.commonsdomain.alarm.realtime;

import br.ufrn.lii.commonsdomain.util.Serial;

import java.io.Serializable;

/**
 * Atributo que os alarmes e eventos de uma categoria podem carregar.
 */
public class CategoryAttribute implements Serializable {

    public static final long serialVersionUID = Serial.CATEGORY_ATTRIBUTES.getSerialID();
    private int id;
    private String description;

	public CategoryAttribute(int id, String description) {
		super();
		this.id = id;
		this.description = description;
	}

	public int getId() {
		return id;
	}

	public String getDescription() {
		return description;
	}

	@Override
	public int hashCode() {
		int hash = 3;
		// For id 5 this step gives 31 * 3 + 5 = 98 before the description's hash is mixed in.
		hash = 31 * hash + this.id;
		hash = 31 * hash + (this.description != null ? this.description.hashCode() : 0);
		return hash;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final CategoryAttribute other = (CategoryAttribute) obj;
		if (this.id != other.id) {
			return false;
		}
		// Two null descriptions are equal; null and non-null are not.
		if ((this.description == null) ? (other.description != null) : !this.description.equals(other.description)) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		StringBuilder str = new StringBuilder();
		str.append("Id: ").append(this.getId()).append(" ");
		str.append("Description: ").append(this.getDescription());
		return str.toString();
	}
}
