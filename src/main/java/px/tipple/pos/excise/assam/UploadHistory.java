/*
 * Tracks, month by month, when each day's sale and purchase lines were sent to the excise portal.
 * The month box lists the FYMonths months and starts on the latest one already begun. loadMonth
 * creates the month's day records if they are missing, then shows them; selecting a day fills the
 * lower table with that day's lines. EXPORT writes the lower table through Table_To_Excel to a
 * file named after the day, and UPLOADED stamps the selected day with the current time, saves it
 * and reloads the month. The days list and the upper table's rows share indexes, so a row number
 * picks its record.
 */
package px.tipple.pos.excise.assam;

import app.utils.xtra.FYMonths;
import app.utils.xtra.FYMonths.FYDates;

import exporter.Table_To_Excel;

import globals.DateSetter;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.filechooser.FileSystemView;
import javax.swing.table.DefaultTableModel;

import px.tipple.db.models.InvVoucher;
import px.tipple.db.models.pos.ExciseUploadHist;
import px.tipple.db.pos.excise.ExciseHist_Loader;
import px.tipple.db.pos.excise.ExciseHist_Save;
import px.tipple.db.pos.vchitem.VchItem_List;
import px.tipple.pos.excise.utils.ListExtractor;

import uistyle.fileChooser.DirectoryChooser;
import uistyle.table.style.TableStyle;

/**
 * The days of a month with the time each day's sales and purchases were sent to the excise
 * portal. A day's lines show below it; EXPORT writes them to a file for the portal and
 * UPLOADED records the time they were sent.
 */
public class UploadHistory extends javax.swing.JInternalFrame {

    /**
     * Fixed at construction; its indexes match the month box entries.
     */
    List<FYDates> months = new FYMonths().getMonths();
    /**
     * Replaced on each loadMonth; row i of the upper table is days.get(i).
     */
    ArrayList<ExciseUploadHist> days = new ArrayList<>();
    DateSetter ds = new DateSetter();

    public UploadHistory() {
        initComponents();
        new TableStyle(table).changeHeader();
        new TableStyle(T_Lines).changeHeader();
        // Ends at the last month whose start is not after now, e.g. index 2 when the list begins
        // in April and it is now June; 0 if none has begun.
        int current = 0;
        for (int i = 0; i < months.size(); i++) {
            CB_Month.addItem(months.get(i).getStrMonth());
            if (months.get(i).getDatFrom() <= System.currentTimeMillis()) {
                current = i;
            }
        }
        // Selected before the listener is added, so it does not trigger loadMonth; the explicit
        // call below does the first load.
        CB_Month.setSelectedIndex(current);
        CB_Month.addActionListener(e -> loadMonth());
        // Also fires while the table is cleared or reselected; loadDay copes with no selection.
        table.getSelectionModel().addListSelectionListener(e -> loadDay());
        loadMonth();
    }

    /**
     * Makes the month's day rows the first time it is opened.
     */
    private void loadMonth() {
        // The month's start in the system time zone gives the month number and year the records
        // are kept under.
        LocalDate first = Instant.ofEpochMilli(months.get(CB_Month.getSelectedIndex()).getDatFrom())
                .atZone(ZoneId.systemDefault()).toLocalDate();
        ExciseHist_Save save = new ExciseHist_Save();
        // The first opening of a month inserts its day records, so later loads find them.
        if (!save.monthExists(first.getMonthValue(), first.getYear())) {
            save.insertMonth(first.getMonthValue(), first.getYear());
        }
        days = new ExciseHist_Loader().loadbyMonth(first.getMonthValue(), first.getYear());
        // Sorted by day before the table is filled, so row order and list index both follow the
        // day.
        days.sort(Comparator.comparingInt(ExciseUploadHist::getDay));
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        model.setRowCount(0);
        for (ExciseUploadHist d : days) {
            // An upload time of 0 shows blank, marking a day not yet sent.
            model.addRow(new Object[]{d.getDay(), ds.LongToStrDate(d.getLongdate()),
                d.getUploadTime() == 0 ? "" : new SimpleDateFormat("dd-MM-yyyy HH:mm").format(d.getUploadTime())});
        }
    }

