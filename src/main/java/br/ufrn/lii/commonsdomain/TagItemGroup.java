package br.ufrn.lii.commonsdomain;

import br.ufrn.lii.commonsdomain.exception.PasskeyMismatchException;
import br.ufrn.lii.commonsdomain.process.TagItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class TagItemGroup implements Serializable {

    private String groupName;
    private ArrayList<TagItem> tagList;
    /**
     * Compared with exact double equality, so the caller must pass the same value bit for bit.
     */
    private final double passkey;
    private Integer id;

    /**
     * Cria um grupo de tags vazio.
     * @param groupName nome do grupo.
     * @param passkey chave de acesso.
     */
    public TagItemGroup(String groupName, double passkey) {
        this.groupName = groupName;
        tagList = new ArrayList<>();
        this.passkey = passkey;
    }

    /**
     * Cria um grupo de tags com uma tag.
     * @param groupName nome do grupo.
     * @param tag tag a ser associada a que grupo.
     * @param passkey chave de acesso.
     */
    public TagItemGroup(String groupName, TagItem tag, double passkey) {
        this.groupName = groupName;
        tagList = new ArrayList<>();
        tagList.add(tag);
        this.passkey = passkey;
    }

    /**
     * Cria um grupo de tags a partir de uma colecao de tags.
     * @param groupName nome do grupo.
     * @param tags tags a serem associadas a que grupo.
     * @param passkey chave de acesso.
     */
    public TagItemGroup(String groupName, Collection<TagItem> tags, double passkey) {
        this.groupName = groupName;
        // The collection is copied, so later changes to it do not affect the group.
        tagList = new ArrayList<>(tags);
        this.passkey = passkey;
    }

    /**
     * Define o ID deste agrupamento de Tags, somente se ainda nao houver um.
     * @param id Novo ID.
     */
    public void setID(Integer id){
        // The id can be set only once; later calls are silently ignored, including a first call
        // with null.
        if(this.id == null)
            this.id = id;
    }

    /**
     * Retorna o Id deste agrupamento de Tags.
     * @return Id do agrupamento de Tags.
     */
    public Integer getId(){
        return this.id;
    }

    /**
     * Retorna o nome do grupo dado na construção.
     * @return nome do grupo.
     */
    public String getGroupName() {
        return this.groupName;
    }

    /**
     * Adiciona uma nova tag a lista de Tags.
     * @param tag TagItem a ser adicionada.
     * @param passkey chave de acesso.
     * @return verdadeiro se a Tag foi adicionada.
     */
    public boolean addTag(TagItem tag, double passkey) throws PasskeyMismatchException{
        // Mismatched keys throw before the list is touched, so a rejected call changes nothing.
        if(this.passkey != passkey)
            throw new PasskeyMismatchException();

        return tagList.add(tag);
    }

    /**
     * Remove uma Tag da lista de Tags.
     * @param tag TagItem a ser removida.
     * @param passkey chave de acesso.
     * @return verdadeiro se a Tag foi removida.
     */
    public boolean removeTag(TagItem tag, double passkey) throws PasskeyMismatchException{
        if(this.passkey != passkey)
            throw new PasskeyMismatchException();

        return tagList.remove(tag);
    }

    /**
     * Retorna o tamanho da lista de Tags do grupo.
     * @return tamanho da lista de Tags.
     */
    public int getTagGroupSize(){
        return tagList.size();
    }

    /**
     * Retorna a Tag na posicao.
     * @return TagItem na posicao.
     */
    public TagItem getTag(int index){
        return tagList.get(index);
    }

    /**
     * Verifica se a Tag esta armazenada no grupo.
     * @param tag a TagItem a ser verificada.
     * @return verdadeiro se esta contida. Falso caso contrario.
     */
    public boolean contains(TagItem tag){
        return tagList.contains(tag);
    }

    /**
     * Iterador sobre a lista do grupo.
     * @return
     * Um iterador a partir do primeiro elemento do grupo.
     */
    public Iterator<TagItem> getIterator(){
        // This iterator reads the live list and does no concurrent-modification check, so adding
        // during iteration is seen and removing can skip or overrun.
        return new Iterator<TagItem>() {

            private int cursor = 0;

            public boolean hasNext() {
                return cursor != tagList.size();
            }

            public TagItem next() {
                return tagList.get(cursor++);
            }

            public void remove() {
                // Removal through the iterator is blocked; changes go through addTag and removeTag
                // with the passkey.
                throw new IllegalAccessError("Nao e permitido alterar o grupo apos criado");
            }
        };
  }

    /**
     * Funcao para comparar se os dois objetos possuem o mesmo id
     * e o mesmo nome de grupo.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final TagItemGroup other = (TagItemGroup) obj;
        // Groups with a null id equal each other by name, so equality and hash change once setID
        // assigns an id; avoid setting it while the group sits in a hash set.
        if (this.id != other.id && (this.id == null || !this.id.equals(other.id))) {
            return false;
        }
        if ((this.groupName == null) ? (other.groupName != null) : !this.groupName.equals(other.groupName)) {
            return false;
        }
        return true;
    }

    /**
     * Hash calculado a partir do id e do nome do grupo.
     */
    @Override
    public int hashCode() {
        int hash = 7;
        hash = 37 * hash + (this.id != null ? this.id.hashCode() : 0);
        hash = 37 * hash + (this.groupName != null ? this.groupName.hashCode() : 0);
        return hash;
    }

    @Override
    public String toString() {
        return (this.groupName == null) ? super.toString() : this.groupName;
    }
}
