/*
 * Wraps an optional date filter and an optional regular expression for alarm history lookups, and
 * records at construction whether each was given. The has flags are final and are fixed from the
 * nullness of the arguments, and there are no setters, so a Filter does not change once it is
 * built.
 */
package br.ufrn.lii.commonsdomain.alarm.history;

import br.ufrn.lii.commonsdomain.DateFilter;
import br.ufrn.lii.commonsdomain.util.Serial;

import java.io.Serializable;

public class Filter implements Serializable {

    public static final long serialVersionUID = Serial.FILTER.getSerialID();
  
    private DateFilter dateFilter;
    private String regularExpression;
    private final boolean hasDateFilter;
    private final boolean hasRegularExpression;

    
    public Filter(DateFilter dateFilter){
        this.dateFilter = dateFilter;
        this.hasDateFilter = dateFilter != null;
        this.hasRegularExpression = false;
    }
    
    public Filter(String regularExpression){
        this.regularExpression = regularExpression;
        this.hasDateFilter = false;
        this.hasRegularExpression = regularExpression != null;
    }
    
    public Filter(DateFilter dateFilter, String regularExpression){
        this.dateFilter = dateFilter;
        // Only this constructor trims the expression. A whitespace-only argument becomes an empty
        // string, yet hasRegularExpression is still true because the flag tests the untrimmed
        // argument for null.
        this.regularExpression = regularExpression != null? regularExpression.trim(): null;
        this.hasDateFilter = dateFilter != null;
        this.hasRegularExpression = regularExpression != null;
    }
    
    public DateFilter getDateFilter() {
        return dateFilter;
    }

    public String getRegularExpression() {
        return regularExpression;
    }

    public boolean hasDateFilter(){
        return hasDateFilter;
    }
    
    public boolean hasRegularExpression(){
        return hasRegularExpression;
    }
}
