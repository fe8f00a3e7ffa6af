package sync.push;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class SyncUp
{
    private SyncUp() {
    }
    
    public static SyncUp getInstance() {
        if(syncUp == null)  {
            syncUp = new SyncUp();
            service = Executors.newSingleThreadScheduledExecutor();
        }
        return syncUp;
    }
    
    public void startPush()
    {
        SyncStatus.getInstance().getPushPub().onNext(SyncStatus.PUSH_STATUS_RUNNING);
        System.out.println("Synchronization started");
        service.schedule(runPush, DELAY_INITIAL, TimeUnit.SECONDS);
    }
    
    static Runnable runPush = new Runnable() {

        @Override
        public void run() {
            try{
                sendData();
            } catch(Exception ex) {
                System.out.println("Error: " + ex.toString());
            }
        }
    };
    
    private static void sendData() {
        
    }
    
    
    private static void stopAMinute()
    {
        new SyncLoader().dropUnUpdatable();
        
        System.out.println("Service shutting down...");
        service.shutdown();
        
        System.out.println("Service will start after " + DELAY_STOP + " seconds...");
        service = Executors.newSingleThreadScheduledExecutor();
        service.schedule(runPush, DELAY_STOP, TimeUnit.SECONDS);
    }
    
    public void stop()
    {
        System.out.println("Service shutting down forever...");
        service.shutdown();
    }
    
    private static void retry()
    {
        System.out.println("Service shutting down due to faild.");
        service.shutdown();
        
        System.out.println("Service will restart after " + DELAY_RETRY + " seconds...");
        service = Executors.newSingleThreadScheduledExecutor();
        service.schedule(runPush, DELAY_RETRY, TimeUnit.SECONDS);
    }
    
    private static void deleteUserLogin(SyncLoader sLoader)
    {
        
    }
    
    private static SyncUp syncUp;
    private static long DELAY_INITIAL = 1;
    private static long DELAY_STOP = 2;
    private static long DELAY_RETRY = 3;
    private static ScheduledExecutorService service;
    
}
