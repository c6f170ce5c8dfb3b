// Stand-in for androidx.room:room-rxjava2 (not served): the Single factory that Room's generated
// DAO code calls for queries returning io.reactivex.Single.
package androidx.room;

import java.util.concurrent.Callable;

import io.reactivex.Single;

public class RxRoom {
    /**
     * Runs the query when subscribed: its result is emitted, and a thrown exception (such as
     * EmptyResultSetException for no row) goes to onError.
     */
    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.create(emitter -> {
            try {
                emitter.onSuccess(callable.call());
            } catch (Exception e) {
                emitter.tryOnError(e);
            }
        });
    }
}
