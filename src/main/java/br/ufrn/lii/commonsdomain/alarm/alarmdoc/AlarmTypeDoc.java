/*
 * Holds the documentation of one alarm type as a serializable bean that has only plain getters and
 * setters. Each field is read and written on its own, so calls need no order and nothing checks
 * related values against each other. Several groups share one shape: priority, environmental,
 * personal and production severity, and response time each have a description text, an Integer
 * value and a Boolean N2900 flag.
 */
package br.ufrn.lii.commonsdomain.alarm.alarmdoc;

import br.ufrn.lii.commonsdomain.util.Serial;

import java.io.Serializable;

public class AlarmTypeDoc implements Serializable{

    /**
     * The serialization version comes from the Serial ALARM_TYPE_DOC entry, not a literal. If
     * getSerialID starts returning a different number, AlarmTypeDoc instances serialized earlier
     * fail to deserialize with an InvalidClassException.
     */
    public static final long serialVersionUID = Serial.ALARM_TYPE_DOC.getSerialID();

    /**
     * Every field uses a wrapper type and starts as null, so an unset flag or number stays
     * distinct from false or zero. A caller that unboxes a Boolean, Integer or Double getter into
     * a primitive gets a NullPointerException if that value was never set.
     */
    private Boolean inhibition;
    /**
     * The strategy and the justification are set separately from the inhibition flag, so they can
     * hold text while inhibition is null or false.
     */
    private String inhibitionStrategy;
    private String justification;
    private Boolean confirmation;
    private String manualAction;
    private String automaticAction;
    /**
     * This is the only floating-point field, and it is stored as given with no range or sign
     * check.
     */
    private Double activationValue;
    private String impact;
    private String rootCause;
    /**
     * There are five independent description slots; none is required, and leaving one null does
     * not shift values between the others.
     */
    private String description1;
    private String description2;
    private String description3;
    private String description4;
    private String description5;
    /**
     * The priority is kept as free text here, apart from the numeric priorityValue and
     * priorityDescription below. No setter keeps these three consistent with each other.
     */
    private String priorityConfigured;
    private String typeName;
    private String priorityDescription;
    /**
     * Priority and each severity category after it repeat the same triple of description, Integer
     * value and N2900 Boolean, and each member of the triple has its own setter.
     */
    private Integer priorityValue;
    private Boolean priorityN2900;
    private String environmentalSeverityDescription;
    private Integer environmentalSeverityValue;
    private Boolean environmentalSeverityN2900;
    private String personalSeverityDescription;
    private Integer personalSeverityValue;
    private Boolean personalSeverityN2900;
    private String productionSeverityDescription;
    private Integer productionSeverityValue;
    private Boolean productionSeverityN2900;
    private String responseTimeDescription;
    private Integer responseTimeValue;
    private Boolean responseTimeN2900;

    /**
     * Returns the stored Double, which is null until setActivationValue is called.
     */
    public Double getActivationValue() {
        return activationValue;
    }

    public void setActivationValue(Double activationValue) {
        this.activationValue = activationValue;
    }

    public String getAutomaticAction() {
        return automaticAction;
    }

    public void setAutomaticAction(String automaticAction) {
        this.automaticAction = automaticAction;
    }

    /**
     * Uses the get prefix because JavaBeans introspection recognises is only for primitive boolean
     * properties, and this one is a Boolean wrapper.
     */
    public Boolean getConfirmation() {
        return confirmation;
    }

    public void setConfirmation(Boolean confirmation) {
        this.confirmation = confirmation;
    }

    public String getDescription1() {
        return description1;
    }

    public void setDescription1(String description1) {
        this.description1 = description1;
    }

    public String getDescription2() {
        return description2;
    }

    public void setDescription2(String description2) {
        this.description2 = description2;
    }

    public String getDescription3() {
        return description3;
    }

    public void setDescription3(String description3) {
        this.description3 = description3;
    }

    public String getDescription4() {
        return description4;
    }

    public void setDescription4(String description4) {
        this.description4 = description4;
    }

    public String getDescription5() {
        return description5;
    }

    public void setDescription5(String description5) {
        this.description5 = description5;
    }

    public String getEnvironmentalSeverityDescription() {
        return environmentalSeverityDescription;
    }

    public void setEnvironmentalSeverityDescription(String environmentalSeverityDescription) {
        this.environmentalSeverityDescription = environmentalSeverityDescription;
    }

