package br.ufrn.lii.commonsdomain;

import br.ufrn.lii.commonsdomain.util.Serial;

import java.io.Serializable;
import java.util.Date;

/**
 * Esta classe modela um objeto que funciona como limitador de intervalo de data.
 *
 */
public class DateFilter implements Serializable
{

  /**
   * Identifier is taken from the shared Serial enum, so changing this class's serialized form
   * means changing that entry, not a literal here.
   */
  public static final long serialVersionUID = Serial.DATE_FILTER.getSerialID();

  private Date initialDate;
  private Date finalDate;

  /**
   * Contrutor utilizado para setar uma data de um determinado limite, podendo ser este
   * limite inferior o superior a partir do flag passado na chamada do contrutor.
   * @param date data que ira ser criada
   * @param initialDate flag para definir se a data esta sendo passada como inicial ou final
   */
  public DateFilter( Date date, boolean initialDate ) throws IllegalArgumentException
  {
    // Both modes reject null, so at least one bound is always set after construction.
    if ( date == null )
        throw new IllegalArgumentException("A data inicial esta invalida; nula.");

    // Only one bound is set; the other stays null and marks that side of the interval as open.
    if( initialDate )
      this.initialDate = date;
    else
      this.finalDate = date;
  }

  /**
   * Contrutor utilizado para setar a data inicial e final desejada.
   * @param initialDate data inicial a partir da qual se filtra um dado banco.
   * @param finalDate data final limite para a filtragem dos dados em um banco.
   */
  public DateFilter( Date initialDate, Date finalDate ) throws IllegalArgumentException
  {
    // Neither bound may be null here, but no order between the two dates is checked.
    if ( initialDate == null )
        throw new IllegalArgumentException("A data inicial esta invalida; nula.");

    if ( finalDate == null )
        throw new IllegalArgumentException("A data final esta invalida; nula.");

    this.initialDate = initialDate;
    this.finalDate = finalDate;
  }

  /**
   * Retornar data final
   * @return data final do objeto.
   */
  public Date getFinalDate() {
    return this.finalDate;
  }
  /**
   * Retornar data inicial
   * @return data inicial do objeto.
   */
  public Date getInitialDate() {
    return this.initialDate;
  }

  /**
   * Funcao para comparar se os dois objetos possuem as mesmas datas
   * inicial e final.
   */
  @Override
  public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }
    if (getClass() != obj.getClass()) {
      return false;
    }
    final DateFilter other = (DateFilter) obj;
    // Reference check first so two null bounds compare equal; only then is equals called on a
    // non-null date.
    if (this.initialDate != other.initialDate && (this.initialDate == null || !this.initialDate.equals(other.initialDate))) {
      return false;
    }
    if (this.finalDate != other.finalDate && (this.finalDate == null || !this.finalDate.equals(other.finalDate))) {
      return false;
    }
    return true;
  }

  /**
   * Vale a pena notar que o objeto funciona com mutex entre o set da inicial ea final, ou seja, pode ser setada somente a
   * inicial ou a final, nunca ambas. No entanto, o contrutor permite a criacao de ambas jah instanciadas.
   */
  @Override
  public int hashCode() {
    // Combines both bounds with null counted as 0, matching equals so a filter with only an
    // initial date never collides by rule with one holding only the same final date.
    int hash = 7;
    hash = 97 * hash + (this.initialDate != null ? this.initialDate.hashCode() : 0);
    hash = 97 * hash + (this.finalDate != null ? this.finalDate.hashCode() : 0);
    return hash;
  }
}
