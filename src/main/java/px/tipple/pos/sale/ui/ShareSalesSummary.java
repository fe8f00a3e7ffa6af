package px.tipple.pos.sale.ui;

import app.comp.db.CompanyLoader;
import app.http.share.ShareDocument;

import com.peasx.desktop.print.export.PdfExporter;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import javax.swing.JTable;
import javax.swing.SwingWorker;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShareSalesSummary extends ShareDocument {

    /**
     * The map carries the report parameters and the table supplies the rows for the PDF export.
     */
    public ShareSalesSummary(Map pos, JTable table) {
        this.map = pos;
        this.table = table;
    }

    public void sendEmail() {
        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {

            @Override
            protected Void doInBackground() throws Exception {
                // inProgress is called from the worker thread, not the event thread.
                inProgress(true);
                savePdf();
                return null;
            }

            @Override
            protected void done() {
                // Runs only after the PDF is written and the remote file set, so the mail refers
                // to the finished document; a failed step posts nothing.
                if (!finished(this)) {
                    return;
                }
                postEmail();
            }
        };
        task.execute();
    }

    public void sendSMS() {
        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {

            @Override
            protected Void doInBackground() throws Exception {
                inProgress(true);
                savePdf();
                // The company record is loaded off the event thread, since done() needs it to
                // build the message.
                jCompany = new CompanyLoader().getCompany();
                return null;
            }

            @Override
            protected void done() {
                // A failed step (the PDF, the remote file or the company) posts nothing.
                if (!finished(this)) {
                    return;
                }
                JSONObject json = new JSONObject();
                json.put("doctype", ShareDocument.DOC_TYPE_DOCUMENT);
                // jCompany may be null if the loader returns none; it is put into the message as
                // it is.
                json.put("company", jCompany);
                postMessage(json);
            }
        };
        task.execute();

    }

    /**
     * Whether the background step ended without an exception; a failed one is printed and ends
     * the share.
     */
    private boolean finished(SwingWorker<Void, Void> task) {
        try {
            task.get();
            return true;
        } catch (InterruptedException | ExecutionException ex) {
            System.out.println("Document not shared: " + ex);
            inProgress(false);
            return false;
        }
    }

    private void savePdf() {
        String fileName = "info/print/pos_sale_summary.jasper";
        PdfExporter exporter = new PdfExporter(fileName, "document.pdf");
        exporter.export(map, table);
        // Must follow the export, since the remote file points at the PDF just written.
        setRemoteFile();
    }

    Map map = new HashMap();
    JTable table;

    JSONObject jMaster;
    JSONArray jItems;
    JSONObject jCompany;

}
