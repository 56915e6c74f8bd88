/*
 * Holds raw SQL text and the Java type of each result row, with paging from the inherited start
 * and limit.
 */
package com.valdador.cuf.web.dto.query;

import com.valdador.cuf.search.custom.SimpleQueryDefinition;

public class SqlQueryDto extends SimpleQueryDefinition {

	private String query;

	private Class<?> returnType;

	public String getQuery() {
		return query;
	}

	public Class<?> getReturnType() {
		return returnType;
	}
}
