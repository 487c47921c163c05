/*
 * Holds a real-time process variable subscription as the server returns it: its id, name, active
 * flag, refresh rate and deadband. Equality and hashing look only at the id and the name, so two
 * instances differing only in flag, rate or deadband count as the same subscription.
 */
package br.ufrn.lii.commonsdomain;

import br.ufrn.lii.commonsdomain.util.Serial;

import java.io.Serializable;

/**
 * Assinatura de variaveis de processo em tempo-real: o id dado pelo servidor, o nome
 * e os parametros com que foi criada.
 */
public class ProcessVariableSubscription implements Serializable {

    public static final long serialVersionUID = Serial.PROCESS_VARIABLE_SUBSCRIPTION.getSerialID();
    private long subID;
    private String name;
    private boolean active;
    private int refreshRate;
    private float deadband;

    public ProcessVariableSubscription(long subID, String name, boolean active, int refreshRate, float deadband) {
        this.subID = subID;
        this.name = name;
        this.active = active;
        this.refreshRate = refreshRate;
        this.deadband = deadband;
    }

    public long getSubID() {
        return subID;
    }

    public String getName() {
        return name;
    }

    public boolean isActive() {
        return active;
    }

    public int getRefreshRate() {
        return refreshRate;
    }

    public float getDeadband() {
        return deadband;
    }

    @Override
    public int hashCode() {
        int hash = 3;
        // Folds the 64-bit id into an int by xoring its high and low halves; for subID 1 this
        // gives 1, so hash becomes 31 * 3 + 1 = 94 before the name is mixed in.
        hash = 31 * hash + (int) (this.subID ^ (this.subID >>> 32));
        hash = 31 * hash + (this.name != null ? this.name.hashCode() : 0);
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
        final ProcessVariableSubscription other = (ProcessVariableSubscription) obj;
        if (this.subID != other.subID) {
            return false;
        }
        // A null name equals only another null name.
        if ((this.name == null) ? (other.name != null) : !this.name.equals(other.name)) {
            return false;
        }
        return true;
    }
}
