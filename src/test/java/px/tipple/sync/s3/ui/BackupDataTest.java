package px.tipple.sync.s3.ui;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import accounts.db.account.sav.AcUpdater;
import accounts.db.ledger.loader.LedgerList;
import accounts.db.ledger.save.LedgerCreate;
import accounts.models.Ledgers;
import app.db.query.AutoIncrement;
import conf.Application;
import data.Kanexon;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.zip.ZipFile;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import support.Clicker;
import support.S3StandIn;
import support.SyncStandIn;
import support.TestDb;

/**
 * Backup and restore of a year's data through the Backup Manager, with the S3 and sync stand-ins.
 */
class BackupDataTest {

    /**
     * The bucket's folder from S3StandIn.start; an object with key k is the file store/k, so the
     * uploaded zip can be read straight from disk.
     */
    static Path store;

    @BeforeAll
    static void standIns() throws Exception {
        SyncStandIn.start();
        store = S3StandIn.start();
    }

    @Test
    void aBackupIsCopiedAndZippedLocallyUploadedAndTheServerTakesItsCopy() throws Exception {
        TestDb.fresh();
        ledgers("RAM TRADERS", "SITA STORES");
        Path folder = Files.createTempDirectory("backup");
        BackupData screen = new BackupData();
        // The test relies on the first text field being the backup location and the first check
        // box being the upload switch.
        Clicker.all(screen, JTextField.class).get(0).setText(folder.toString());
        Clicker.all(screen, JCheckBox.class).get(0).setSelected(true);
        // Found by its prompt text before the click, since the text changes once the backup runs.
        JLabel status = Clicker.all(screen, JLabel.class).stream()
                .filter(l -> l.getText().startsWith("Click Browse")).findFirst().get();
        Clicker.button(screen, "Backup").doClick();
        // The button's work runs off the test thread, so this waits for a final message; accepting
        // "failed" ends the wait early and lets the next assertion show the failure text.
        SyncStandIn.await(() -> status.getText().endsWith("completed") || status.getText().contains("failed"), "backup");

        assertEquals("Backup completed", status.getText());
        String fy = Application.FISCAL_YEAR;
        Path company = folder.resolve("" + Application.COMPANY_ID);
        File zip = company.resolve(fy + ".zip").toFile();
        try (ZipFile z = new ZipFile(zip)) {
            assertNotNull(z.getEntry(fy + "/service.properties"), "the database folder in the zip");
        }
        // Ten trailing digits are stripped from each name, so a name of fy + "___" followed by ten
        // digits compares as fy + "___"; sorting removes any dependence on listing order.
        assertEquals(List.of(fy + ".zip", fy + "___"), Files.list(company)
                .map(p -> p.getFileName().toString().replaceAll("\\d{10}$", "")).sorted().collect(Collectors.toList()));
        // The stored object must match the local zip byte for byte.
        assertArrayEquals(Files.readAllBytes(zip.toPath()),
                Files.readAllBytes(store.resolve("data/" + Application.COMPANY_ID + "/" + fy + ".zip")));
    }

