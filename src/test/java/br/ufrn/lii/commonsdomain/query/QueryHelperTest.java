/*
 * Tests how QueryHelper turns a Query into a history Filter and AlarmHistoryParameters. Field
 * filters become quoted IN lists joined by "and", with the where clause appended in parentheses,
 * and lists longer than 800 values are split into OR'ed chunks. Select, group-by, order-by, page
 * and limit settings become SQL fragments written with #field# codes. The last test covers how
 * Query itself stores its field filters.
 */
package br.ufrn.lii.commonsdomain.query;

import br.ufrn.lii.commonsdomain.DateFilter;
import br.ufrn.lii.commonsdomain.alarm.Field;
import br.ufrn.lii.commonsdomain.alarm.history.AlarmHistoryParameters;
import br.ufrn.lii.commonsdomain.alarm.history.Filter;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class QueryHelperTest {

    /**
     * JUnit creates a fresh instance for each test method, so each test gets its own helper.
     */
    private final QueryHelper helper = new QueryHelper();

    private static ArrayList<String> values(String... values) {
        return new ArrayList<String>(List.of(values));
    }

    @Test
    void extractFilterBuildsInListsJoinedWithTheWhereClauseAndCarriesThePeriod() {
        Query query = new Query();
        DateFilter period = new DateFilter(new Date(1000), new Date(2000));
        query.setFetchPeriod(period);
        // The quote in o'k must come out doubled as o''k, in the SQL style.
        query.addFieldFilter(Field.TAG, values("a", "o'k"));
        query.addFieldFilter(Field.AREA, values("x"));
        query.setWhereClause("#priority# > '5'");

        Filter filter = helper.extractFilter(query);

        // The doubled spaces come from how the helper joins fragments, and the comparison is
        // exact.
        assertEquals("#tag# in  ( 'a' , 'o''k' )  and #area# in  ( 'x' )  and (#priority# > '5')", filter.getRegularExpression());
        // The period is passed on as the very same object.
        assertSame(period, filter.getDateFilter());
        assertTrue(filter.hasDateFilter());
    }

    @Test
    void extractFilterTurnsAnEmptyValueListIntoNoRowsAndANoFilterQueryIntoNoClause() {
        Query query = new Query();
        // An empty value list becomes 1=0, which matches no row, instead of an empty IN list.
        query.addFieldFilter(Field.TAG, new ArrayList<String>());
        assertEquals("1=0", helper.extractFilter(query).getRegularExpression());

        Filter none = helper.extractFilter(new Query());
        // A query with no filters gives a null expression and no date filter.
        assertNull(none.getRegularExpression());
        assertFalse(none.hasRegularExpression());
        assertFalse(none.hasDateFilter());
    }

    @Test
    void extractFilterSplitsMoreThan800ValuesAndKeepsThemAndAnOrWhereClauseInsideTheAnds() {
        Query query = new Query();
        // One and-clause on an empty where clause is kept as written, without parentheses.
        query.addAndClause("#actor# = 'PLC1'");
        assertEquals("#actor# = 'PLC1'", query.getWhereClause());
        query = new Query();
        // Adding a second or-clause first wraps the existing clause in parentheses.
        query.addOrClause("#priority# = '1'");
        query.addOrClause("#priority# = '2'");
        assertEquals("(#priority# = '1') or #priority# = '2'", query.getWhereClause());
        ArrayList<String> many = new ArrayList<String>();
        // 801 values are one more than 800, so values 0 to 799 form one IN list and 800 forms a
        // second one. The two are OR'ed inside parentheses.
        for (int i = 0; i < 801; i++) {
            many.add(String.valueOf(i));
        }
        query.addFieldFilter(Field.TAG, many);
        query.addFieldFilter(Field.AREA, values("x"));

        String where = helper.extractFilter(query).getRegularExpression();

        assertTrue(where.startsWith("( #tag# in  ( '0' , '1' , "));
        // Counting " in " separators: two TAG chunks plus the one AREA list.
        assertEquals(3, where.split(" in ").length - 1);
        // The or-built where clause is parenthesized again as a whole, so its "or" stays inside
        // the chain of "and"s.
        assertTrue(where.endsWith(" '799' )  or #tag# in  ( '800' )  )  and #area# in  ( 'x' )  and ((#priority# = '1') or #priority# = '2')"));
    }

    @Test
    void extractHistoryParametersGivesSelectGroupOrderPageAndLimit() {
        // The distinct query makes its fetched fields part of the group-by: TAG and the added
        // MESSAGE come before the explicit AREA.
        Query query = helper.createSingleFieldDistinctQuery(Field.TAG);
        query.addFieldFetch(Field.MESSAGE);
        query.addGroupByField(Field.AREA);
        // The first argument orders the entries: 1 (DATE, descending through false) comes before 2
        // (TAG, ascending by default).
        query.addOrderByField(new OrderByField(2, Field.TAG));
        query.addOrderByField(new OrderByField(1, Field.DATE, false));
        query.setResultLimit(10);
        // Page 2 and limit 10 are passed through unchanged.
        query.setPageNumber(2);

        AlarmHistoryParameters parameters = helper.extractHistoryParameters(query);

        assertEquals("#tag# , #message#", parameters.getSelectFields());
        assertEquals("#tag# , #message# , #area#", parameters.getGroupBy());
        assertEquals("#date# desc , #tag# asc ", parameters.getOrderBy());
        assertEquals(2, parameters.getPagNumber());
        assertEquals(10, parameters.getLimitResults());

        // An empty query selects " * " and leaves group-by, order-by and limit null.
        AlarmHistoryParameters all = helper.extractHistoryParameters(new Query());
        assertEquals(" * ", all.getSelectFields());
        assertNull(all.getGroupBy());
        assertNull(all.getOrderBy());
        assertNull(all.getLimitResults());
        // createSingleFieldQuery fetches exactly the one field.
        assertEquals(1, helper.createSingleFieldQuery(Field.TAG).getFieldsFetchedCount());
    }

    @Test
    void fieldFiltersAreMergedReplacedFoundAndRemovedByField() {
        Query query = new Query();
        // A second filter on TAG appends its values to the existing TAG filter, so TAG and AREA
        // give a count of 2.
        query.addFieldFilter(Field.TAG, values("a"));
        query.addFieldFilter(Field.TAG, values("b"));
        query.addFieldFilter(Field.AREA, values("x"));

        assertEquals(2, query.getFieldFilterCount());
        assertEquals(values("a", "b"), query.getFieldFilter(Field.TAG).getValues());

        // setFieldFilter replaces the values and moves TAG's filter to the end: it was added first
        // but is now at index 1, after AREA.
        query.setFieldFilter(Field.TAG, values("c"));
        assertEquals(values("c"), query.getFieldFilter(Field.TAG).getValues());
        assertEquals(Field.TAG, query.getFieldFilter(1).getField());

        // Removing TAG leaves only AREA. A field that was never filtered gives null.
        query.removeFieldFilter(Field.TAG);
        assertNull(query.getFieldFilter(Field.TAG));
        assertEquals(1, query.getFieldFilterCount());
        assertNull(query.getFieldFilter(Field.MESSAGE));
    }
}
