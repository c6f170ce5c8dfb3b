// Part of the Firebase Auth stand-in: runs a call on the main looper and completes its Task there,
// as the real SDK completes its tasks asynchronously.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

final class AuthTasks {
    private AuthTasks() {
    }

    static <T> Task<T> call(Callable<T> call) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            T result;
            try {
                result = call.call();
            } catch (Exception e) {
                source.setException(e);
                return;
            }
            source.setResult(result);
        });
        return source.getTask();
    }
}
