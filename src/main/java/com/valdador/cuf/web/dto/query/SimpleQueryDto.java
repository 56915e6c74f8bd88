/*
 * Pairs a finder's class name with its query by holding the query rather than extending it.
 */
package com.valdador.cuf.web.dto.query;

import com.valdador.cuf.search.custom.SimpleQueryDefinition;

public class SimpleQueryDto {

	private String className;

	private SimpleQueryDefinition query;

	public String getClassName() {
		return className;
	}

	public SimpleQueryDefinition getQuery() {
		return query;
	}
}
