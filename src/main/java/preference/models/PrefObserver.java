package preference.models;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;

/** OBSERVER SHOULD BE A SINGLETON **/
public class PrefObserver {

    private static PrefObserver observer;
    /**
     * A PublishSubject sends a subscriber only the lists pushed after it subscribed. Nothing is
     * replayed.
     */
    private static PublishSubject<ArrayList<Preference>> prefs;

    private PrefObserver() {
    }

    /**
     * The subject is created with the single instance; every reload of the preferences is pushed
     * to it.
     */
    public static PrefObserver get() {
        if (observer == null) {
            observer = new PrefObserver();
            // getPub can only be reached through get(), so prefs is already created whenever it is
            // read.
            prefs = PublishSubject.create();
        }
        return observer;
    }

    public PublishSubject<ArrayList<Preference>> getPub() {
        return prefs;
    }
}
