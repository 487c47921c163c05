/*
 * Pairs one process value with its quality and a timestamp, as a serializable snapshot. All three
 * fields are final, so a built object never points at other values. The getters return the stored
 * objects themselves.
 */
package br.ufrn.lii.commonsdomain.process;

import br.ufrn.lii.commonsdomain.GenericData;
import br.ufrn.lii.commonsdomain.Quality;
import br.ufrn.lii.commonsdomain.util.Serial;

import java.io.Serializable;
import java.util.Date;

public class ProcessData implements Serializable {

    public static final long serialVersionUID = Serial.PROCESS_DATA.getSerialID();
    private final GenericData value;
    private final Quality quality;
    private final Date timeStamp;

    public ProcessData(Date timeStamp, GenericData value, Quality quality) {
        this.timeStamp = timeStamp;
        this.value = value;
        this.quality = quality;
    }

    public GenericData getValue() {
        return value;
    }

    public Quality getQuality() {
        return quality;
    }

    public Date getTimeStamp() {
        return timeStamp;
    }
}
