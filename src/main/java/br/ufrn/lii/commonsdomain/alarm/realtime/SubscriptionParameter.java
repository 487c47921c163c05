/*
 * Holds the tuning values of a subscription: an active flag, a buffer time and a maximum size,
 * each readable and settable, plus a toString that prints all three.
 */
package br.ufrn.lii.commonsdomain.alarm.realtime;

import br.ufrn.lii.commonsdomain.util.Serial;

import java.io.Serializable;

public class SubscriptionParameter implements Serializable {
    
    public static final long serialVersionUID = Serial.SUBCSCRIPTION_PARAMETERS.getSerialID();
    private boolean active;
    private int bufferTime;
    private int maxSize;

    /**
     * The argument order is bufferTime, then active, then maxSize, which differs from the field
     * order. No value is range checked.
     */
    public SubscriptionParameter(int bufferTime, boolean active, int maxSize) {
        this.bufferTime = bufferTime;
        this.active = active;
        this.maxSize = maxSize;
    }

    public int getBufferTime() {
        return bufferTime;
    }

    public void setBufferTime(int bufferTime) {
        this.bufferTime = bufferTime;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public String toString() {
        StringBuilder str = new StringBuilder();
        str.append("Active: ").append(this.isActive() ? "true" : "false").append(" ");
        str.append("BufferTime: ").append(this.getBufferTime()).append(" ");
        // No space follows this label, unlike the other two.
        str.append("MaxSize:").append(this.getMaxSize()).append(" ");
        return str.toString();
    }
    
}
