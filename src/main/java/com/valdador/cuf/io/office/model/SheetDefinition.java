/*
 * Base for sheet definitions that hold a name and row maps; subclasses decide how headers are
 * derived, and the headers field stays null until one of them sets it.
 */
package com.valdador.cuf.io.office.model;

import java.util.List;
import java.util.Map;

public abstract class SheetDefinition {

	protected String name;

	protected List<Map<String, Object>> data;

	protected String[] headers;

	public SheetDefinition(String name, List<Map<String, Object>> data) {
		this.name = name;
		this.data = data;
	}

	public abstract String[] getHeaders();
}
