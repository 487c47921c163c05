package br.ufrn.lii.commonsdomain.query;

import br.ufrn.lii.commonsdomain.DateFilter;
import br.ufrn.lii.commonsdomain.alarm.Field;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeSet;

/**
 *
 * Classe que representa a estrutura de um objeto consulta 
 * realizado ao servidor.
 * Essa consulta possui um conjuntos de clausulas como select, order by,
 * group by e where.
 * A clausula Where é mais genérica e é formada por um conjunto de expressões Strings
 * acresentadas ao seu final.
 * 
 */
public class Query implements Serializable {

    /**
     * Mutable query state that QueryHelper turns into a Filter and AlarmHistoryParameters. An
     * empty select list means all fields.
     */
    private static final long serialVersionUID = 27L;
    private DateFilter dateFilter;
    private ArrayList<Field> selects = new ArrayList<Field>();
    private ArrayList<Field> groupBy = new ArrayList<Field>();
    /**
     * Sorted by OrderByField.compareTo, so iteration follows priority order whatever the insertion
     * order.
     */
    private TreeSet<OrderByField> orderBy = new TreeSet<OrderByField>();
    private ArrayList<FieldFilter> fieldFilters = new ArrayList<FieldFilter>();
    private StringBuilder where = new StringBuilder();
    /**
     * null means no limit.
     */
    private Integer resultLimit;
    /**
     * Never negative through the setters: setPageNumber clamps and decrementPage stops at zero.
     */
    private int pageNumber = 0;

    public Query() {
        resultLimit = null;
    }

    //---------------CAMPOS DO SELECT-------------------
    /**
     * Define o filtro temporal da consulta, substituindo o anterior.
     * Um filtro nulo é ignorado.
     *
     * @param dateFilter filtro de datas.
     */
    public void setFetchPeriod(DateFilter dateFilter) {
        // A null period is ignored, so once a period is set it cannot be cleared through this
        // method.
        if (dateFilter != null) {
            this.dateFilter = dateFilter;
        }
    }

    /**
     * Retorna o filtro de data atualmente setado.
     * @return filtro de data atual.
     */
    public DateFilter getFetchPeriod() {
        return dateFilter;
    }

    /**
     * Adiciona o campo como uma das clausulas do select
     * para ser trazido da base de dados.
     * Campos nulos ou já presentes na lista são ignorados.
     *
     * @param field campo referente ao modelo de campos padrão.
     */
    public void addFieldFetch(Field field) {
        if (field != null) {
            // The duplicate check uses Field.equals. Select order stays the order of first
            // insertion.
            if (!selects.contains(field)) {
                selects.add(field);
            }
        }
    }

    /**
     * Remove o campo passado da lista de selects, se houver.
     * @param field campo a ser tirado da lista de selects.
     */
    public void removeFieldFetch(Field field) {
        selects.remove(field);
    }

    /**
     * Quantidade de campos selecionados a serem trazidos da base de dados.
     * 
     * @return numero de selects atuais.
     */
    public int getFieldsFetchedCount() {
        return selects.size();
    }

    /**
     * Retorna o campo dada a posição passada na lista de campos que vão
     * ser presentes na consulta remota.
     * @param index posição na lista do campo da consulta remota.
     * @return o campo naquela posição.
     */
    public Field getFieldFetched(int index) {
        return selects.get(index);
    }

    /**
     * Limpa a lista de campos selecionados.
     * Esta clausula representa na consulta *.
     */
    public void fetchAllFields() {
        selects.clear();
    }

    /**
     * Verifica se a clausula select está definida
     * para todos os campos.
     * Verdadeiro significa *, falso uma lista de campos categoricamente definida
     *
     * @return true se todos os campos são trazidos.
     */
    public boolean isFetchAllFields() {
        // An empty list means select *, so removing the last field switches to fetching all
        // fields.
        return selects.isEmpty();
    }