    @Test
    void aRestoreSetsTheYearAsideAndAfterTheRestartTheBackedUpDataShows() throws Exception {
        TestDb.fresh();
        ledgers("RAM TRADERS", "SITA STORES");
        // Uploaded, so the store holds the zip the restore will fetch.
        assertEquals("Backup completed", backup(Files.createTempDirectory("backup").toString(), true, new JProgressBar()).getText());
        // Added after the backup, so it exists only in the data the restore sets aside.
        ledgers("LATE TRADERS");
        String data = Application.DATA_LOCATION;
        // The database server is stopped before another process restores over the same data
        // location.
        new Kanexon().shutDownServer();

        Path work = Files.createTempDirectory("program");
        List<String> settings = new ArrayList<>(S3StandIn.settings());
        // The child gets this process's data location, year and company, so it restores exactly
        // what was backed up here.
        settings.addAll(List.of("-DDATA_LOCATION=" + data, "-DFISCAL_YEAR=" + Application.FISCAL_YEAR,
                "-DCOMPANY_ID=" + Application.COMPANY_ID));
        String out = Clicker.run(work, settings, BackupData.class.getName(), "Restore");

        // The "EXIT 0" prefix from Clicker.run means the child ended normally.
        assertTrue(out.startsWith("EXIT 0") && out.contains("DIALOG Data restored. Application needs restart"), out);
        // "TRADERS" matches RAM TRADERS and LATE TRADERS but not SITA STORES; only RAM remains
        // after the restore.
        assertEquals(List.of("RAM TRADERS"), names("TRADERS"));
        // The replaced year is moved under oldData/company in the child's working folder; only the
        // first entry is checked.
        File[] aside = work.resolve("oldData/" + Application.COMPANY_ID).toFile().listFiles();
        assertTrue(aside[0].getName().startsWith(Application.FISCAL_YEAR + "__"), aside[0].getName());
        // Pointing the data location at the aside folder and renaming the entry back to the year's
        // name opens the old data, where LATE TRADERS is back beside RAM TRADERS.
        Application.DATA_LOCATION = aside[0].getParent();
        aside[0].renameTo(new File(aside[0].getParent(), Application.FISCAL_YEAR));
        assertEquals(List.of("LATE TRADERS", "RAM TRADERS"), names("TRADERS"));
    }

    @Test
    void withoutUploadTheBackupEndsAtTheLocalCopyWithTheBarHidden() throws Exception {
        TestDb.fresh();
        JProgressBar progress = new JProgressBar();
        assertEquals("local backup complete", backup(Files.createTempDirectory("backup").toString(), false, progress).getText());
        // Without upload the progress bar ends hidden.
        assertFalse(progress.isVisible());
    }

    @Test
    void aCopyThatFailsLeavesTheDataWritable() throws Exception {
        TestDb.fresh();
        // A regular file given as the location makes the local copy fail.
        File notAFolder = File.createTempFile("backup", ".txt");
        assertEquals("Local backup failed.", backup(notAFolder.getPath(), false, new JProgressBar()).getText());
        // The 20-second limit turns a write that blocks after the failed copy into a failure
        // instead of a hang.
        assertTimeoutPreemptively(Duration.ofSeconds(20), () -> ledgers("AFTER THE BACKUP"));
        assertEquals(List.of("AFTER THE BACKUP"), names("AFTER"));
    }

    /** Runs a backup as the Backup button does, in this thread; gives the status label. */
    static JLabel backup(String location, boolean upload, JProgressBar progress) {
        JLabel status = new JLabel();
        Utils_DbBackup backup = new Utils_DbBackup();
        backup.setupUI(progress, new JTextField(location), status, new JCheckBox("", upload));
        // Runs on the calling thread, so the label holds the final message when this returns.
        backup.runBackupUp();
        return status;
    }

    static void ledgers(String... names) {
        for (String name : names) {
            Ledgers ledger = new Ledgers();
            ledger.setId(AutoIncrement.get().getId());
            ledger.setLedgerName(name);
            ledger.setParentGroupId(2);
            ledger.setChildGroupId(26);
            ledger.setNature("ASSET");
            new LedgerCreate(ledger).create();
            // A second AutoIncrement id keys the account row, and the voucher number is the
            // ledger's id, giving each ledger an opening debit of 1500.
            new AcUpdater().setId(AutoIncrement.get().getId()).setLedger(ledger.getId())
                    .setVoucher("OPP. BALANCE", "" + ledger.getId()).setParticulars("OPENING BALANCE")
                    .setDebit(1500).save();
        }
    }

    static List<String> names(String search) {
        // Sorted so the assertions compare against a fixed order.
        return new LedgerList().getSearch(search).get().stream().map(Ledgers::getLedgerName).sorted()
                .collect(Collectors.toList());
    }
}
