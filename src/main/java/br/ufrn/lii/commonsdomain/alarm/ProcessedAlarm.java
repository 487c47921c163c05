/*
 * ProcessedAlarm extends Alarm with an acknowledgement date, acknowledgement and alarm durations
 * and an end date, each stored in the inherited field map under a ProcessedAlarmField key and cast
 * back on read, so a value of another type stored under the same key raises ClassCastException in
 * the getter.
 */
package br.ufrn.lii.commonsdomain.alarm;

import br.ufrn.lii.commonsdomain.alarm.history.ProcessedAlarmField;
import br.ufrn.lii.commonsdomain.util.Serial;

import java.io.Serializable;
import java.util.Date;

public class ProcessedAlarm extends Alarm implements Serializable {

    public static final long serialVersionUID = Serial.PROCESSED_ALARM.getSerialID(); 
    
    public ProcessedAlarm (){
        super();
    }

    public Date getAcknowledgedDate() {
        return (Date) getFieldValue(ProcessedAlarmField.ACK_DATE);
    }
    
    public void setAcknowledgedDate(Date ackDate){
        setFieldValue(ProcessedAlarmField.ACK_DATE, ackDate);
    }

    public Integer getAcknowledgementDuration() {
        return (Integer) getFieldValue(ProcessedAlarmField.ACK_DURATION);
    }

    public void setAcknowledgementDuration(Integer ackDuration){
        setFieldValue(ProcessedAlarmField.ACK_DURATION, ackDuration);
    }

    public Integer getAlarmDuration() {
        return (Integer) getFieldValue(ProcessedAlarmField.ALARM_DURATION);        
    }

    public void setAlarmDuration(Integer alarmDuration){
        setFieldValue(ProcessedAlarmField.ALARM_DURATION, alarmDuration);
    }

    public Date getEndDate() {
        return (Date) getFieldValue(ProcessedAlarmField.END_DATE);
    }
    
    public void setEndDate(Date endDate){
        setFieldValue(ProcessedAlarmField.END_DATE, endDate);
    }

    /**
     * Acknowledgement is inferred from the acknowledgement date alone, so setting that date to
     * null makes the alarm read as unacknowledged again.
     */
    public boolean isAcknowledged(){
        return getAcknowledgedDate() != null;
    }
}
