/*
 * Creates a finder object from a fully qualified class name through Spring's bean factory, so the
 * new instance gets its dependencies autowired.
 */
package com.valdador.cuf.data;

import com.valdador.cuf.exception.CUFServiceException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.config.AutowireCapableBeanFactory;
import org.springframework.stereotype.Component;

@Component
public class DataFinderHelper {

	@Autowired
	private AutowireCapableBeanFactory beanFactory;

	public Object find(String className) {
		try {
			// createBean builds a new instance on every call; Spring failures during creation pass
			// through unwrapped.
			return beanFactory.createBean(Class.forName(className));
		} catch (ClassNotFoundException e) {
			throw new CUFServiceException("Finder class not found: " + className);
		}
	}
}
