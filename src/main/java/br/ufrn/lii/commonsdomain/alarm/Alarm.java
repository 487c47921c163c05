package br.ufrn.lii.commonsdomain.alarm;

import br.ufrn.lii.commonsdomain.util.Serial;

import java.io.Serializable;
import java.util.Date;

/**
 * Implementação da classe de informação sobre o estado de um recurso de software gerenciado.
 */
public class Alarm extends AlarmEvent implements Serializable {
    
    public static final long serialVersionUID = Serial.ALARM.getSerialID();

    // Estados que um alarme pode assumir.
    public static final int ACTIVE = 1;      // Ativo.
    /**
     * ACKED is bit value 2, so states are formed by OR-ing the three flags; for example ACTIVE |
     * ACKED | ENABLED = 1 + 2 + 4 = 7.
     */
    public static final int ACKED = 2;       // Reconhecido. 
    public static final int ENABLED = 4;     // Habilitado para reportar estados.

    /**
     * Um alarme pode assumir 8 possíveis estados, combinações de
     * ACTIVE, ACKED e ENABLED.
     */
    public static final int STATE_ACTIVE_UNACK_ENABLED  = 5;    // (Ativo, Não Reconhecido, Habilitado)
    /**
     * Each STATE_ constant equals the bitwise OR of its flags, so a flag can be tested with a
     * mask, for example (state & ENABLED) != 0.
     */
    public static final int STATE_ACTIVE_ACK_ENABLED    = 7;    // (Ativo, Reconhecido, Habilitado)
    public static final int STATE_ACTIVE_UNACK_DISABLED = 1;    // (Ativo, Não Reconhecido, Desabilitado)
    public static final int STATE_ACTIVE_ACK_DISABLED   = 3;    // (Ativo, Reconhecido, Desabilitado)
    public static final int STATE_INACTIVE_UNACK_ENABLED = 4;   // (Inativo, Não Reconhecido, Habilitado)
    public static final int STATE_INACTIVE_ACK_ENABLED  = 6;    // (Inativo, Reconhecido, Habilitado) 
    /**
     * With all three flags clear the value is 0, which is a valid state and not the same as
     * "undefined"; getState reports undefined as -1.
     */
    public static final int STATE_INACTIVE_UNACK_DISABLED = 0;  // (Inativo, Não Reconhecido, Desabilitado) 
    public static final int STATE_INACTIVE_ACK_DISABLED = 2;    // (Inativo, Reconhecido, Desabilitado) 
    
    public Alarm() {
        super();
    }

    /**
     * Indica se o alarme precisa ser reconhecido ou não
     * pelo usuário.
     */
    public boolean isAckRequired() {
        // Unboxing throws NullPointerException when ACK_REQUIRED has never been set, and
        // ClassCastException if it holds something other than a Boolean.
        return (Boolean) getFieldValue(AlarmField.ACK_REQUIRED);
    }

    public void setAckRequired(Boolean ackRequired) {
        setFieldValue(AlarmField.ACK_REQUIRED, ackRequired);
    }

    /**
     * O momento em que o alarme foi ativado.
     */
    public Date getActiveDate() {
        if (this.getFieldValue(AlarmField.ACTIVE_DATE) == null) {
            return null;
        }
        return (Date)this.getFieldValue(AlarmField.ACTIVE_DATE);
    }
    
    /**
     * A condição que gerou o alarme.
     */
    public String getCondicao() {
        return (String) this.getFieldValue(Field.CONDITION);
    }

    public void setCondicao(String condicao) {
        setFieldValue(Field.CONDITION, condicao);
    }

    public void setActiveDate(Date activeDate) {
        setFieldValue(AlarmField.ACTIVE_DATE, activeDate);
    }

    /**
     * Descrição sobre o tipo de alarme.
     */
    public String getAlarmType() {
        return (String) this.getFieldValue(AlarmField.TYPE);
    }

    public void setAlarmType(String alarmType) {
        setFieldValue(AlarmField.TYPE, alarmType);
    }

    /**
     * Estado do alarme, ou -1 se não definido.
     */
    public int getState() {
        // A missing STATE is mapped to -1 because 0 is already taken by
        // STATE_INACTIVE_UNACK_DISABLED.
        if (this.getFieldValue(AlarmField.STATE) == null) {
            return -1;
        }
        return (Integer)this.getFieldValue(AlarmField.STATE);
    }

    public void setState(Integer state) {
        setFieldValue(AlarmField.STATE, state);
    }
}
