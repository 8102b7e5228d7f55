package app.analytics;

import m.a.a0;

/**
 * Wraps one no-argument action, and a fresh copy is made for each run.
 */
@r.n.j.a.e(
   c = "com.raltator.pivideodownloader.event.PiEventManager$executeInCoroutine$1",
   f = "PiEventManager.kt",
   l = {},
   m = "invokeSuspend"
)
public final class CoroutineAction extends r.n.j.a.h implements r.q.a.p_2<a0, r.n.d<? super r.l>, Object> {
   public a0 scope;
   public final r.q.a.a action;

   public CoroutineAction(r.q.a.a action, r.n.d completion) {
      super(2, completion);
      this.action = action;
   }

   // Returns a new instance bound to completion, with value kept as scope, and leaves this one
   // unchanged. A null completion throws.
   @Override
   public final r.n.d<r.l> a(Object value, r.n.d<?> completion) {
      if (completion != null) {
         CoroutineAction coroutineAction = new CoroutineAction(this.action, completion);
         coroutineAction.scope = (a0) value;
         return (r.n.d<r.l>) (r.n.d) coroutineAction;
      } else {
         r.q.b.g.f("completion");
         throw null;
      }
   }

   @Override
   public final Object e(Object value, Object completion) {
      return ((CoroutineAction) (Object) this.a(value, (r.n.d) completion)).j(r.l.a);
   }

   // The action runs only after W0(result) returns normally, and its return value is dropped.
   @Override
   public final Object j(Object result) {
      c.j.a.c.m1.e.W0(result);
      this.action.a();
      return r.l.a;
   }
}
