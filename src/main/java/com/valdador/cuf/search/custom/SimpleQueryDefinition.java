/*
 * Carries the filters, sorters and optional paging of a search. Both maps are LinkedHashMaps that
 * keep insertion order, and HibernateFinder applies sort keys in that order.
 */
package com.valdador.cuf.search.custom;

import java.util.LinkedHashMap;
import java.util.Map;

public class SimpleQueryDefinition {

	private Map<String, Object> filters = new LinkedHashMap<String, Object>();

	private Map<String, String> sorters = new LinkedHashMap<String, String>();

	/**
	 * A null start or limit means no offset or no cap when HibernateFinder applies them.
	 */
	private Integer start;

	private Integer limit;

	public Map<String, Object> getFilters() {
		return filters;
	}

	public Map<String, String> getSorters() {
		return sorters;
	}

	public Integer getStart() {
		return start;
	}

	public Integer getLimit() {
		return limit;
	}
}