    /**
     * Verifica se um campo definido na base esta presente 
     * na clausula select.
     * 
     * @param field campo a ser verificado.
     * @return verdadeiro caso o campo esteja sendo trazido, falso caso contario.
     */
    public boolean isFieldFetched(Field field) {
        // With no explicit selects, every field counts as fetched, including null.
        return isFetchAllFields() || selects.contains(field);
    }
    //---------------CAMPOS DO GROUP BY-------------------

    /**
     * Adiciona um novo campo a ser agrupado
     * na clausula group by. Campos nulos ou já presentes na lista são ignorados.
     *
     * @param field campo a ser agrupado.
     */
    public void addGroupByField(Field field) {
        if (field != null) {
            if (!groupBy.contains(field)) {
                groupBy.add(field);
            }
        }
    }

    /**
     * Remove o campo da lista de agrupamento.
     * 
     * @param field campo a ser removido da agregação.
     */
    public void removeGroupByField(Field field) {
        groupBy.remove(field);
    }

    /**
     * Quantidade de campos que faz parte da clausula group by.
     *
     * @return retorna a quantidade de agregados da clausula group by
     */
    public int getGroupByCount() {
        return groupBy.size();
    }

    /**
     * Retorna o campo que esta na posição passada
     * na clausula group by.
     * 
     * @param index posicao do campo de agrupamento.
     * @return o campo na posição requisitada.
     */
    public Field getGroupByField(int index) {
        return groupBy.get(index);
    }

    /**
     * Remove todos os elementos da clausula group by.
     */
    public void clearGroupBy() {
        groupBy.clear();
    }

    /**
     * Verifica se a query atual possui ao menos um campo de agrupamento.
     *
     * @return True se é um agregado, false caso contrário.
     */
    public boolean isGrouped() {
        return !groupBy.isEmpty();
    }
    //---------------CAMPOS DO ORDER BY-------------------

    /**
     * Adiciona um novo campo de ordenação a clausula order by.
     * Os campos são ordenados pela sua prioridade.
     * Campos nulos ou já adicionados previamente são ignorados.
     *
     * @param o campo que sera ordenado.
     */
    public void addOrderByField(OrderByField o) {
        if (o != null) {
            // TreeSet.contains would match by compareTo, i.e. priority and code. Copying to a list
            // makes contains use equals, which compares only the field. A field already ordered at
            // another priority is therefore rejected rather than added twice.
            if (!new ArrayList<OrderByField>(orderBy).contains(o)) {
                orderBy.add(o);
            }
        }
    }

    /**
     * Remove o objeto de ordenação passado da clausula de ordenação.
     * @param o campo a ser removido.
     */
    public void removeOrderByField(OrderByField o) {
        // TreeSet removal matches by compareTo, i.e. priority and field code, not by equals alone.
        orderBy.remove(o);
    }

    /**
     * Quantidade de parametros de ordenação da consulta remota.
     * @return a quantidade de campo de ordenação.
     */
    public int getOrderByCount() {
        return orderBy.size();
    }

    /**
     * O iterador dos parametros de ordenação, em ordem de prioridade.
     * A operação remove() não tem efeito.
     * 
     * @return um iterador para os campos de ordenação.
     */
    public Iterator<OrderByField> getOrderByIterator() {
        return new Iterator<OrderByField>() {

            Iterator<OrderByField> iter = orderBy.iterator();

            public boolean hasNext() {
                return iter.hasNext();
            }

            public OrderByField next() {
                return iter.next();
            }

            // Does nothing, so callers cannot change the ordering set through this iterator.
            public void remove() {
            }
        };
    }

    /**
     * Retorna o parametro de ordenação setado para a prioridade
     * passada.
     *
     * @param priority prioridade da ordenação.
     * @return O parametro de ordenação setado ou null.
     */
    public OrderByField getOrderByFieldPriority(int priority) {
        // Returns the first match in priority order. If several fields share a priority, only the
        // one with the lowest code comes back.
        for (OrderByField field : orderBy) {
            if (field.getPriority() == priority) {
                return field;
            }
        }
        return null;
    }

    /**
     * Limpa todos os parametros de ordenação setados pela query
     * atual.
     */
    public void clearOrderBy() {
        orderBy.clear();
    }

