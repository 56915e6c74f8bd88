// Stand-in for the platform that loads the plug-in: a process, its row's columns by name.
package com.valdador.pwfl.workflow.process;

import java.util.LinkedHashMap;

public class Process extends LinkedHashMap<String, Object> {

	private static final long serialVersionUID = 1L;
}
