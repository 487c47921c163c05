/*
 * Describes one real-time alarm and event category by id and description, with value equality on
 * both so categories can serve as keys and be compared after crossing RMI.
 */
package br.ufrn.lii.commonsdomain.alarm.realtime;

import br.ufrn.lii.commonsdomain.util.Serial;

import java.io.Serializable;

/**
 * Categoria de alarmes e eventos do servidor em tempo-real.
 */
public class AlarmCategory implements Serializable {

    public static final long serialVersionUID = Serial.ALARM_CATEGORY.getSerialID();
    private int id;
    private String description;

	public AlarmCategory(int id, String description) {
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
		// For id 2 this step gives 31 * 3 + 2 = 95 before the description's hash is mixed in.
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
		final AlarmCategory other = (AlarmCategory) obj;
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
