package br.ufrn.lii.commonsdomain.alarm.alarmdoc;

import br.ufrn.lii.commonsdomain.util.Serial;

import java.io.Serializable;
import java.util.List;

/**
 * Documentation of one alarm at one version: the alarm's name, the version and one AlarmTypeDoc
 * for each of its alarm types, each named by its typeName.
 */
public class AlarmDoc implements Serializable {

    public static final long serialVersionUID = Serial.ALARM_DOC.getSerialID();

    private String alarmName;
    private Integer version;
    private List<AlarmTypeDoc> alarmTypeDocs;

    /**
     * Keeps the list as given, without a copy.
     */
    public AlarmDoc(String alarmName, Integer version, List<AlarmTypeDoc> alarmTypeDocs) {
        this.alarmName = alarmName;
        this.version = version;
        this.alarmTypeDocs = alarmTypeDocs;
    }

    public String getAlarmName() {
        return alarmName;
    }

    public Integer getVersion() {
        return version;
    }

    /**
     * Returns the held list itself, so changes made through it show in this object.
     */
    public List<AlarmTypeDoc> getAlarmTypeDocs() {
        return alarmTypeDocs;
    }

}
