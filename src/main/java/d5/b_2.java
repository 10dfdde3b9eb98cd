/*
 * Provides two coroutine helpers built on Kotlin standard library internals. One turns a suspend
 * function of a receiver into a continuation that has not started yet; the other asks a
 * continuation for its interceptor-wrapped form. A caller builds the continuation with
 * createCoroutineUnintercepted, passes it through intercepted, and resumes it to start the body.
 * The completion given at creation receives the final result.
 */
package d5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import kotlin.ResultKt;
import kotlin.Unit;

public class b_2 {
    // Builds a continuation that runs the two-argument suspend function once and then reports to the completion.
    public static final <R, T> Continuation<Unit> createCoroutineUnintercepted(Function2<? super R, ? super Continuation<? super T>, ? extends Object> function, R receiver,
            Continuation<? super T> completion) {
        Intrinsics.checkNotNullParameter(function, "<this>");
        Intrinsics.checkNotNullParameter(completion, "completion");
        // The debug probe may return a wrapper around completion, and that returned value is what
        // the coroutine reports to.
        Continuation probe = DebugProbesKt.probeCoroutineCreated(completion);
        Continuation continuation;
        // A compiled suspend lambda already extends BaseContinuationImpl, so create() yields a
        // fresh instance bound to the receiver and the probed completion. Any other Function2 is
        // wrapped in one of the one-shot state machines below.
        if (function instanceof kotlin.coroutines.jvm.internal.BaseContinuationImpl) {
            continuation = ((kotlin.coroutines.jvm.internal.BaseContinuationImpl) function).create(receiver, probe);
        } else {
            CoroutineContext context = probe.getContext();
            // EmptyCoroutineContext gets the RestrictedContinuationImpl wrapper; any other context
            // gets a ContinuationImpl, which is given the context.
            continuation = context == kotlin.coroutines.EmptyCoroutineContext.INSTANCE ? new RestrictedContinuationImpl(probe) {
                public int label;

                @Override
                public Object invokeSuspend(Object result) {
                    // label runs from 0 to 1 to 2. The first resume checks the incoming result for
                    // failure and calls the function with this continuation. If the function
                    // suspended, the second resume checks the result and returns the value it was
                    // resumed with. A third resume throws.
                    int state = label;
                    if (state != 0) {
                        if (state != 1) {
                            throw new IllegalStateException("This coroutine had already completed");
                        }
                        label = 2;
                        ResultKt.throwOnFailure(result);
                    } else {
                        label = 1;
                        ResultKt.throwOnFailure(result);
                        // The value returned is either the function's result or the suspension
                        // marker, and the base continuation class uses it to decide whether to
                        // complete now or wait.
                        result = ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, 2)).invoke(receiver, this);
                    }
                    return result;
                }
            } : new kotlin.coroutines.jvm.internal.ContinuationImpl(probe, context) {
                public int label;

                @Override
                public Object invokeSuspend(Object result) {
                    int state = this.label;
                    if (state != 0) {
                        if (state != 1) {
                            throw new IllegalStateException("This coroutine had already completed");
                        }
                        this.label = 2;
                        ResultKt.throwOnFailure(result);
                    } else {
                        this.label = 1;
                        ResultKt.throwOnFailure(result);
                        result = ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, 2)).invoke(receiver, this);
                    }
                    return result;
                }
            };
        }
        return continuation;
    }

    // Returns the intercepted form when the continuation supports it, else the continuation itself.
    public static final <T> Continuation<T> intercepted(Continuation<? super T> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "<this>");
        kotlin.coroutines.jvm.internal.ContinuationImpl contextContinuation;
        // Only ContinuationImpl carries a context-aware intercepted(). Any other continuation,
        // including the restricted kind, is returned unchanged.
        if (continuation instanceof kotlin.coroutines.jvm.internal.ContinuationImpl) {
            contextContinuation = (kotlin.coroutines.jvm.internal.ContinuationImpl) continuation;
        } else {
            contextContinuation = null;
        }
        return contextContinuation != null ? (Continuation<T>) contextContinuation.intercepted() : (Continuation<T>) continuation;
    }
}
