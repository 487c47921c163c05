package br.ufrn.lii.commonsdomain.process;

import br.ufrn.lii.commonsdomain.util.Serial;

import java.io.Serializable;

/**
 * Uma tag da planta, identificada pelo seu caminho completo separado por pontos
 * (por exemplo Area1.Tank1.Level).
 */
public class TagItem implements Serializable {

    public static final long serialVersionUID = Serial.TAG_ITEM.getSerialID();
    private final String name;

    public TagItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Duas tags sao iguais quando tem o mesmo nome, pois elas servem de chave
     * nos mapas de valores trocados com o servidor.
     */
    @Override
    public boolean equals(Object obj) {
        // The getClass check below means an instance of a subclass never equals a TagItem.
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final TagItem other = (TagItem) obj;
        if ((this.name == null) ? (other.name != null) : !this.name.equals(other.name)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null name is allowed. All null-named tags are equal and hash to 59 * 7 = 413.
        int hash = 7;
        hash = 59 * hash + (this.name != null ? this.name.hashCode() : 0);
        return hash;
    }

    @Override
    public String toString() {
        // Returns the bare name, which may be null.
        return name;
    }
}
