/*
 * Declares a final class with no fields, methods or constructors of its own.
 */
package mx.gob.peltenia.data;

public final class DataUtils {
}
