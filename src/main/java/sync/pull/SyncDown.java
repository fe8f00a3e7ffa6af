/*
 * Runs the periodic pull from the sync server on a single-thread scheduled executor. startPull
 * schedules runPull after DELAY_INITIAL seconds. Each run checks connectivity, posts the stored
 * pull mark with the device, company and fiscal year, and hands the reply to SaveToLocal. Success
 * and error both end in stopAMinute, which schedules the next run DELAY_STOP seconds later on a
 * fresh executor unless stop has set the shared flag. Pull state is published on SyncStatus's pull
 * subject.
 */
package sync.pull;

import app.http.connect.HttpCheck;
import app.http.connect.Http_Post;

import conf.Application;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.JLabel;

import org.json.JSONObject;

import sync.push.SyncLoader;
import sync.push.SyncStatus;
import sync.push.Sync_Urls;

public class SyncDown 
{
    private SyncDown() {
    }
    
    /**
     * The first call creates both the instance and the first executor, which startPull needs. This
     * lazy set-up is not synchronized.
     */
    public static SyncDown getInstance() {
        if(syncDown == null) {
            syncDown = new SyncDown();
            service = Executors.newSingleThreadScheduledExecutor();
        }
        return syncDown;
    }
    
    /**
     * The task is one-shot, so catching here keeps the cycle alive: any exception in pullData
     * still leads to stopAMinute and a later run.
     */
    static Runnable runPull = new Runnable() {

        @Override
        public void run() {
            try{ 
                pullData();            
            } catch(Exception ex) {
                System.out.println("Error: " + ex.toString());
                stopAMinute();
            }
        }
        
    };
    
    
    
    public void startPull()
    {
        stopped = false;
        SyncStatus.getInstance()
                                .getPullPub()
                                .onNext(SyncStatus.PULL_STATUS_RUNNING);
        
        System.out.println("Data Pulling started..");
                service.schedule(runPull, DELAY_INITIAL, TimeUnit.SECONDS);
    }
    
    /**
     * Shares the class lock with stop. A stop that comes first prevents the reschedule; a stop
     * that comes later shuts down the new executor. A shut-down executor rejects new tasks, which
     * is why a fresh one is created for each reschedule.
     */
    private static synchronized void stopAMinute()
    {
        // This runs before the stopped check, so unupdatable rows are dropped even after stop.
        new SyncLoader().dropUnUpdatable();
        if(stopped) {
            return;
        }
        
        System.out.println("Pulling Service shutting down...");
        service.shutdown();
        
        System.out.println("Service will start after " + DELAY_STOP + " seconds...");
        service = Executors.newSingleThreadScheduledExecutor();
        service.schedule(runPull, DELAY_STOP, TimeUnit.SECONDS);
    }
    
    public void stop()
    {
        System.out.println("Service shutting down forever...");
        synchronized(SyncDown.class) {
            stopped = true;
            service.shutdown();
        }
    }
    
    
    private static void pullData()
    {
        boolean hasNetwork = new HttpCheck().hasInternet();
        if(!hasNetwork) {
            SyncStatus.getInstance()
                                    .getPullPub()
                                    .onNext(SyncStatus.PULL_STATUS_ERROR);
            
            System.out.println("No internet connection..");
            stopAMinute();
            return;
        }
        
        SyncStatus.getInstance()
                                .getPullPub()
                                .onNext(SyncStatus.PULL_STATUS_RUNNING);

        // The last applied update time, sent as update_on. SyncFile yields 0 when it has just
        // created the file or cannot read it.
        long pullFrom = new SyncFile().getMax();
        
        Map cols = new HashMap();
        cols.put("update_on", pullFrom);
        cols.put("device_id", Application.DEVICE_ID);
        cols.put("company_id", Application.COMPANY_ID);
        cols.put("fyear", Application.FISCAL_YEAR);
          
        JSONObject json = new JSONObject(cols);
   
        HashMap postData = new HashMap();
        postData.put("input", json.toString());
        
        Http_Post hpost = new Http_Post()
                                .setUrl(Sync_Urls.PULL_SERVER_LOG)
                                .setData(postData);
        
        String response = hpost.getJSON();
        System.out.println("Pull Response: ------------------------------------");
        // A new, unshown JLabel gives SaveToLocal somewhere to write its progress text.
        new SaveToLocal(response, new JLabel()).save();
        // The next run is scheduled before PULL_STATUS_STOPPED is published.
        stopAMinute();
        SyncStatus.getInstance()
                                .getPullPub()
                                .onNext(SyncStatus.PULL_STATUS_STOPPED);
    }

    /**
     * All delays are in seconds.
     */
    private static long DELAY_INITIAL = 15;
    private static long DELAY_STOP = 65;
    private static long DELAY_RETRY = 15;
    private static volatile ScheduledExecutorService service;
    private static volatile boolean stopped = false;
    private static SyncDown syncDown;
}
