/*
 * Pairs a tag with its text description, as the history and real-time servers return it for one
 * tag.
 */
package br.ufrn.lii.commonsdomain.process.history;

import br.ufrn.lii.commonsdomain.process.TagItem;
import br.ufrn.lii.commonsdomain.util.Serial;

import java.io.Serializable;

/**
 * Informacoes de uma tag: a tag descrita e a sua descricao.
 */
public class TagInfo implements Serializable {

    public static final long serialVersionUID = Serial.TAG_INFO.getSerialID();
    /**
     * Both fields are final, so a TagInfo never changes after construction.
     */
    private final TagItem tagItem;
    private final String description;

    public TagInfo(TagItem tagItem, String description) {
        this.tagItem = tagItem;
        this.description = description;
    }

    public TagItem getTagItem() {
        return tagItem;
    }

    public String getDescription() {
        return description;
    }
}
