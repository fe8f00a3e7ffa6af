/*
 * Keeps one shared PublishSubject through which lists of InvGodown can be pushed to subscribers.
 * Callers reach it through get() and then getPub().
 */
package px.tipple.db.data;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;

import px.tipple.db.models.InvGodown;

/** OBSERVER SHOULD BE A SINGLETON **/
public class GodownObserver {

    private static GodownObserver observer;
    private static PublishSubject<ArrayList<InvGodown>> godowns;

    private GodownObserver(){}

    public static GodownObserver get() {
        if (observer == null) {
            observer = new GodownObserver();
            // The subject is created together with the instance, so every getPub() call returns
            // this one subject.
            godowns = PublishSubject.create();
        }
        return observer;
    }

    public PublishSubject<ArrayList<InvGodown>> getPub() {
        return godowns;
    }

}
