package app.lambdas;

import kotlin.coroutines.Continuation;

/**
 * Base of the coroutine bodies written as classes. They override create with the completion first
 * and the value second; Kotlin's create(value, completion) hands on to that.
 */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    protected SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Continuation create(Continuation completion, Object value);

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return create(completion, value);
    }
}
