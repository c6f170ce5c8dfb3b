/*
 * Callback base for offerwall events; subclasses must handle participation failure, general errors
 * and login requests, while onParticipateSuccess is final.
 */
package co.vellezo.offerwall;

import android.content.Context;

import co.vellezo.offerwall.data.VellezoError;

public abstract class VellezoOfferwallListener {
    public final void onParticipateSuccess() {
        throw null;
    }

    public abstract void onParticipateFailure(VellezoError vellezoError);

    public abstract void onError(Throwable throwable);

    public abstract void requestLogin(Context context);
}
