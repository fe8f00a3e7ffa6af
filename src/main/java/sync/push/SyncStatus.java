/*
 * Status hub for the push and pull loops: four RxJava PublishSubjects carry status codes and
 * pending counts to subscribers. Push codes are 1 to 3 and pull codes 101 to 103, so one listener
 * can tell them apart. The subjects are created on the first getInstance call, and subscribers
 * only receive values emitted after they subscribe.
 */
package sync.push;

import io.reactivex.rxjava3.subjects.PublishSubject;

public class SyncStatus 
{
    private static SyncStatus syncStatus;
    /**
     * These public static subjects stay null until getInstance has run once.
     */
    public static PublishSubject<Integer> pushStatus;
    public static PublishSubject<Integer> pullStatus;
    public static PublishSubject<Integer> pushCount;
    public static PublishSubject<Integer> pullCount;
    
    public static final int PUSH_STATUS_ERROR = 1;
    public static final int PUSH_STATUS_RUNNING = 2;
    public static final int PUSH_STATUS_STOPPED = 3;
    
    public static final int PULL_STATUS_ERROR = 101;
    public static final int PULL_STATUS_RUNNING = 102;
    public static final int PULL_STATUS_STOPPED = 103;

    private SyncStatus() {
    }
    
    /**
     * Lazy set-up without synchronization; the first call also creates all four subjects.
     */
    public static SyncStatus getInstance() {
        if(syncStatus==null) {
            syncStatus = new SyncStatus();
            pushStatus = PublishSubject.create();
            pullStatus = PublishSubject.create();
            pushCount = PublishSubject.create();
            pullCount = PublishSubject.create();
        }
        return syncStatus;
    }
    
    public PublishSubject<Integer> getPushPub(){
        return pushStatus;
    }
    
    public PublishSubject<Integer> getPushCount(){
        return pushCount;
    }
    
    public PublishSubject<Integer> getPullPub(){
        return pullStatus;
    }
    
    public PublishSubject<Integer> getPullCount(){
        return pullCount;
    }
}
