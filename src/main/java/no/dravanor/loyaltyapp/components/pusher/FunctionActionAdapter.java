package no.dravanor.loyaltyapp.components.pusher;

import kotlin.jvm.functions.Function1;
import rx.functions.Action1;

// Lets a Kotlin function be passed where an Rx action is expected.
final class FunctionActionAdapter implements Action1 {
  /**
   * Holds the wrapped function. Each call forwards the argument unchanged and discards the return
   * value.
   */
  private final Function1 function;

  FunctionActionAdapter(Function1 function) {
    this.function = function;
  }

  @Override
  public final void call(Object p1) {
    function.invoke(p1);
  }
}
