/*
 * Names a subscription by a numeric id and a name, and carries the SubscriptionParameter settings
 * that go with it. Identity is the id and name pair: equals and hashCode both use only those two,
 * so subscriptions that differ only in parameters count as equal and hash alike.
 */
package br.ufrn.lii.commonsdomain.alarm.realtime;

import br.ufrn.lii.commonsdomain.util.Serial;

import java.io.Serializable;

public class AlarmSubscription implements Serializable {
    
    public static final long serialVersionUID = Serial.ALARM_SUBSCRIPTION.getSerialID();
    private long subID;
    private String name;
    private SubscriptionParameter parameter;
    
    public AlarmSubscription(long subID, String name, SubscriptionParameter parameter) {
        this.subID = subID;
        this.name = name;
        this.parameter = parameter;
    }

    public String getName() {
        return name;
    }

    public long getSubID() {
        return subID;
    }

    public SubscriptionParameter getParameter() {
        return parameter;
    }
    
    @Override
    public int hashCode() {
        int hash = 3;
        // Folds the 64-bit id into an int by XOR-ing its high and low halves. For subID 5 and a
        // null name the hash is 31*3+5 = 98, then 31*98+0 = 3038.
        hash = 31 * hash + (int) (this.subID ^ (this.subID >>> 32));
        hash = 31 * hash + (this.name != null ? this.name.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Requires an exact class match, so a subclass instance is never equal to a plain
        // AlarmSubscription.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final AlarmSubscription other = (AlarmSubscription) obj;
        if (this.subID != other.subID) {
            return false;
        }
        if ((this.name == null) ? (other.name != null) : !this.name.equals(other.name)) {
            return false;
        }
        return true;
    }

    /**
     * The setters are private, so outside code sets these values only through the constructor.
     */
    private void setSubID(int subID) {
        this.subID = subID;
    }

    private void setName(String name) {
        this.name = name;
    }

    private void setParameter(SubscriptionParameter parameter) {
        this.parameter = parameter;
    }

    @Override
    public String toString() {
        StringBuilder str = new StringBuilder();
        str.append("SubId: ").append(this.getSubID()).append(" ");
        str.append("Nome: ").append(this.getName()).append(" ");
        str.append("SubscriptionParameter: ").append(this.getParameter());
        return str.toString();
    }
    
}
