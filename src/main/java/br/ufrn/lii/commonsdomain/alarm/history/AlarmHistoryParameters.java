/*
 * Carries the paging, column selection, ordering and grouping options for an alarm history query
 * as a serializable holder. Each constructor fills only its own subset and leaves the other fields
 * null, and groupBy can be supplied only through its setter, so a consumer must treat any getter
 * as possibly null.
 */
package br.ufrn.lii.commonsdomain.alarm.history;

import br.ufrn.lii.commonsdomain.util.Serial;

import java.io.Serializable;

public class AlarmHistoryParameters implements Serializable{
    public static final long serialVersionUID = Serial.ALARM_HISTORY_PARAMETERS.getSerialID();

    /**
     * The constructors that take page number and page size set them as a pair. Neither is
     * validated, so zero, negative or null values pass through unchanged.
     */
    private Integer pagNumber;
    private Integer limitResults;
    private String selectFields;
    private String orderBy;
    private String groupBy;

    public AlarmHistoryParameters(String selectFields, String orderBy){
        this.selectFields = selectFields;
        this.orderBy = orderBy;
    }

    public AlarmHistoryParameters(String selectFields){
        this.selectFields = selectFields;
    }

    public AlarmHistoryParameters(Integer pagNumber, Integer limitResults){
        this.pagNumber = pagNumber;
        this.limitResults = limitResults;
    }


    /**
     * The selectColumns argument is stored in selectFields; only the parameter name differs.
     */
    public AlarmHistoryParameters(Integer pagNumber, Integer limitResults, String selectColumns, String orderBy){
        this.pagNumber = pagNumber;
        this.limitResults = limitResults;
        this.selectFields = selectColumns;
        this.orderBy = orderBy;
    }

    public AlarmHistoryParameters(){}

    public Integer getPagNumber() {
        return pagNumber;
    }

    public void setPagNumber(Integer pagNumber) {
        this.pagNumber = pagNumber;
    }

    public Integer getLimitResults() {
        return limitResults;
    }

    public void setLimitResults(Integer limitResults) {
        this.limitResults = limitResults;
    }

    public String getSelectFields() {
        return selectFields;
    }

    public void setSelectFields(String selectFields) {
        this.selectFields = selectFields;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public String getGroupBy() {
        return groupBy;
    }

    public void setGroupBy(String groupBy) {
        this.groupBy = groupBy;
    }

}
