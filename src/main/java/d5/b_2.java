package d5;

import c5.d_2;
import c5.g_2;

import e5.h_2;
import e5.j_2;

import k5.p_2;

import util.collection.i_2;
import util.collection.o_2;

import z4.l_2;
import z4.q_2;

public class b_2 {
    // Builds a continuation that runs the two-argument suspend function once and then reports to the completion.
    public static final <R, T> d_2<q_2> a(p_2<? super R, ? super d_2<? super T>, ? extends Object> function, R receiver,
            d_2<? super T> completion) {
        i_2.e(function, "<this>");
        i_2.e(completion, "completion");
        d_2 probe = h_2.a(completion);
        d_2 continuation;
        // A function that can build its own continuation does so, and the hand-written state
        // machines below are skipped.
        if (function instanceof e5.a_2) {
            continuation = ((e5.a_2) function).h(receiver, probe);
        } else {
            g_2 context = probe.getContext();
            final d_2 probeCopy = probe;
            final p_2<? super R, ? super d_2<? super T>, ? extends Object> functionCopy = function;
            // Context c5.h_2.c gets the j_2 wrapper; any other context gets e5.d_2, which is given
            // the context.
            continuation = context == c5.h_2.c ? new j_2(probe) {
                public int d;

                @Override
                public Object l(Object result) {
                    // The states run 0, 1, 2. A first call runs the function, a second call passes
                    // its resumed result through, and any later call throws.
                    int state = d;
                    if (state != 0) {
                        if (state != 1) {
                            throw new IllegalStateException("This coroutine had already completed".toString());
                        }
                        d = 2;
                        l_2.b(result);
                    } else {
                        // The state advances before the function is called, so a resume during
                        // that call is handled as state 1.
                        d = 1;
                        l_2.b(result);
                        result = ((p_2) o_2.a(function, 2)).g(receiver, this);
                    }
                    return result;
                }
            } : new e5.d_2(probe, context) {
                public int g;

                @Override
                public Object l(Object result) {
                    int state = this.g;
                    if (state != 0) {
                        if (state != 1) {
                            throw new IllegalStateException("This coroutine had already completed".toString());
                        }
                        this.g = 2;
                        l_2.b(result);
                    } else {
                        this.g = 1;
                        l_2.b(result);
                        result = ((p_2) o_2.a(functionCopy, 2)).g(receiver, this);
                    }
                    return result;
                }
            };
        }
        return continuation;
    }

    // Returns the intercepted form when the continuation supports it, else the continuation itself.
    public static final <T> d_2<T> b(d_2<? super T> continuation) {
        i_2.e(continuation, "<this>");
        e5.d_2 contextContinuation;
        if (continuation instanceof e5.d_2) {
            contextContinuation = (e5.d_2) continuation;
        } else {
            contextContinuation = null;
        }
        return contextContinuation != null ? (d_2<T>) contextContinuation.n() : (d_2<T>) continuation;
    }
}
