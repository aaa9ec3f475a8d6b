/*
 * Returns one of two values picked by the id given at construction: id 0 gives the firebaseApp
 * container stored in PerfDependencies, and any other id gives Firebase's
 * SessionManager.getInstance() singleton. Each passes through AppLogger.checkNotNull before being
 * returned.
 */
package app.perf.di;

import com.google.firebase.perf.session.SessionManager;

import platform.AppContainer;

import javax.inject.Provider;

import logging.AppLogger;

public final class SessionManagerProvider implements Provider {
    public final PerfDependencies component;
    public final int id;

    public SessionManagerProvider(PerfDependencies component, int id) {
        this.id = id;
        this.component = component;
    }

    @Override // inject.Provider
    public final Object get() {
        // id selects which dependency this provider returns
        switch (this.id) {
            case 0:
                AppContainer firebaseApp = this.component.firebaseApp;
                AppLogger.checkNotNull(firebaseApp);
                return firebaseApp;
            default:
                // Serves only as a null check on component: getClass() throws NullPointerException
                // if it is null.
                this.component.getClass();
                SessionManager sessionManager = SessionManager.getInstance();
                AppLogger.checkNotNull(sessionManager);
                return sessionManager;
        }
    }
}
