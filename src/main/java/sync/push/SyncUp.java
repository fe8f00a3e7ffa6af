/*
 * Runs the periodic push of locally logged changes on a single-thread scheduled executor.
 * startPush schedules runPush, whose sendData sends a batch and reschedules itself on the same
 * executor. When there is nothing to send or a step fails, it hands off to stopAMinute or retry
 * instead. Those two shut the executor down and schedule the next run on a fresh one, unless stop
 * has set the shared flag. Push status and pending counts go out through SyncStatus.
 */
package sync.push;

import app.http.connect.HttpCheck;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class SyncUp
{
    private SyncUp() {
    }
    
    /**
     * The first call also creates the executor that startPush schedules on.
     */
    public static SyncUp getInstance() {
        if(syncUp == null)  {
            syncUp = new SyncUp();
            service = Executors.newSingleThreadScheduledExecutor();
        }
        return syncUp;
    }
    
    public void startPush()
    {
        stopped = false;
        SyncStatus.getInstance().getPushPub().onNext(SyncStatus.PUSH_STATUS_RUNNING);
        System.out.println("Synchronization started");
        service.schedule(runPush, DELAY_INITIAL, TimeUnit.SECONDS);
    }
    
    /**
     * Any exception from sendData goes to retry, so a failure delays the next run instead of
     * ending the cycle.
     */
    static Runnable runPush = new Runnable() {

        @Override
        public void run() {
            try{
                sendData();
            } catch(Exception ex) {
                System.out.println("Error: " + ex.toString());
                retry();
            }
        }
    };
    
    /**
     * Sends the first 100 logged changes; their SYNC_LOG rows go once the server took them. Runs
     * again after DELAY_INITIAL while rows are left, DELAY_STOP when none are, DELAY_RETRY after a
     * failure.
     */
    private static void sendData() {
        if(!new HttpCheck().hasInternet()) {
            SyncStatus.getInstance().getPushPub().onNext(SyncStatus.PUSH_STATUS_ERROR);
            retry();
            return;
        }
        
        SyncLoader sLoader = new SyncLoader();
        // Unupdatable rows are dropped before counting, so the published count leaves them out.
        deleteUserLogin(sLoader);
        int count = sLoader.getCount();
        SyncStatus.getInstance().getPushCount().onNext(count);
        if(count == 0) {
            SyncStatus.getInstance().getPushPub().onNext(SyncStatus.PUSH_STATUS_STOPPED);
            stopAMinute();
            return;
        }
        
        SyncStatus.getInstance().getPushPub().onNext(SyncStatus.PUSH_STATUS_RUNNING);
        ArrayList<SyncLog> logs = sLoader.getSyncLogs();
        JSONArray arr = new JSONArray();
        for(SyncLog log : logs) {
            // Each entry sends the current row data looked up by GEN_ID and table name.
            arr.put(new JSONObject(sLoader.getData(log.getGenId(), log.getTableName())));
        }
        
        if(!new PushData(arr.toString()).push()) {
            SyncStatus.getInstance().getPushPub().onNext(SyncStatus.PUSH_STATUS_ERROR);
            retry();
            return;
        }
        
        // Entries are deleted only after the server accepted the batch; after a failed push they
        // remain for the next run.
        for(SyncLog log : logs) {
            new SyncSave().deleteSync(log.getTableName(), log.getGenId());
        }
        // Published after deletion, so it shows the entries still pending.
        SyncStatus.getInstance().getPushCount().onNext(sLoader.getCount());
        // Uses the current executor. After stop, this call is rejected with an exception that
        // runPush passes to retry, where the stopped flag ends the cycle.
        service.schedule(runPush, DELAY_INITIAL, TimeUnit.SECONDS);
    }
    
    
    /**
     * Drops unupdatable rows, then, unless stopped, schedules the next check DELAY_STOP seconds
     * later on a new executor.
     */
    private static void stopAMinute()
    {
        new SyncLoader().dropUnUpdatable();
        if(stopped) {
            return;
        }
        
        System.out.println("Service shutting down...");
        service.shutdown();
        
        System.out.println("Service will start after " + DELAY_STOP + " seconds...");
        service = Executors.newSingleThreadScheduledExecutor();
        service.schedule(runPush, DELAY_STOP, TimeUnit.SECONDS);
    }
    
    public void stop()
    {
        // The flag is set before shutdown, so a later retry or stopAMinute creates no new
        // executor.
        stopped = true;
        System.out.println("Service shutting down forever...");
        service.shutdown();
    }
    
    /**
     * Replaces the executor and runs again after DELAY_RETRY seconds, unless stop was called.
     */
    private static void retry()
    {
        if(stopped) {
            return;
        }
        System.out.println("Service shutting down due to faild.");
        service.shutdown();
        
        System.out.println("Service will restart after " + DELAY_RETRY + " seconds...");
        service = Executors.newSingleThreadScheduledExecutor();
        service.schedule(runPush, DELAY_RETRY, TimeUnit.SECONDS);
    }
    
    private static void deleteUserLogin(SyncLoader sLoader)
    {
        sLoader.dropUnUpdatable();
    }
    
    private static SyncUp syncUp;
    /**
     * Delays are in seconds. For example, with nothing pending the next check runs 2 seconds
     * later, and after a failure 3 seconds later.
     */
    private static long DELAY_INITIAL = 1;
    private static long DELAY_STOP = 2;
    private static long DELAY_RETRY = 3;
    private static ScheduledExecutorService service;
    private static volatile boolean stopped;
    
}
