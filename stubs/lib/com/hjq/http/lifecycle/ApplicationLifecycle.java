// Stands in for EasyHttp: a lifecycle owner that is always RESUMED, for requests not tied to a screen.
package com.hjq.http.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public class ApplicationLifecycle implements LifecycleOwner {

    private static final Lifecycle LIFECYCLE = new Lifecycle() {
        @Override
        public void addObserver(@NonNull LifecycleObserver observer) {
            // The state never changes, so there is nothing to report.
        }

        @Override
        public void removeObserver(@NonNull LifecycleObserver observer) {
        }

        @NonNull
        @Override
        public State getCurrentState() {
            return State.RESUMED;
        }
    };

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return LIFECYCLE;
    }
}