    /**
     * Verifica se a query possui ao menos um campo de ordenação.
     * 
     * @return verdadeiro se ordenada.
     */
    public boolean isOrdered() {
        return !orderBy.isEmpty();
    }

    //---------------CAMPOS DO WHERE-------------------
    /**
     * Reseta a clausula where da query
     * deixando em branco.
     */
    public void clearWhere() {
        where = new StringBuilder();
    }

    /**
     * Define uma string de entrada
     * como clausula where.
     * Ela substitui qualquer outra clausula setada.
     * 
     * @param whereClause a nova clausula where.
     */
    public void setWhereClause(String whereClause) {
        // null clears the clause, the same as clearWhere.
        if (whereClause == null) {
            where = new StringBuilder();
        } else {
            where = new StringBuilder(whereClause);
        }
    }

    /**
     * Insere uma nova sentença na clausula ligada por AND.
     * Esta sentença é representada em String respeitando as convenção SQL. 
     * 
     * @param whereClause clausula String respeitando as convenção SQL.
     */
    public void addAndClause(String whereClause) {
        if (whereClause != null) {
            // Empty strings are skipped, so no dangling operator is added.
            if (whereClause.length() > 0) {
                // Wraps the existing text before joining, so the new operator binds to the whole
                // earlier expression. E.g. "a", then addOrClause("b") gives "(a) or b", then
                // addAndClause("c") gives "((a) or b) and c". The added clause itself is not
                // wrapped.
                if (where.length() > 0) {
                    where.insert(0, '(');
                    where.append(") and ");
                }
                where.append(whereClause);
            }
        }
    }

    /**
     * Insere uma nova sentença na clausula ligada por OR.
     * Esta sentença é representada em String respeitando as convenção SQL.
     * 
     * @param whereClause clausula String respeitando as convenção SQL.
     */
    public void addOrClause(String whereClause) {
        if (whereClause != null) {
            if (whereClause.length() > 0) {
                // Same wrapping as addAndClause, joined with or.
                if (where.length() > 0) {
                    where.insert(0, '(');
                    where.append(") or ");
                }
                where.append(whereClause);
            }
        }
    }

    /**
     * Verifica se a query possui clausula where.
     * @return verdadeiro se a clausula where não está vazia.
     */
    public boolean hasWhereClause() {
        return where.length() > 0;
    }

    /**
     * Sentença da clausula where em formato string
     * respeitando as regras SQL.
     *
     * @return String com a sentença da clausula where
     */
    public String getWhereClause() {
        return where.toString();
    }

    /**
     * Cria uma nova restrição a partir do campo e dos valores
     * passados e a adiciona com addFieldFilter(FieldFilter).
     * 
     * @param field Campo mediado nesta restrição
     * @param values conjunto de possíveis valores dos campos
     */
    public void addFieldFilter(Field field, ArrayList<String> values) {
        // The values go into a new filter, which is then merged with any equivalent filter.
        FieldFilter fieldFilter = new FieldFilter(field);
        fieldFilter.setValues(values);
        addFieldFilter(fieldFilter);
    }

    /**
     * Se não houver uma restrição equivalente ela é adicionada,
     * caso haja os valores são acrescentados a restrição existente.
     * 
     * @param fieldFilter o filtro da restrição.
     */
    public void addFieldFilter(FieldFilter fieldFilter) {
        if (fieldFilter != null) {
            // indexOf relies on FieldFilter.equals to find an equivalent filter.
            int index = fieldFilters.indexOf(fieldFilter);
            // não encontrado
            if (index < 0) {
                fieldFilters.add(fieldFilter);
            } else {
                FieldFilter existingField = fieldFilters.get(index);
                // Merges by appending into the existing filter's value list. The passed filter
                // itself is not kept.
                existingField.getValues().addAll(fieldFilter.getValues());
            }
        }
    }

    /**
     * Cria um objeto restrição de campo e insere-o na lista 
     * substituindo qualquer restrição equivalente prévia.
     * 
     * @param field o campo mediado pela restrição.
     * @param values os valores possiveis para o campo.
     */
    public void setFieldFilter(Field field, ArrayList<String> values) {
        FieldFilter fieldFilter = new FieldFilter(field);
        fieldFilter.setValues(values);
        setFieldFilter(fieldFilter);
    }

