/*
 * Wraps one value of any of nine types and converts it once, at construction, into every other
 * typed view, so each getter just returns a stored field. Each single-argument constructor sets
 * valueType to the type it receives, fills the views it can derive from that value and leaves null
 * the ones it cannot. All fields are final, so an instance never changes after construction. Every
 * constructor dereferences its argument, so passing null throws NullPointerException.
 */
package br.ufrn.lii.commonsdomain;

import br.ufrn.lii.commonsdomain.util.Serial;

import java.io.Serializable;
import java.util.Date;

public class GenericData implements Serializable {

  public static final long serialVersionUID = Serial.GENERIC_DATA.getSerialID();

  /**
   * Records which constructor built the instance; the getters return every view whatever this tag
   * says.
   */
  public enum ValueType { DATE, FLOAT, SHORT, DOUBLE, STRING, BOOLEAN, INTEGER, CHARACTER, LONG };

  private final ValueType valueType;
  private final Date dateValue;
  private final Float floatValue;
  private final Short shortValue;
  private final Double doubleValue;
  private final String stringValue;
  private final Boolean booleanValue;
  private final Integer integerValue;
  /**
   * Kept as an int holding a char code rather than a Character, so it is never null; the Date
   * constructor stores 0 here.
   */
  private final int characterValue;
  private final Long longValue;

  /**
   * Every numeric view comes from the epoch milliseconds, and booleanValue stays null. Going from
   * long to int keeps only the low 32 bits, and going to short keeps only the low 16 bits. So
   * integerValue and shortValue wrap for any date more than about 24.8 days past the epoch.
   */
  public GenericData( Date dateValue ) {
    valueType = ValueType.DATE;
    this.dateValue = dateValue;
    this.floatValue = Long.valueOf(dateValue.getTime()).floatValue();
    this.shortValue = Long.valueOf(dateValue.getTime()).shortValue();
    this.doubleValue = Long.valueOf(dateValue.getTime()).doubleValue();
    this.stringValue = dateValue.toString();
    this.booleanValue = null;
    this.integerValue = Long.valueOf(dateValue.getTime()).intValue();
    this.characterValue = ((char)0);
    this.longValue = Long.valueOf(dateValue.getTime());
  }

  public GenericData( Float floatValue ) {
    valueType = ValueType.FLOAT;
    this.dateValue = null;
    this.floatValue = floatValue;
    this.shortValue = floatValue.shortValue();
    this.doubleValue = floatValue.doubleValue();
    this.stringValue = floatValue.toString();
    // Any magnitude of at least 1 reads as true, so 0.5f gives false and -2.0f gives true.
    this.booleanValue = ( Math.abs(floatValue.floatValue()) >= 1.0f);
    this.integerValue = floatValue.intValue();
    this.characterValue = (char)floatValue.intValue();
    this.longValue = floatValue.longValue();
  }

  public GenericData( Short shortValue ) {
    valueType = ValueType.SHORT;
    this.dateValue = null;
    this.floatValue = shortValue.floatValue();
    this.shortValue = shortValue;
    this.doubleValue = shortValue.doubleValue();
    this.stringValue = shortValue.toString();
    this.booleanValue = ( Math.abs(shortValue.shortValue()) >= 1);
    this.integerValue = shortValue.intValue();
    this.characterValue = (char)shortValue.intValue();
    this.longValue = shortValue.longValue();
  }

  public GenericData( Double doubleValue ) {
    valueType = ValueType.DOUBLE;
    this.dateValue = null;
    this.floatValue = doubleValue.floatValue();
    // Double to short goes through int: 70000.7 becomes 70000, which then wraps to 4464.
    this.shortValue = doubleValue.shortValue();
    this.doubleValue = doubleValue;
    this.stringValue = doubleValue.toString();
    this.booleanValue = ( Math.abs(doubleValue.doubleValue()) >= 1.0);
    this.integerValue = doubleValue.intValue();
    this.characterValue = (char)doubleValue.intValue();
    this.longValue = doubleValue.longValue();
  }