    private void loadDay() {
        DefaultTableModel model = (DefaultTableModel) T_Lines.getModel();
        model.setRowCount(0);
        // Returns after clearing, so an empty selection leaves the lines table empty.
        if (table.getSelectedRow() < 0) {
            return;
        }
        long start = days.get(table.getSelectedRow()).getLongdate();
        // Covers the stored day start up to 86,400,000 ms later minus one, e.g. 0 to 86,399,999;
        // ListExtractor keeps only sale and purchase lines.
        ArrayList<InvVoucher> lines = new ListExtractor(new VchItem_List().getByDate(start, start + 24 * 60 * 60 * 1000 - 1))
                .getSalePurchaseOnly();
        DecimalFormat df = new DecimalFormat("0.000");
        for (InvVoucher v : lines) {
            model.addRow(new Object[]{v.getVchType(), v.getVchNo(), v.getItemName(), v.getPacking(), v.getIoType(),
                v.getIoQntySubUnit(), df.format(v.getQntyBl()), df.format(v.getQntyLpl())});
        }
    }

    private void uploaded() {
        // The row is saved first because loadMonth rebuilds the table and drops the selection;
        // reselecting it restores the lines below.
        int row = table.getSelectedRow();
        if (row < 0) {
            return;
        }
        ExciseUploadHist day = days.get(row);
        day.setUploadTime(System.currentTimeMillis());
        new ExciseHist_Save().update(day);
        loadMonth();
        table.setRowSelectionInterval(row, row);
    }

    private void export() {
        // The chooser opens at the home directory; nothing happens without a selected day or if
        // the dialog is cancelled.
        DirectoryChooser dc = new DirectoryChooser(FileSystemView.getFileSystemView().getHomeDirectory());
        if (table.getSelectedRow() >= 0 && dc.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
            // Exports the lower table as shown, which the selection listener has filled for the
            // same day; the name is the chosen folder, "/Excise_" and the day's date text.
            new Table_To_Excel().setTable(T_Lines)
                    .setFileName(dc.getSelectedFile() + "/Excise_" + days.get(table.getSelectedRow()).getStrDate()).export();
        }
    }

    private void initComponents() {

        jPanel1 = new JPanel(new FlowLayout(FlowLayout.LEFT, 6, 0));
        table = new JTable();
        T_Lines = new JTable();
        CB_Month = new JComboBox<>();
        Btn_Export = new JButton("EXPORT");
        Btn_Uploaded = new JButton("UPLOADED");

        setClosable(true);
        setResizable(true);
        setTitle("UPLOAD TO EXCISE");
        getContentPane().setLayout(new BorderLayout());

        Btn_Export.addActionListener(e -> export());
        Btn_Uploaded.addActionListener(e -> uploaded());
        jPanel1.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 10));
        jPanel1.add(new JLabel("MONTH"));
        jPanel1.add(CB_Month);
        jPanel1.add(Btn_Export);
        jPanel1.add(Btn_Uploaded);
        getContentPane().add(jPanel1, BorderLayout.NORTH);

        table.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        table.setRowHeight(24);
        table.setModel(new DefaultTableModel(new Object[]{"DAY", "DATE", "UPLOADED AT"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        T_Lines.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        T_Lines.setRowHeight(24);
        T_Lines.setModel(new DefaultTableModel(new Object[]{"VOUCHER", "VCH NO", "ITEM NAME", "PACKING", "IO", "QNTY (BTLS)",
            "BL", "LPL"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        // Days above, their lines below.
        JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(table), new JScrollPane(T_Lines));
        split.setPreferredSize(new java.awt.Dimension(800, 550));
        split.setDividerLocation(300);
        getContentPane().add(split, BorderLayout.CENTER);

        pack();
    }

    JButton Btn_Export;
    JButton Btn_Uploaded;
    JComboBox<String> CB_Month;
    JPanel jPanel1;
    JTable T_Lines;
    JTable table;
}