    /**
     * Remove qualquer restrição equivalente já setada e
     * acrescenta a restrição passada ao final da lista.
     * 
     * @param fieldFilter o filtro da restrição.
     */
    public void setFieldFilter(FieldFilter fieldFilter) {
        if (fieldFilter != null) {
            // Drops the equivalent filter and then appends, so a replaced filter moves to the end.
            // Its clause then comes last in extractFilter.
            fieldFilters.remove(fieldFilter);
            fieldFilters.add(fieldFilter);
        }
    }

    /**
     * Remove o filtro de restrição setado para o campo requisitado.
     * 
     * @param field o campo que contêm o filtro
     */
    public void removeFieldFilter(Field field) {
        // Matches by building a filter for the field and comparing with FieldFilter.equals.
        fieldFilters.remove(new FieldFilter(field));
    }

    /**
     * Retorna a quantidade de filtros de restrição setados.
     *
     * @return quantidade de filtros de campo.
     */
    public int getFieldFilterCount() {
        return fieldFilters.size();
    }

    /**
     * Retorna o filtro de acordo com o campo passado
     * ou null caso o campo não esteja sendo filtrado.
     * 
     * @param field campo filtrado.
     * @return o filtro daquele campo ou null.
     */
    public FieldFilter getFieldFilter(Field field) {
        int index = fieldFilters.indexOf(new FieldFilter(field));
        if (index < 0) {
            return null;
        }
        return fieldFilters.get(index);
    }

    /**
     * Retorna o filtro de restrição na posição passada.
     * 
     * @param index posição do filtro na lista
     * @return o filtro naquela posição
     */
    public FieldFilter getFieldFilter(int index) {
        return fieldFilters.get(index);
    }

    /**
     * Remove todos os filtros de restrição setados.
     */
    public void clearFieldFilters() {
        fieldFilters.clear();
    }

    /**
     * Determina o numero limite de registros retornados pela 
     * consulta remota. Valores menores ou iguais a zero removem o limite.
     * 
     * @param limit quantidade de registros trazidos pela query.
     */
    public void setResultLimit(int limit) {
        // Zero and negative values mean no limit, the same as removeResultLimit.
        if (limit > 0) {
            resultLimit = limit;
        } else {
            resultLimit = null;
        }
    }

    /**
     * Remove o numero limite de registros setado pela query.
     */
    public void removeResultLimit() {
        resultLimit = null;
    }

    /**
     * Define se a consulta remota possui limite de registros retornados.
     *
     * @return true se esta limitado o retorno, falso caso contrario.
     */
    public boolean isResultLimited() {
        return resultLimit != null;
    }

    /**
     * Numero limite estabelecido pela query para o conjunto de
     * resultados.
     *
     * @return Inteiro com a quantidade de resultados limite, null sem limite.
     */
    public Integer getResultLimit() {
        return resultLimit;
    }
    //---------------CONTROLE DE PAGINAÇÃO-------------------

    /**
     * Retorna a pagina atual setada pela consulta.
     * @return o numero da pagina atual.
     */
    public int getPageNumber() {
        return pageNumber;
    }

    /**
     * Seta uma nova pagina para a consulta.
     * Caso seja um numero negativo sera atribuido zero.
     *
     * @param pageNumber Pagina atual.
     */
    public void setPageNumber(int pageNumber) {
        // Negative pages are clamped to zero.
        if (pageNumber < 0) {
            pageNumber = 0;
        }
        this.pageNumber = pageNumber;
    }

    /**
     * Passa para a proxima pagina.
     */
    public void incrementPage() {
        // No upper bound: the page is not checked against the available results.
        pageNumber++;
    }

    /**
     * Volta para a pagina anterior, se a pagina atual for maior que zero.
     */
    public void decrementPage() {
        if (pageNumber > 0) {
            pageNumber--;
        }
    }
}
