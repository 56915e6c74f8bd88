/*
 * Adds the entity name that HibernateFinder queries to the inherited filters, sorters and paging.
 */
package com.valdador.cuf.search.hibernate;

import com.valdador.cuf.search.custom.SimpleQueryDefinition;

public class HibernateQueryDefinition extends SimpleQueryDefinition {

	private String className;

	public String getClassName() {
		return className;
	}
}
