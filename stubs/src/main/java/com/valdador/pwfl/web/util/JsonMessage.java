// Stand-in for the platform that loads the plug-in.
package com.valdador.pwfl.web.util;

public class JsonMessage {

	public boolean isSuccess() {
		return true;
	}
}
