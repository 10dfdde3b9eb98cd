/*
 * A Kotlin zero-argument function object that always returns false, shared through a single static
 * instance.
 */
package mx.gob.peltenia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FalseSupplier extends Lambda<Boolean> implements Function0<Boolean> {

  public static final FalseSupplier INSTANCE = new FalseSupplier();

  public FalseSupplier() {
    super(0);
  }

  @Override public Boolean invoke() {
    return false;
  }
}
