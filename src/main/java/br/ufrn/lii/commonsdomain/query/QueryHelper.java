package br.ufrn.lii.commonsdomain.query;

import br.ufrn.lii.commonsdomain.DateFilter;
import br.ufrn.lii.commonsdomain.alarm.Field;
import br.ufrn.lii.commonsdomain.alarm.history.AlarmHistoryParameters;
import br.ufrn.lii.commonsdomain.alarm.history.Filter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Translates a Query into the Filter and AlarmHistoryParameters used for alarm history access.
 */
public class QueryHelper {

    /**
     * Largest number of values placed in one in (...) list. Longer value lists are split into
     * several lists.
     */
    private final int MAX_WHERE = 800;

    public Query createSingleFieldQuery(Field field) {
        Query query = new Query();
        query.addFieldFetch(field);
        return query;
    }

    public Query createSingleFieldDistinctQuery(Field field) {
        Query query = new Query();
        query.addFieldFetch(field);
        query.addGroupByField(field);
        return query;
    }

    /**
     * Interpreta o objeto @Query passado como parametro e gera a classe
     * @Filter correspondente com os valores equivalentes.
     * 
     * @param query Objeto Query proveniente da interface de pesquisa.
     * @return filtro com o periodo da consulta e a clausula where gerada
     * (null se vazia)
     */
    public Filter extractFilter(Query query) {

        DateFilter filter = query.getFetchPeriod();
        StringBuilder whereClause = new StringBuilder();

        for (int i = 0; i < query.getFieldFilterCount(); i++) {
            FieldFilter fieldFilter = query.getFieldFilter(i);
            // An empty value list can match nothing, so the result is just " 1=0 ". The remaining
            // filters and the where clause are dropped.
            if (fieldFilter.getValues().isEmpty()) {
                whereClause.append(" 1=0 ");
                return new Filter(filter, whereClause.toString());
            }
            ArrayList<String> values = fieldFilter.getValues();
            // divide os valores em blocos de no maximo MAX_WHERE itens por clausula in,
            // entre parenteses quando ha mais de um, para que o and seguinte valha para todos
            boolean split = values.size() > MAX_WHERE;
            whereClause.append(split ? " ( " : "");
            // Blocks of MAX_WHERE values. With 1700 values, j = 0, 1, 2 cover 0-800, 800-1600 and
            // 1600-1700. They are joined by or and wrapped in one pair of parentheses.
            for (int j = 0; j * MAX_WHERE < values.size(); j++) {
                if (j > 0) {
                    whereClause.append(" or ");
                }
                whereClause.append(fieldFilter.getField().getCode());
                whereClause.append(" in ");
                whereClause.append(" ( ");
                int start = j * (MAX_WHERE);
                int end = (j + 1) * (MAX_WHERE);
                if (end > values.size()) {
                    end = values.size();
                }
                whereClause.append(convertToString(values.subList(start, end)));
                whereClause.append(" ) ");
            }
            whereClause.append(split ? " ) " : "");
            // Adds and when another filter follows or the query's own where clause will be
            // appended.
            if (i < (query.getFieldFilterCount() - 1) || query.hasWhereClause()) {
                whereClause.append(" and ");
            }
        }
        // entre parenteses apos os filtros, para que um or da clausula nao escape do and
        boolean joined = whereClause.length() > 0 && query.hasWhereClause();
        // Parentheses are added only when filters come before it. On its own, the where clause is
        // used as is.
        whereClause.append(joined ? "(" : "").append(query.getWhereClause()).append(joined ? ")" : "");

        // Returns null rather than an empty string when there is no restriction at all.
        return new Filter(filter, whereClause.length() > 0 ? whereClause.toString() : null);
    }

    /**
     * Quotes and comma-joins values: ["a","b"] gives 'a' , 'b'. Needs at least one value;
     * extractFilter only passes non-empty sublists.
     */
    private String convertToString(List<String> values) {

        StringBuilder string = new StringBuilder();

        for (int i = 0; i < values.size() - 1; i++) {
            String value = values.get(i);
            string.append("'");
            string.append(escapeValue(value));
            string.append("' , ");
        }
        string.append("'");
        string.append(escapeValue(values.get(values.size() - 1)));
        string.append("'");

        return string.toString();
    }

    // duplica aspas simples para que o valor nao encerre o literal SQL
    private String escapeValue(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Interpreta o objeto @Query passado como parametro e gera os
     * @AlarmHistoryParameters correspondentes para o acesso em banco:
     * pagina, limite, campos do select, group by e order by.
     * 
     * @param query
     * Objeto Query proveniente da interface de pesquisa.
     * 
     * @return
     * parametros de consulta ao historico de alarmes.
     */
    public AlarmHistoryParameters extractHistoryParameters(Query query) {

        AlarmHistoryParameters parameters = new AlarmHistoryParameters();
        parameters.setPagNumber(query.getPageNumber());

        if (query.isResultLimited()) {
            parameters.setLimitResults(query.getResultLimit());
        }
        StringBuilder fields = new StringBuilder();

        // An empty select list becomes *.
        if (query.isFetchAllFields()) {
            fields.append(" * ");
        } else {
            for (int i = 0; i < query.getFieldsFetchedCount(); i++) {
                fields.append(query.getFieldFetched(i).getCode());
                if (i < query.getFieldsFetchedCount() - 1) {
                    fields.append(" , ");
                }
            }
        }

        parameters.setSelectFields(fields.toString());

        // Group by is the select list plus each grouped field not already selected. It is skipped
        // entirely when fetching all fields. The builder is reused after setSelectFields, whose
        // string is already fixed.
        if (query.isGrouped() && !query.isFetchAllFields()) {
            for (int i = 0; i < query.getGroupByCount(); i++) {
                Field field = query.getGroupByField(i);
                if (!query.isFieldFetched(field)) {
                    fields.append(" , ");
                    fields.append(field.getCode());
                }
            }
            parameters.setGroupBy(fields.toString());
        }
        if (query.isOrdered()) {
            fields = new StringBuilder();
            Iterator<OrderByField> iterator = query.getOrderByIterator();
            OrderByField field;
            while (iterator.hasNext()) {
                field = iterator.next();
                fields.append(field.getField().getCode());
                fields.append(field.isAscending() ? " asc , " : " desc , ");
            }
            // Cuts from the last comma to drop the trailing separator: "x asc , y desc , " becomes
            // "x asc , y desc ".
            fields.delete(fields.lastIndexOf(","), fields.length());
            parameters.setOrderBy(fields.toString());
        }

        return parameters;
    }
}
