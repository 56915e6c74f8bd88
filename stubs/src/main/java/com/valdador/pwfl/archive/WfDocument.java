// Stand-in for the platform that loads the plug-in: a document, its row's columns by name.
package com.valdador.pwfl.archive;

import java.util.LinkedHashMap;

public class WfDocument extends LinkedHashMap<String, Object> {

	private static final long serialVersionUID = 1L;
}
