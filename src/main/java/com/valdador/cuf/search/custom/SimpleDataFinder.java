/*
 * Contract for a finder that takes filter and sorter maps plus an optional start and limit, and
 * returns rows as maps together with a count.
 */
package com.valdador.cuf.search.custom;

import com.valdador.pwfl.search.CountedResult;

import java.util.Map;

public interface SimpleDataFinder {

	CountedResult<Map<String, Object>> find(Map<String, Object> filters, Map<String, String> sorters, Integer start, Integer limit);
}
