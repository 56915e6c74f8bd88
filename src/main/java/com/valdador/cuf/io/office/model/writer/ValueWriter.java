/*
 * Empty interface with no methods; implementations share only the type.
 */
package com.valdador.cuf.io.office.model.writer;

public interface ValueWriter {
}
