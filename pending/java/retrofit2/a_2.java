/*
 * Runs one Callback notification as a Runnable. Kind 0 reports the stored result as a Response,
 * and any other kind reports it as a Throwable. In both cases the call passed to the callback is
 * the b field of g.
 */
package retrofit2;

import java.io.IOException;

public final class a_2 implements Runnable {
    // 0 delivers a response, anything else a failure
    public final int f;
    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 g;
    public final Callback h;
    public final Object i;

    public a_2(DefaultCallAdapterFactory$ExecutorCallbackCall$1 callbackWrapper, Callback callback, Object result, int kind) {
        this.f = kind;
        this.g = callbackWrapper;
        this.h = callback;
        this.i = result;
    }

    @Override
    public final void run() {
        switch (this.f) {
            case 0:
                DefaultCallAdapterFactory.ExecutorCallbackCall executorCallbackCall = this.g.b;
                // When k() on that call's g returns true, the Response in i is dropped and the
                // callback gets a new IOException with the message "Canceled" instead.
                if (executorCallbackCall.g.k()) {
                    this.h.onFailure(executorCallbackCall, new IOException("Canceled"));
                    return;
                } else {
                    this.h.onResponse(executorCallbackCall, (Response) this.i);
                    return;
                }
            default:
                // For this kind, i must hold a Throwable, or the cast throws ClassCastException.
                this.h.onFailure(this.g.b, (Throwable) this.i);
                return;
        }
    }
}
