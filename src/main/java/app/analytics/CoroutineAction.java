/*
 * Wraps a no-argument action as a suspend lambda so that EventManager.launchInCoroutine can start
 * it with kotlinx.coroutines launch on the background dispatcher. The coroutine machinery calls
 * create to get a fresh instance bound to a completion and scope. invokeSuspend on that instance
 * then runs the wrapped action.
 */
package app.analytics;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
   c = "com.raltator.pivideodownloader.event.PiEventManager$executeInCoroutine$1",
   f = "PiEventManager.kt",
   l = {},
   m = "invokeSuspend"
)
public final class CoroutineAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   // Set by create from the launch receiver; invokeSuspend does not read it.
   public CoroutineScope scope;
   public final Function0 action;

   public CoroutineAction(Function0 action, Continuation completion) {
      super(2, completion);
      this.action = action;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // The launching instance is built with a null completion, so a fresh copy holding the same
      // action is made here; a null completion is rejected by throwing.
      if (completion != null) {
         CoroutineAction coroutineAction = new CoroutineAction(this.action, completion);
         coroutineAction.scope = (CoroutineScope) value;
         return (Continuation<Unit>) (Continuation) coroutineAction;
      } else {
         Intrinsics.checkNotNullParameter(null, "completion");
         throw null;
      }
   }

   @Override
   public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
      // Builds a bound copy and runs it at once, which is how Function2 callers start the action.
      return ((CoroutineAction) (Object) this.create(value, completion)).invokeSuspend(Unit.INSTANCE);
   }

   // The action runs only after throwOnFailure(result) returns normally, and its return value is dropped.
   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      this.action.invoke();
      return Unit.INSTANCE;
   }
}