  /**
   * Each view is parsed from the text on its own, and a failed parse falls back to zero ('0' for
   * the character view, null for the date) instead of throwing. For "3.5" the double and float
   * views are 3.5, but the long, int and short views are 0. booleanValue is false because it is
   * taken from the int view. For "70000" the int and long views hold 70000 but the short view is
   * 0, because the value is out of the short range.
   */
  public GenericData( String stringValue ) {
    valueType = ValueType.STRING;
    this.stringValue = stringValue.toString();

    // Cada conversao que falhar cai em um valor padrao.
    Character charval;
    // An empty string makes charAt throw, so the character view falls back to '0'.
    try { charval = stringValue.charAt(0); } catch (Exception ex) { charval = Character.valueOf('0'); }

    Double dvalue = null;
    try { dvalue = Double.valueOf(stringValue); } catch (Exception ex) { dvalue = 0.0; }

    Float fvalue = null;
    try { fvalue = Float.valueOf(stringValue); } catch (Exception ex) { fvalue = 0.0f; }

    Long lvalue = null;
    try { lvalue = Long.valueOf(stringValue); } catch (Exception ex) { lvalue = 0L; }

    Integer intvalue = null;
    try { intvalue = Integer.valueOf(stringValue); } catch (Exception ex) { intvalue = 0; }

    Boolean bvalue = null;
    try { bvalue = (Math.abs(intvalue.intValue()) >= 1); } catch (Exception ex) { bvalue = false; }

    Short shortValue = null;
    try { shortValue = Short.valueOf(stringValue); } catch (Exception ex) { shortValue = (short)0; }

    Date date = null;
    // Date.parse is the deprecated lenient parser; text it cannot read leaves the date view null.
    try { date = new Date(Date.parse(stringValue)); } catch (Exception ex) { date = null; }


    this.dateValue = date;
    this.floatValue = fvalue;
    this.shortValue = shortValue;
    this.doubleValue = dvalue;
    this.booleanValue = bvalue;
    this.integerValue = intvalue;
    this.characterValue = charval.charValue();
    this.longValue = lvalue;
  }

  public GenericData( Boolean booleanValue ) {
    valueType = ValueType.BOOLEAN;
    this.dateValue = null;
    // true maps every numeric view to 1 and false to 0; the character view becomes 'T' or 'F', not
    // a digit.
    this.floatValue = ( booleanValue ) ? new Float(1.0f) : new Float(0.0f);
    this.shortValue = ( booleanValue ) ? new Short("1") : new Short("0");
    this.doubleValue = ( booleanValue ) ? new Double(1.0) : new Double(0.0);
    this.stringValue = booleanValue.toString();
    this.booleanValue = booleanValue;
    this.integerValue = ( booleanValue ) ? new Integer(1) : new Integer(0);
    this.characterValue = ( booleanValue ) ? 'T' : 'F';
    this.longValue = ( booleanValue ) ? new Long(1) : new Long(0);
  }

  public GenericData( Integer integerValue ) {
    valueType = ValueType.INTEGER;
    this.dateValue = null;
    this.floatValue = integerValue.floatValue();
    this.shortValue = integerValue.shortValue();
    this.doubleValue = integerValue.doubleValue();
    this.stringValue = integerValue.toString();
    this.booleanValue = ( Math.abs(integerValue.intValue()) >= 1);
    this.integerValue = integerValue;
    this.characterValue = ((char)integerValue.intValue());
    this.longValue = integerValue.longValue();
  }

  /**
   * Every numeric view takes the character's code, so 'A' gives 65 and true, and '\0' gives 0 and
   * false.
   */
  public GenericData( Character characterValue ) {
    valueType = ValueType.CHARACTER;
    this.dateValue = null;
    this.characterValue = characterValue.charValue();
    this.stringValue = characterValue.toString();
    this.doubleValue = (double)characterValue.charValue();
    this.floatValue = (float)characterValue.charValue();
    this.longValue = (long)characterValue.charValue();
    this.integerValue = (int)characterValue.charValue();
    // Reads integerValue, so it has to come after that final field is assigned; placed earlier it
    // would not compile.
    this.booleanValue = ( Math.abs(integerValue.intValue()) >= 1);
    // Like the other numeric views, the short view is the character's code.
    this.shortValue = (short)characterValue.charValue();
  }

  /**
   * Narrowing keeps only the low bits: 4294967297L (2^32 + 1) gives 1 for the int, short and
   * character views.
   */
  public GenericData( Long longValue ) {
    valueType = ValueType.LONG;
    this.dateValue = null;
    this.floatValue = longValue.floatValue();
    this.shortValue = longValue.shortValue();
    this.doubleValue = longValue.doubleValue();
    this.stringValue = longValue.toString();
    this.booleanValue = ( Math.abs(longValue.longValue()) >= 1);
    this.integerValue = longValue.intValue();
    this.characterValue = ((char)longValue.intValue());
    this.longValue = longValue;
  }

  public Boolean getBooleanValue() {
    return booleanValue;
  }

  /**
   * Casts the stored int back to char before boxing it.
   */
  public Character getCharacterValue() {
    return (char)characterValue;
  }

  public Date getDateValue() {
    return dateValue;
  }

  public Double getDoubleValue() {
    return doubleValue;
  }

  public Float getFloatValue() {
    return floatValue;
  }

  public Integer getIntegerValue() {
    return integerValue;
  }

  public Long getLongValue() {
    return longValue;
  }

  public Short getShortValue() {
    return shortValue;
  }

  public String getStringValue() {
    return stringValue;
  }

  public ValueType getValueType() {
    return valueType;
  }

  /**
   * For a Date this is Date.toString of the value given, and for a String it is the original text.
   */
  @Override
  public String toString() {
    return getStringValue();
  }
}
