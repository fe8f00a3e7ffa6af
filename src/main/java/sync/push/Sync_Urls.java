/*
 * Builds the sync endpoint URLs once from Application.SYNC_SERVER, using a built-in base when it
 * is null.
 */
package sync.push;

import conf.Application;

public interface Sync_Urls
{
    String SYNC_SERVER = Application.SYNC_SERVER != null ? Application.SYNC_SERVER : "http://sync.example:8080/crm/mongo/v01";
    String PUSH_UPSERT_ALL = SYNC_SERVER+"/req/upsert_all";
    String PULL_SERVER_LOG = SYNC_SERVER+"/req/get_row";
    String CHECK_DATABASE = SYNC_SERVER+"/req/db_close";
    String RUN_QUERY = SYNC_SERVER+"/req/query";
}