    public Boolean getEnvironmentalSeverityN2900() {
        return environmentalSeverityN2900;
    }

    public void setEnvironmentalSeverityN2900(Boolean environmentalSeverityN2900) {
        this.environmentalSeverityN2900 = environmentalSeverityN2900;
    }

    public Integer getEnvironmentalSeverityValue() {
        return environmentalSeverityValue;
    }

    public void setEnvironmentalSeverityValue(Integer environmentalSeverityValue) {
        this.environmentalSeverityValue = environmentalSeverityValue;
    }

    public String getImpact() {
        return impact;
    }

    public void setImpact(String impact) {
        this.impact = impact;
    }

    public Boolean getInhibition() {
        return inhibition;
    }

    public void setInhibition(Boolean inhibition) {
        this.inhibition = inhibition;
    }

    public String getInhibitionStrategy() {
        return inhibitionStrategy;
    }

    public void setInhibitionStrategy(String inhibitionStrategy) {
        this.inhibitionStrategy = inhibitionStrategy;
    }

    public String getJustification() {
        return justification;
    }

    public void setJustification(String justification) {
        this.justification = justification;
    }

    public String getManualAction() {
        return manualAction;
    }

    public void setManualAction(String manualAction) {
        this.manualAction = manualAction;
    }

    public String getPersonalSeverityDescription() {
        return personalSeverityDescription;
    }

    public void setPersonalSeverityDescription(String personalSeverityDescription) {
        this.personalSeverityDescription = personalSeverityDescription;
    }

    public Boolean getPersonalSeverityN2900() {
        return personalSeverityN2900;
    }

    public void setPersonalSeverityN2900(Boolean personalSeverityN2900) {
        this.personalSeverityN2900 = personalSeverityN2900;
    }

    public Integer getPersonalSeverityValue() {
        return personalSeverityValue;
    }

    public void setPersonalSeverityValue(Integer personalSeverityValue) {
        this.personalSeverityValue = personalSeverityValue;
    }

    public String getPriorityConfigured() {
        return priorityConfigured;
    }

    public void setPriorityConfigured(String priorityConfigured) {
        this.priorityConfigured = priorityConfigured;
    }

    public String getPriorityDescription() {
        return priorityDescription;
    }

    public void setPriorityDescription(String priorityDescription) {
        this.priorityDescription = priorityDescription;
    }

    public Boolean getPriorityN2900() {
        return priorityN2900;
    }

    public void setPriorityN2900(Boolean priorityN2900) {
        this.priorityN2900 = priorityN2900;
    }

    public Integer getPriorityValue() {
        return priorityValue;
    }

    public void setPriorityValue(Integer priorityValue) {
        this.priorityValue = priorityValue;
    }

    public String getProductionSeverityDescription() {
        return productionSeverityDescription;
    }

    public void setProductionSeverityDescription(String productionSeverityDescription) {
        this.productionSeverityDescription = productionSeverityDescription;
    }

    public Boolean getProductionSeverityN2900() {
        return productionSeverityN2900;
    }

    public void setProductionSeverityN2900(Boolean productionSeverityN2900) {
        this.productionSeverityN2900 = productionSeverityN2900;
    }

    public Integer getProductionSeverityValue() {
        return productionSeverityValue;
    }

    public void setProductionSeverityValue(Integer productionSeverityValue) {
        this.productionSeverityValue = productionSeverityValue;
    }

    public String getResponseTimeDescription() {
        return responseTimeDescription;
    }

    public void setResponseTimeDescription(String responseTimeDescription) {
        this.responseTimeDescription = responseTimeDescription;
    }

    public Boolean getResponseTimeN2900() {
        return responseTimeN2900;
    }

    public void setResponseTimeN2900(Boolean responseTimeN2900) {
        this.responseTimeN2900 = responseTimeN2900;
    }

    public Integer getResponseTimeValue() {
        return responseTimeValue;
    }

    public void setResponseTimeValue(Integer responseTimeValue) {
        this.responseTimeValue = responseTimeValue;
    }

    public String getRootCause() {
        return rootCause;
    }

    public void setRootCause(String rootCause) {
        this.rootCause = rootCause;
    }

    /**
     * The class does not override equals or hashCode, so two records with the same type name are
     * still unequal objects.
     */
    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

}
