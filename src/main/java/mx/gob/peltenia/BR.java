/*
 * Binding-resource ids. Only _all is defined, which data binding uses to mean every property.
 */
package mx.gob.peltenia;

public class BR {
  public static final int _all = 0;
}
